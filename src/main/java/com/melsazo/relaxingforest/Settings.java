/*
 * Builds the sound settings screen, where each of nine ambient sounds can be switched on or off
 * and given a volume, all by reading and writing static state held on MainActivity (IsOn flags,
 * volume steps and the sound players). onCreate binds the views, loads a banner ad and hides or
 * shows rows for day or night. It then gives every sound a toggle listener and a 0..10 slider, and
 * calls restore() last so the screen matches sounds that are already playing. A separate button
 * opens the privacy policy page in another app through an ACTION_VIEW intent.
 */
package com.melsazo.relaxingforest;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The activity is itself a click listener, but only the privacy policy button is registered with
 * it; every sound button gets its own anonymous listener in onCreate.
 */
public class Settings extends AppCompatActivity implements View.OnClickListener {

    /**
     * Whole rows that are removed with GONE depending on time of day, so the sound, its label and
     * its slider vanish together rather than leaving gaps.
     */
    LinearLayout birdsLayout, cricketLayout, owlLayout, creekLayout;
    /**
     * Sound buttons whose background is swapped between an on icon and an off icon when tapped.
     */
    TextView wind, fire, birds, rain, thunder, cricket, guitar, creek, owl;
    /**
     * Labels under each button, shown only while that sound is off and hidden while it plays.
     */
    TextView windText, fireText, birdsText, rainText, thunderText, cricketText, guitarText, creekText, owlText;
    TextView privacy_policy_btn;
    /**
     * One slider per sound, each limited to steps 0..10 in onCreate and shown only while its sound
     * is on.
     */
    SeekBar windvolume, firevolume, birdsvolume, rainvolume, thundervolume, cricketvolume, guitarvolume, creekvolume, owlvolume;
    /**
     * Per-screen mirror of MainActivity's IsOn flags, filled by restore() and flipped by each
     * button.
     */
    boolean windChecked, fireChecked, birdsChecked, rainChecked, thunderChecked, cricketChecked, guitarChecked, creekChecked, owlChecked;
    /**
     * Maps a slider step to a player volume: 11 entries for steps 0..10, so step 3 gives 0.3f and
     * step 10 gives full volume 1f; its length must stay one more than the sliders' setMax(10).
     */
    float[] volume = {0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f};
    /**
     * Banner ad view from the layout, kept so loadAd can be called on it after initialization.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, otherwise every lookup
        // returns null.
        setContentView(R.layout.settings);

        // Layout
        birdsLayout = findViewById(R.id.birdsLayout);
        // Cricket and owl rows are removed by day; birds and creek rows are removed at night.
        cricketLayout = findViewById(R.id.cricketLayout);
        owlLayout = findViewById(R.id.owlLayout);
        creekLayout = findViewById(R.id.creekLayout);

        // Settings values
        wind = findViewById(R.id.wind); windText=findViewById(R.id.wind_text);
        fire = findViewById(R.id.fire); fireText=findViewById(R.id.fire_text);
        birds = findViewById(R.id.bird); birdsText=findViewById(R.id.birds_text);
        rain = findViewById(R.id.rain); rainText=findViewById(R.id.rain_text);
        thunder = findViewById(R.id.thunder); thunderText=findViewById(R.id.thunder_text);
        cricket = findViewById(R.id.cricket); cricketText=findViewById(R.id.cricket_text);
        guitar = findViewById(R.id.guitar); guitarText=findViewById(R.id.guitar_text);
        creek = findViewById(R.id.creek); creekText=findViewById(R.id.creek_text);
        owl = findViewById(R.id.owl); owlText=findViewById(R.id.owl_text);
        // Sliders are looked up before the day/night block because that block sets their
        // visibility.
        windvolume = findViewById(R.id.windvolume);
        firevolume = findViewById(R.id.firevolume);
        birdsvolume = findViewById(R.id.birdsvolume);
        rainvolume = findViewById(R.id.rainvolume);
        thundervolume = findViewById(R.id.thundervolume);
        cricketvolume = findViewById(R.id.cricketvolume);
        guitarvolume = findViewById(R.id.guitarvolume);
        creekvolume = findViewById(R.id.creekvolume);
        owlvolume = findViewById(R.id.owlvolume);

        // Banner Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        // A default request with no extra targeting options.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Privacy Policy
        privacy_policy_btn = findViewById(R.id.privacy_policy_btn);
        // Registering the activity itself routes this button's taps to onClick further down, which
        // checks the view id.
        privacy_policy_btn.setOnClickListener(this);

        // День-Ночь: если днем так, иначе если ночь так
        if (MainActivity.isDay){
            // isDay is tested first, so if both flags were set the day layout wins. If neither is
            // set, every view keeps its layout default. The cricket and owl rows are hidden for
            // day, and all sliders start invisible until restore() shows those whose sound is on.
            cricketLayout.setVisibility(View.GONE);
            owlLayout.setVisibility(View.GONE);
            windvolume.setVisibility(View.INVISIBLE);
            firevolume.setVisibility(View.INVISIBLE);
            birdsvolume.setVisibility(View.INVISIBLE);
            rainvolume.setVisibility(View.INVISIBLE);
            thundervolume.setVisibility(View.INVISIBLE);
            guitarvolume.setVisibility(View.INVISIBLE);
            creekvolume.setVisibility(View.INVISIBLE);
            cricketvolume.setVisibility(View.INVISIBLE);
            owlvolume.setVisibility(View.INVISIBLE);
        } else if (MainActivity.isNight){
            // By night the cricket and owl buttons are forced visible, while the birds and creek
            // rows are removed; birdsvolume is not in the night list and keeps whatever its layout
            // sets.
            cricket.setVisibility(View.VISIBLE);
            birdsLayout.setVisibility(View.GONE);
            creekLayout.setVisibility(View.GONE);
            owl.setVisibility(View.VISIBLE);
            windvolume.setVisibility(View.INVISIBLE);
            firevolume.setVisibility(View.INVISIBLE);
            rainvolume.setVisibility(View.INVISIBLE);
            thundervolume.setVisibility(View.INVISIBLE);
            guitarvolume.setVisibility(View.INVISIBLE);
            creekvolume.setVisibility(View.INVISIBLE);
            cricketvolume.setVisibility(View.INVISIBLE);
            owlvolume.setVisibility(View.INVISIBLE);
        }

        // Each of the nine sounds repeats the same pair of steps: a toggle listener, then slider
        // setup with a listener. A change to one sound's behaviour has to be copied to all nine
        // blocks to keep them consistent.
        wind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // windChecked belongs to this screen, while MainActivity.windIsOn is shared.
                // restore() copies the shared flag into windChecked at creation, so the first tap on
                // an already playing sound turns it off instead of calling start() again.
                if (!windChecked){
                    windChecked = true;
                    // Turning on swaps to the on icon and hides the label before playback starts,
                    // then reveals the slider so the volume can be set at once.
                    wind.setBackground(getResources().getDrawable(R.drawable.wind_on_ico));
                    windText.setVisibility(View.INVISIBLE);
                    // The shared flag and the playback call change together, so MainActivity's
                    // windIsOn always matches whether this screen last called start() or pause().
                    MainActivity.windIsOn = true;
                    MainActivity.windSound.start();
                    windvolume.setVisibility(View.VISIBLE);
                }
                else {
                    windChecked = false;
                    // Turning off reverses every step of the on branch, with pause() in place of
                    // start() and the slider hidden again.
                    wind.setBackground(getResources().getDrawable(R.drawable.wind_off_ico));
                    windText.setVisibility(View.VISIBLE);
                    MainActivity.windIsOn = false;
                    MainActivity.windSound.pause();
                    windvolume.setVisibility(View.INVISIBLE);
                }
            }
        });
        // With a max of 10, progress stays within 0..10, which is exactly the index range of the
        // volume array used when the slider is released.
        windvolume.setMax(10);
        // Progress is set before the listener is attached, so this restored value fires no
        // callback and writes nothing back to MainActivity.
        windvolume.setProgress(MainActivity.windVolume);
        windvolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Holds the last step reported while dragging; it starts at the restored step, so a
            // touch without a drag keeps it.
            int progressChanged = MainActivity.windVolume;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for every step while dragging; only the step is recorded here, and the
                // player volume changes once the finger lifts.
                progressChanged = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: releasing at step 4 calls setVolume(0.4f, 0.4f), with the same value
                // for both arguments, and then stores 4 as windVolume.
                MainActivity.windSound.setVolume(volume[progressChanged], volume[progressChanged]);
                // The step is stored rather than the float, so the next time this screen opens,
                // setProgress puts the slider back at the same place.
                MainActivity.windVolume = progressChanged;
            }
        });

        // Fire follows the wind pattern; its row is never removed, so it can be used by day and by
        // night.
        fire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fireChecked){
                    fireChecked = true;
                    fire.setBackground(getResources().getDrawable(R.drawable.fire_on_ico));
                    fireText.setVisibility(View.INVISIBLE);
                    MainActivity.fireIsOn = true;
                    MainActivity.fireSound.start();
                    firevolume.setVisibility(View.VISIBLE);
                }
                else {
                    fireChecked = false;
                    fire.setBackground(getResources().getDrawable(R.drawable.fire_off_ico));
                    fireText.setVisibility(View.VISIBLE);
                    MainActivity.fireIsOn = false;
                    MainActivity.fireSound.pause();
                    firevolume.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Same range rule as wind: 0..10 steps, restored from MainActivity.fireVolume before the
        // listener exists.
        firevolume.setMax(10);
        firevolume.setProgress(MainActivity.fireVolume);
        firevolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChanged = MainActivity.fireVolume;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressChanged = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Step to volume through the shared table, e.g. step 10 applies 1f to the fire
                // player.
                MainActivity.fireSound.setVolume(volume[progressChanged], volume[progressChanged]);
                MainActivity.fireVolume = progressChanged;
            }
        });

        // Birds can only be reached by day, because the night branch removes birdsLayout.
        birds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!birdsChecked){
                    birdsChecked = true;
                    birds.setBackground(getResources().getDrawable(R.drawable.bird_on_ico));
                    birdsText.setVisibility(View.INVISIBLE);
                    MainActivity.birdsIsOn = true;
                    MainActivity.birdsSound.start();
                    birdsvolume.setVisibility(View.VISIBLE);
                }
                else {
                    birdsChecked = false;
                    birds.setBackground(getResources().getDrawable(R.drawable.bird_off_ico));
                    birdsText.setVisibility(View.VISIBLE);
                    MainActivity.birdsIsOn = false;
                    MainActivity.birdsSound.pause();
                    birdsvolume.setVisibility(View.INVISIBLE);
                }
            }
        });
        birdsvolume.setMax(10);
        birdsvolume.setProgress(MainActivity.birdsVolume);
        // Starts from the restored birds step so that a tap with no drag re-applies the current
        // volume.
        birdsvolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChanged = MainActivity.birdsVolume;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressChanged = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MainActivity.birdsSound.setVolume(volume[progressChanged], volume[progressChanged]);
                MainActivity.birdsVolume = progressChanged;
            }
        });


        // The cricket button is made visible by night and its row is removed by day, so in
        // practice this toggle is used at night.
        cricket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cricketChecked){
                    cricketChecked = true;
                    cricket.setBackground(getResources().getDrawable(R.drawable.crickets_on_ico));
                    cricketText.setVisibility(View.INVISIBLE);
                    MainActivity.cricketIsOn = true;
                    MainActivity.cricketSound.start();
                    cricketvolume.setVisibility(View.VISIBLE);
                }
                else {
                    cricketChecked = false;
                    cricket.setBackground(getResources().getDrawable(R.drawable.crickets_off_ico));
                    cricketText.setVisibility(View.VISIBLE);
                    MainActivity.cricketIsOn = false;
                    MainActivity.cricketSound.pause();
                    cricketvolume.setVisibility(View.INVISIBLE);
                }
            }
        });
        cricketvolume.setMax(10);
        cricketvolume.setProgress(MainActivity.cricketVolume);
        // Only a released drag changes cricketVolume; the progress callbacks alone leave the
        // shared value untouched.
        cricketvolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChanged = MainActivity.cricketVolume;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressChanged = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MainActivity.cricketSound.setVolume(volume[progressChanged], volume[progressChanged]);
                MainActivity.cricketVolume = progressChanged;
            }
        });

        // Rain is shown in both day and night modes; it toggles rainIsOn and the rain player in
        // the same way as wind.
        rain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rainChecked){
                    rainChecked = true;
                    rain.setBackground(getResources().getDrawable(R.drawable.rain_on_ico));
                    rainText.setVisibility(View.INVISIBLE);
                    MainActivity.rainIsOn = true;
                    MainActivity.rainSound.start();
                    rainvolume.setVisibility(View.VISIBLE);
                }
                else {
                    rainChecked = false;
                    rain.setBackground(getResources().getDrawable(R.drawable.rain_off_ico));
                    rainText.setVisibility(View.VISIBLE);
                    MainActivity.rainIsOn = false;
                    MainActivity.rainSound.pause();
                    rainvolume.setVisibility(View.INVISIBLE);
                }
            }
        });
        rainvolume.setMax(10);
        rainvolume.setProgress(MainActivity.rainVolume);
        // The rain slider applies its volume only in onStopTrackingTouch, after the drag ends.
        rainvolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChanged = MainActivity.rainVolume;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressChanged = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MainActivity.rainSound.setVolume(volume[progressChanged], volume[progressChanged]);
                MainActivity.rainVolume = progressChanged;
            }
        });


        // Thunder, like wind, fire and rain, has no row container and stays available in both
        // modes.
        thunder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!thunderChecked){
                    thunderChecked = true;
                    thunder.setBackground(getResources().getDrawable(R.drawable.thunder_on_ico));
                    thunderText.setVisibility(View.INVISIBLE);
                    MainActivity.thunderIsOn = true;
                    MainActivity.thunderSound.start();
                    thundervolume.setVisibility(View.VISIBLE);
                }
                else {
                    thunderChecked = false;
                    thunder.setBackground(getResources().getDrawable(R.drawable.thunder_off_ico));
                    thunderText.setVisibility(View.VISIBLE);
                    MainActivity.thunderIsOn = false;
                    MainActivity.thunderSound.pause();
                    thundervolume.setVisibility(View.INVISIBLE);
                }
            }
        });
        thundervolume.setMax(10);
        thundervolume.setProgress(MainActivity.thunderVolume);
        // The thunder step saved here is what setProgress restores the next time this screen is
        // created.
        thundervolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChanged = MainActivity.thunderVolume;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressChanged = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MainActivity.thunderSound.setVolume(volume[progressChanged], volume[progressChanged]);
                MainActivity.thunderVolume = progressChanged;
            }
        });


        // Guitar toggling follows the shared pattern; its row is never hidden by the day/night
        // block.
        guitar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!guitarChecked){
                    guitarChecked = true;
                    guitar.setBackground(getResources().getDrawable(R.drawable.guitar_on_ico));
                    guitarText.setVisibility(View.INVISIBLE);
                    MainActivity.guitarIsOn = true;
                    MainActivity.guitarSound.start();
                    guitarvolume.setVisibility(View.VISIBLE);
                }
                else {
                    guitarChecked = false;
                    guitar.setBackground(getResources().getDrawable(R.drawable.guitar_off_ico));
                    guitarText.setVisibility(View.VISIBLE);
                    MainActivity.guitarIsOn = false;
                    MainActivity.guitarSound.pause();
                    guitarvolume.setVisibility(View.INVISIBLE);
                }
            }
        });
        guitarvolume.setMax(10);
        guitarvolume.setProgress(MainActivity.guitarVolume);
        // Step 0 maps to 0f, so the slider can mute guitar while it still counts as on and keeps
        // playing.
        guitarvolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChanged = MainActivity.guitarVolume;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressChanged = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MainActivity.guitarSound.setVolume(volume[progressChanged], volume[progressChanged]);
                MainActivity.guitarVolume = progressChanged;
            }
        });


        // Creek is available only by day, because the night branch removes creekLayout.
        creek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!creekChecked){
                    creekChecked = true;
                    creek.setBackground(getResources().getDrawable(R.drawable.creek_on_ico));
                    creekText.setVisibility(View.INVISIBLE);
                    MainActivity.creekIsOn = true;
                    MainActivity.creekSound.start();
                    creekvolume.setVisibility(View.VISIBLE);
                }
                else {
                    creekChecked = false;
                    creek.setBackground(getResources().getDrawable(R.drawable.creek_off_ico));
                    creekText.setVisibility(View.VISIBLE);
                    MainActivity.creekIsOn = false;
                    MainActivity.creekSound.pause();
                    creekvolume.setVisibility(View.INVISIBLE);
                }
            }
        });
        creekvolume.setMax(10);
        creekvolume.setProgress(MainActivity.creekVolume);
        // Same release-to-apply rule as the other sliders, using the creek step restored from
        // MainActivity.
        creekvolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChanged = MainActivity.creekVolume;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressChanged = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MainActivity.creekSound.setVolume(volume[progressChanged], volume[progressChanged]);
                MainActivity.creekVolume = progressChanged;
            }
        });


        // The owl button is made visible by night and its row is removed by day, matching cricket.
        owl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!owlChecked){
                    owlChecked = true;
                    owl.setBackground(getResources().getDrawable(R.drawable.owl_on_ico));
                    owlText.setVisibility(View.INVISIBLE);
                    MainActivity.owlIsOn = true;
                    MainActivity.owlSound.start();
                    owlvolume.setVisibility(View.VISIBLE);
                }
                else {
                    owlChecked = false;
                    owl.setBackground(getResources().getDrawable(R.drawable.owl_off_ico));
                    owlText.setVisibility(View.VISIBLE);
                    MainActivity.owlIsOn = false;
                    MainActivity.owlSound.pause();
                    owlvolume.setVisibility(View.INVISIBLE);
                }
            }
        });
        owlvolume.setMax(10);
        owlvolume.setProgress(MainActivity.owlVolume);
        // The final slider; once it is wired, every listener exists before restore() runs.
        owlvolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChanged = MainActivity.owlVolume;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressChanged = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MainActivity.owlSound.setVolume(volume[progressChanged], volume[progressChanged]);
                MainActivity.owlVolume = progressChanged;
            }
        });

        // restore() must run after the day/night block: that block sets sliders INVISIBLE, and
        // restore() makes visible again the slider of any sound that is already on. In the
        // opposite order those sliders would stay hidden.
        restore();
    }

    /**
     * Copies each true MainActivity IsOn flag into this screen by setting its Checked field, the
     * on icon, a hidden label and a visible slider. It never calls start(), because those sounds
     * are already playing. False flags are skipped, which leaves the layout's off look and the
     * field default of false. Calling it again only repeats the same assignments.
     */
    public void restore(){
        // Each sound is checked independently, so any mix of the nine can be restored as on.
        if (MainActivity.windIsOn){
            windChecked = true;
            wind.setBackground(getResources().getDrawable(R.drawable.wind_on_ico));
            windText.setVisibility(View.INVISIBLE);
            windvolume.setVisibility(View.VISIBLE);
        }
        if (MainActivity.fireIsOn){
            fireChecked = true;
            fire.setBackground(getResources().getDrawable(R.drawable.fire_on_ico));
            fireText.setVisibility(View.INVISIBLE);
            firevolume.setVisibility(View.VISIBLE);
        }
        if (MainActivity.birdsIsOn){
            // Birds are restored even at night, when their row is removed, so birdsChecked can be
            // true while the button cannot be seen.
            birdsChecked=true;
            birds.setBackground(getResources().getDrawable(R.drawable.bird_on_ico));
            birdsText.setVisibility(View.INVISIBLE);
            birdsvolume.setVisibility(View.VISIBLE);
        }
        if (MainActivity.cricketIsOn){
            cricketChecked = true;
            cricket.setBackground(getResources().getDrawable(R.drawable.crickets_on_ico));
            cricketText.setVisibility(View.INVISIBLE);
            cricketvolume.setVisibility(View.VISIBLE);
        }
        if (MainActivity.rainIsOn){
            rainChecked = true;
            rain.setBackground(getResources().getDrawable(R.drawable.rain_on_ico));
            rainText.setVisibility(View.INVISIBLE);
            rainvolume.setVisibility(View.VISIBLE);
        }
        if (MainActivity.thunderIsOn){
            thunderChecked = true;
            thunder.setBackground(getResources().getDrawable(R.drawable.thunder_on_ico));
            thunderText.setVisibility(View.INVISIBLE);
            thundervolume.setVisibility(View.VISIBLE);
        }
        if (MainActivity.guitarIsOn){
            guitarChecked = true;
            guitar.setBackground(getResources().getDrawable(R.drawable.guitar_on_ico));
            guitarText.setVisibility(View.INVISIBLE);
            guitarvolume.setVisibility(View.VISIBLE);
        }
        // Creek, like birds, is restored regardless of time of day; only its row visibility
        // depends on the mode.
        if (MainActivity.creekIsOn) {
            creekChecked = true;
            creek.setBackground(getResources().getDrawable(R.drawable.creek_on_ico));
            creekText.setVisibility(View.INVISIBLE);
            creekvolume.setVisibility(View.VISIBLE);
        }
        if (MainActivity.owlIsOn){
            owlChecked = true;
            owl.setBackground(getResources().getDrawable(R.drawable.owl_on_ico));
            owlText.setVisibility(View.INVISIBLE);
            owlvolume.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.privacy_policy_btn) {
            // ACTION_VIEW with a web URI asks the system to choose an app, usually a browser, to
            // show the page; this activity stays on the back stack beneath it.
            Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
            openURL.setData(Uri.parse("https://developer.example/privacy-policy/forest-relax"));
            startActivity(openURL);
        }
    }

    @Override
    protected void onDestroy() {
        // Lifecycle overrides must call super first as Android requires; each one then only writes
        // a verbose log line tagged STATE.
        super.onDestroy();
        Log.v("STATE", "Settings onDestroy");
    }

    @Override
    protected void onPause() {
        // Pausing this screen does not pause any sound; playback is controlled only by the toggle
        // buttons.
        super.onPause();
        Log.v("STATE", "Settings onPause");
    }

    @Override
    protected void onResume() {
        // Resuming does not call restore() again, so the on and off states shown are the ones
        // built in onCreate.
        super.onResume();
        Log.v("STATE", "Settings onResume");
    }

    @Override
    protected void onStop() {
        // The stop callback only logs the transition.
        super.onStop();
        Log.v("STATE", "Settings onStop");
    }
}
