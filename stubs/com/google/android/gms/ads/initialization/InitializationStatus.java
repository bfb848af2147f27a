// Stand-in for the ads SDK's InitializationStatus, which the app receives but does not read.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
