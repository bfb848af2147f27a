// Stand-in for the ads SDK's AdRequest: a request that AdView takes and that carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
