/*
 * Drives MainActivity through its views and lifecycle and checks the result in the views, the
 * shadows and the shared statics. The tests cover the day scene at launch, the day/night switch
 * and which sounds it stops, hiding the panel, the trip to Settings and back, releasing the
 * players on destroy, and the minute ticker. assertScene checks the button text, the button colour
 * and the video clip in one call.
 */
package com.melsazo.relaxingforest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

public class MainActivityTest extends LaunchedAppTest {

    /**
     * The video URI is this prefix followed by the raw resource's numeric id, so the expected URI
     * is built from R.raw.day or R.raw.night.
     */
    private static final String VIDEO = "android.resource://com.melsazo.relaxingforest/";

    private void assertScene(int text, int colour, int clip) {
        MainActivity activity = main.get();
        Button dayNight = activity.findViewById(R.id.dayNightBtn);
        assertEquals(activity.getString(text), dayNight.getText().toString());
        // Throws ClassCastException unless the button's background is a plain ColorDrawable. START
        // means start() was the last playback call on the video.
        assertEquals(activity.getColor(colour), ((ColorDrawable) dayNight.getBackground()).getColor());
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.video_view));
        assertEquals(VIDEO + clip, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void launchPlaysTheDayVideoLoopingWithNineQuietSounds() {
        assertScene(R.string.day, R.color.day, R.raw.day);
        MediaPlayer videoPlayer = new MediaPlayer();
        // The test calls the captured prepared listener itself, passing a fresh player. So a
        // looping flag on that player can only have been set by the listener.
        shadowOf((VideoView) main.get().findViewById(R.id.video_view)).getOnPreparedListener().onPrepared(videoPlayer);
        assertTrue(videoPlayer.isLooping());
        for (MediaPlayer player : players()) {
            assertTrue(player.isLooping());
            assertFalse(player.isPlaying());
        }
    }

    @Test
    public void dayNightButtonSwitchesSceneAndStopsTheDaySounds() {
        // Every sound is turned on through Settings first, including cricket and owl, whose rows
        // are hidden by day but whose buttons still answer performClick.
        Settings settings = openSettings();
        for (int[] sound : SOUNDS) {
            settings.findViewById(sound[0]).performClick();
        }
        View dayNight = main.get().findViewById(R.id.dayNightBtn);

        dayNight.performClick();
        assertScene(R.string.night, R.color.night, R.raw.night);
        // Order of SOUNDS: wind, fire, birds, rain, thunder, cricket, guitar, creek, owl.
        boolean[] keepsPlaying = {true, true, false, true, true, false, true, false, false};
        for (int i = 0; i < SOUNDS.length; i++) {
            // Both the player and its flag are checked. The four sounds tied to one time of day
            // stop (birds and creek, cricket and owl); the other five keep playing.
            assertEquals(keepsPlaying[i], players()[i].isPlaying());
            assertEquals(keepsPlaying[i], isOn()[i]);
        }

        // A second click proves the switch also goes from night back to day.
        dayNight.performClick();
        assertScene(R.string.day, R.color.day, R.raw.day);
    }

    @Test
    public void tappingTheSceneHidesAndShowsThePanel() {
        View scene = main.get().findViewById(R.id.settings);
        View panel = main.get().findViewById(R.id.settings_layout);
        // Two clicks on the scene check that the panel toggles, INVISIBLE then VISIBLE, and does
        // not only hide.
        scene.performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        scene.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void soundsButtonOpensSettingsAndComingBackRestoresTheScene() {
        MainActivity activity = main.get();
        View panel = activity.findViewById(R.id.settings_layout);
        activity.findViewById(R.id.soundsBtn).performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        // Robolectric records the started intent without opening the screen, so only the target
        // class name is checked.
        assertEquals(Settings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        main.pause().stop();
        VideoView video = activity.findViewById(R.id.video_view);
        video.pause(); // the scene is covered, so its video does not keep running
        main.restart().start().resume();
        // The video was paused before restart, so a START state here must come from code run
        // during restart, start or resume.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void closingTheMainScreenReleasesTheNinePlayers() {
        // Taken before destroy so that the same nine objects are checked afterwards. END is the
        // state a player enters once released.
        MediaPlayer[] players = players();
        main.pause().stop().destroy();
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void tickerCountsTheTimerDownEachMinute() throws InterruptedException {
        MainActivity.timerOn = true;
        MainActivity.timeToExit = 1000;
        // A real 61-second sleep, because the ticker runs on its own thread; idle() then runs
        // whatever that thread posted to the main looper. One minute takes 1000 down to exactly
        // 999.
        Thread.sleep(61000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(999, MainActivity.timeToExit);
    }
}
