/*
 * Plays a looping day or night forest video with a set of looping ambient sound players and a
 * minute-based exit timer. onCreate fills the views, buttons and nine MediaPlayer instances in
 * init, then starts a background thread. That thread wakes each minute and, on the UI thread,
 * counts timeToExit down while timerOn is set, closing the app at zero. Playback flags, volumes
 * and timer settings are static, so they outlive one activity instance and other classes, such as
 * the Settings screen this activity opens, can read them. The day/night button swaps the video and
 * pauses four of the sounds, and onDestroy releases all nine players.
 */
package com.melsazo.relaxingforest;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout ad_banner_layout;//place for banner ad

    RelativeLayout settings;
    /**
     * onClick always sets isDay and isNight as opposites, and both start in the day state.
     */
    static boolean isDay = true;
    static boolean isNight = false;

    static boolean timerOn = false;
    /**
     * Minutes left before the app exits; the timer only lowers it while timerOn is true.
     */
    static int timeToExit = 30;

    Button soundsBtn, dayNightBtn;


    static int birdsVolume = 10, windVolume = 10, cricketVolume = 10, fireVolume = 10, rainVolume = 10, thunderVolume = 10, guitarVolume = 10, creekVolume = 10, owlVolume = 10;


    Intent openSettings;//for opening Settings

    LinearLayout settingsLayout;
    VideoView videoview;

    static MediaPlayer birdsSound, windSound, cricketSound, fireSound, rainSound, thunderSound, guitarSound, creekSound, owlSound;
    /**
     * stopAll clears four of these flags, and no code in this class sets any of them to true.
     */
    static boolean birdsIsOn = false, windIsOn = false, cricketIsOn = false, fireIsOn = false, rainIsOn = false, thunderIsOn = false, guitarIsOn = false, creekIsOn = false, owlIsOn = false;


    int adAppear=1;



    /**
     * Sleeps a full minute before each tick, so the first decrement comes a minute after start.
     * The loop ends once timeToExit is exactly 0 when it is tested.
     */
    Thread t = new Thread() {
        @Override
        public void run() {
            try {
                while (!isInterrupted() && timeToExit != 0) {
                    Thread.sleep(60000);
                    // finish() and view work must run on the main thread, so each tick is posted
                    // there. Example: with timerOn true and timeToExit 30, the value is 29 after
                    // one minute and 0 after thirty ticks, when the activity finishes and the
                    // process exits. With timerOn false the value stays put and the thread keeps
                    // waking every minute.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (timerOn) {
                                timeToExit--;
                            }
                            // Using <= also ends the app if the value is already zero or negative
                            // when the tick runs.
                            if (timeToExit <= 0) {
                                finish();
                                System.exit(0);
                                Log.v("STATE", "System.exit(0)");
                            }
                            Log.v("STATE", "timeToExit = " + timeToExit);
                        }
                    });
                }
            } catch(InterruptedException e){
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // init must fill every view and player field, because onResume, onClick and onDestroy use
        // them without null checks.
        init();
        t.start();

    }

    void init() {

        videoview = findViewById(R.id.video_view);
        // Builds a raw-resource URI from the package name and resource id; onClick uses the same
        // form for the day and night videos.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.day);

        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The listener stays set on the view, so a video loaded later by onClick also
                // loops.
                mediaPlayer.setLooping(true);
            }
        });
        videoview.setVideoURI(uri);
        videoview.start();
        //Banner
        ad_banner_layout = findViewById(R.id.ad_banner_layout); //LinearLayout that encloses the banner ad




        //initialize open Settings
        openSettings = new Intent(MainActivity.this, Settings.class);


        dayNightBtn = findViewById(R.id.dayNightBtn); //day/night button
        dayNightBtn.setBackgroundColor(getResources().getColor(R.color.day));
        dayNightBtn.setOnClickListener(this);


        settingsLayout = findViewById(R.id.settings_layout);


        soundsBtn = findViewById(R.id.soundsBtn); //Sounds button
        soundsBtn.setOnClickListener(this);



        settings = findViewById(R.id.settings);
        settings.setOnClickListener(this);


        //SOUNDS
        windSound = MediaPlayer.create(this, R.raw.windsound);
        // Each player loops its raw sound until it is paused; nothing here starts playback.
        windSound.setLooping(true);

        fireSound = MediaPlayer.create(this, R.raw.firesound);
        fireSound.setLooping(true);

        birdsSound = MediaPlayer.create(MainActivity.this, R.raw.birdssound);
        birdsSound.setLooping(true);

        cricketSound = MediaPlayer.create(MainActivity.this, R.raw.cricketsound);
        cricketSound.setLooping(true);

        rainSound = MediaPlayer.create(MainActivity.this, R.raw.rainsound);
        rainSound.setLooping(true);

        thunderSound = MediaPlayer.create(MainActivity.this, R.raw.thundersound);
        thunderSound.setLooping(true);

        guitarSound = MediaPlayer.create(MainActivity.this, R.raw.guitarsound_boost);
        guitarSound.setLooping(true);

        creekSound = MediaPlayer.create(MainActivity.this, R.raw.creeksound);
        creekSound.setLooping(true);

        owlSound = MediaPlayer.create(MainActivity.this, R.raw.owlsound);
        owlSound.setLooping(true);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v("DEBUG", "MainActivity onDestroy");
        // Releases all nine players; the static fields keep pointing at the released objects until
        // init runs in a new instance.
        windSound.release();
        fireSound.release();
        birdsSound.release();
        cricketSound.release();
        rainSound.release();
        thunderSound.release();
        guitarSound.release();
        creekSound.release();
        owlSound.release();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("STATE", "MainActivity onResume");

        // Restarts the video on return, for example after the Settings screen opened from
        // soundsBtn.
        videoview.start();


        settings.setFocusable(true);


        // Shows the panel again after soundsBtn or settings made it INVISIBLE.
        settingsLayout.setVisibility(View.VISIBLE);

        // If the timer thread's interrupt flag is set, this blocks the UI thread until the thread
        // ends.
        if (t.isInterrupted()){
            try {
                t.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Pauses only birds, cricket, creek and owl; the wind, fire, rain, thunder and guitar players
     * keep playing as they were.
     */
    public void stopAll() {


        if (birdsSound.isPlaying()) {
            birdsSound.pause();
            birdsIsOn = false;
        }
        if (cricketSound.isPlaying()) {
            cricketSound.pause();
            cricketIsOn = false;
        }
        if (creekSound.isPlaying()) {
            creekSound.pause();
            creekIsOn = false;
        }
        if (owlSound.isPlaying()) {
            owlSound.pause();
            owlIsOn = false;
        }


        // Sets these four flags to false even when the player was not playing, so all four end
        // false.
        if(owlIsOn){owlIsOn=false;}
        if(creekIsOn){creekIsOn=false;}
        if(cricketIsOn){cricketIsOn=false;}
        if(birdsIsOn){birdsIsOn=false;}

}

    public void clearCurrentFrame() {
        // Hides and reshows the view in one call; onClick runs this between stopPlayback and
        // loading the next URI.
        videoview.setVisibility(View.GONE);
        videoview.setVisibility(View.VISIBLE);
    }




    /**
     * Hides the panel after delayMillis. Visibility is checked only when this is called, not
     * when the delay ends.
     */
    void hideSettingsLayout(long delayMillis){
        if(settingsLayout.getVisibility()==View.VISIBLE) {
            // A Handler built with no arguments binds to the calling thread's looper, so calling
            // this from the UI thread runs the hide there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    settingsLayout.setVisibility(View.GONE);
                }
            }, delayMillis);
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.soundsBtn:
                settingsLayout.setVisibility(View.INVISIBLE);
                startActivity(openSettings);
                break;

            case R.id.settings:
                // Toggles between VISIBLE and INVISIBLE; unlike GONE, INVISIBLE keeps the panel's
                // space in the layout.
                if (settingsLayout.getVisibility() == View.VISIBLE){
                    settingsLayout.setVisibility(View.INVISIBLE);
                    break;}
                else{settingsLayout.setVisibility(View.VISIBLE);
                break;
                }

            case R.id.dayNightBtn:

                // Each branch flips both flags, relabels and recolours the button, pauses sounds
                // through stopAll, then stops, clears and reloads the video for the new mode.
                // Example: at start isNight is false, so the first tap takes the else branch and
                // loads the night video.
                if (isNight) {
                    isDay = true;
                    isNight = false;
                    dayNightBtn.setText(getResources().getString(R.string.day));
                    dayNightBtn.setBackgroundColor(getResources().getColor(R.color.day));
                    stopAll();
                    videoview.stopPlayback();
                    clearCurrentFrame();
                    videoview.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.day));
                    videoview.start();

                } else {
                    isNight = true;
                    isDay = false;
                    dayNightBtn.setText(getResources().getString(R.string.night));
                    dayNightBtn.setBackgroundColor(getResources().getColor(R.color.night));
                    stopAll();
                    videoview.stopPlayback();
                    clearCurrentFrame();
                    videoview.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.night));
                    videoview.start();
                }
                break;
        }
    }
}
