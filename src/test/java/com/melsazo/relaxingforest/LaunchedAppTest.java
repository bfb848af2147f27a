/*
 * Each test begins with the app started the way a launcher starts it: the package manager's launch
 * intent is checked to name MainActivity, then Robolectric builds that activity with the intent
 * and runs it through setup. MainActivity keeps its nine players, their on flags and volume steps,
 * the day and night flags and the exit timer in static fields, which outlive one activity and one
 * test. So resetSharedState interrupts the activity's thread `t` and writes defaults back after
 * every test. The SOUNDS rows, players() and isOn() all use one sound order, so index i means the
 * same sound in each. openSettings() builds a new Settings screen that reads those same statics.
 */
package com.melsazo.relaxingforest;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app from the manifest's launcher entry before each test, and puts MainActivity's
 * shared static state back afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedAppTest {

    /** Per sound, in one order: button, label, slider, "on" icon. */
    static final int[][] SOUNDS = {
            {R.id.wind, R.id.wind_text, R.id.windvolume, R.drawable.wind_on_ico},
            {R.id.fire, R.id.fire_text, R.id.firevolume, R.drawable.fire_on_ico},
            {R.id.bird, R.id.birds_text, R.id.birdsvolume, R.drawable.bird_on_ico},
            {R.id.rain, R.id.rain_text, R.id.rainvolume, R.drawable.rain_on_ico},
            {R.id.thunder, R.id.thunder_text, R.id.thundervolume, R.drawable.thunder_on_ico},
            {R.id.cricket, R.id.cricket_text, R.id.cricketvolume, R.drawable.crickets_on_ico},
            {R.id.guitar, R.id.guitar_text, R.id.guitarvolume, R.drawable.guitar_on_ico},
            {R.id.creek, R.id.creek_text, R.id.creekvolume, R.drawable.creek_on_ico},
            {R.id.owl, R.id.owl_text, R.id.owlvolume, R.drawable.owl_on_ico},
    };

    /**
     * Controller for the launched MainActivity. Tests use it to run lifecycle steps such as pause,
     * stop and destroy, and get() to reach the instance.
     */
    ActivityController<MainActivity> main;

    @Before
    public void launch() throws ClassNotFoundException {
        // Robolectric's players need to be told about a source before they can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName throws ClassNotFoundException if the launcher component names no class.
        // The comparison fails if the manifest's launcher entry points anywhere but MainActivity.
        assertEquals(MainActivity.class, Class.forName(launcher.getComponent().getClassName()));
        // setup() runs create, start, post-create, resume and makes the activity visible, so its
        // views and players exist before any test body runs.
        main = Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    @After
    public void resetSharedState() {
        // Stops this test's ticker, so that no leftover tick counts down during another test.
        main.get().t.interrupt();
        // Defaults that the launch-time assertions rely on: timer off at 30, a day scene, every
        // sound off at volume step 10. rowsFollowTheTimeOfDay, for example, expects day rows with
        // every sound off.
        MainActivity.timerOn = false;
        MainActivity.timeToExit = 30;
        MainActivity.isDay = true;
        MainActivity.isNight = false;
        MainActivity.windIsOn = MainActivity.fireIsOn = MainActivity.birdsIsOn = MainActivity.rainIsOn
                = MainActivity.thunderIsOn = MainActivity.cricketIsOn = MainActivity.guitarIsOn
                = MainActivity.creekIsOn = MainActivity.owlIsOn = false;
        MainActivity.windVolume = MainActivity.fireVolume = MainActivity.birdsVolume = MainActivity.rainVolume
                = MainActivity.thunderVolume = MainActivity.cricketVolume = MainActivity.guitarVolume
                = MainActivity.creekVolume = MainActivity.owlVolume = 10;
    }

    /**
     * Builds a new array on every call from the statics as they are now, so it holds whichever
     * players MainActivity currently references.
     */
    static MediaPlayer[] players() {
        return new MediaPlayer[]{MainActivity.windSound, MainActivity.fireSound, MainActivity.birdsSound,
                MainActivity.rainSound, MainActivity.thunderSound, MainActivity.cricketSound,
                MainActivity.guitarSound, MainActivity.creekSound, MainActivity.owlSound};
    }

    /**
     * Copies the flags' values, so a test must call it again after each click to see the new
     * state.
     */
    static boolean[] isOn() {
        return new boolean[]{MainActivity.windIsOn, MainActivity.fireIsOn, MainActivity.birdsIsOn,
                MainActivity.rainIsOn, MainActivity.thunderIsOn, MainActivity.cricketIsOn,
                MainActivity.guitarIsOn, MainActivity.creekIsOn, MainActivity.owlIsOn};
    }

    /**
     * Built without an intent and apart from `main`. Each call gives a new instance, so any state
     * a reopened screen shows can only come from the shared statics.
     */
    Settings openSettings() {
        return Robolectric.buildActivity(Settings.class).setup().get();
    }
}
