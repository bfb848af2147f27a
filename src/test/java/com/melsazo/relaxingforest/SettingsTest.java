/*
 * Opens Settings screens beside the launched MainActivity and checks them against the shared
 * statics. It covers which rows show by day and by night, toggling each sound, applying slider
 * steps as volumes, restoring on-state and steps when the screen reopens, the privacy-policy link
 * and the ad banner. assertOn reads a sound's on or off state from three views at once, using the
 * matching SOUNDS row.
 */
package com.melsazo.relaxingforest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

public class SettingsTest extends LaunchedAppTest {

    /**
     * Using sound's columns from SOUNDS: on means the button's background was made from the "on"
     * icon, the label is hidden and the slider shows. Off means the reverse. getCreatedFromResId
     * only knows drawables loaded from resources.
     */
    private static void assertOn(Settings settings, int[] sound, boolean on) {
        View button = settings.findViewById(sound[0]);
        if (on) {
            assertEquals(sound[3], shadowOf(button.getBackground()).getCreatedFromResId());
        } else {
            assertNotEquals(sound[3], shadowOf(button.getBackground()).getCreatedFromResId());
        }
        assertEquals(on ? View.INVISIBLE : View.VISIBLE, settings.findViewById(sound[1]).getVisibility());
        assertEquals(on ? View.VISIBLE : View.INVISIBLE, settings.findViewById(sound[2]).getVisibility());
    }

    @Test
    public void rowsFollowTheTimeOfDay() {
        Settings day = openSettings();
        // By day, cricket and owl rows are GONE while birds and creek rows show; every sound
        // starts off.
        assertEquals(View.GONE, day.findViewById(R.id.cricketLayout).getVisibility());
        assertEquals(View.GONE, day.findViewById(R.id.owlLayout).getVisibility());
        assertEquals(View.VISIBLE, day.findViewById(R.id.birdsLayout).getVisibility());
        assertEquals(View.VISIBLE, day.findViewById(R.id.creekLayout).getVisibility());
        for (int[] sound : SOUNDS) {
            assertOn(day, sound, false);
        }

        main.get().findViewById(R.id.dayNightBtn).performClick();
        // A new screen is opened after the switch, so the night rows must come from the static
        // flags read at creation. The owl slider stays INVISIBLE because owl is still off.
        Settings night = openSettings();
        assertEquals(View.GONE, night.findViewById(R.id.birdsLayout).getVisibility());
        assertEquals(View.GONE, night.findViewById(R.id.creekLayout).getVisibility());
        assertEquals(View.VISIBLE, night.findViewById(R.id.cricketLayout).getVisibility());
        assertEquals(View.VISIBLE, night.findViewById(R.id.owlLayout).getVisibility());
        assertEquals(View.INVISIBLE, night.findViewById(R.id.owlvolume).getVisibility());
    }

    @Test
    public void eachSoundButtonTogglesItsSound() {
        Settings settings = openSettings();
        // The same index i selects the SOUNDS row, the player and the flag, so each button is
        // checked against its own sound. Two clicks must return it to off.
        for (int i = 0; i < SOUNDS.length; i++) {
            View button = settings.findViewById(SOUNDS[i][0]);
            button.performClick();
            assertOn(settings, SOUNDS[i], true);
            assertTrue(players()[i].isPlaying());
            assertTrue(isOn()[i]);

            button.performClick();
            assertOn(settings, SOUNDS[i], false);
            assertFalse(players()[i].isPlaying());
            assertFalse(isOn()[i]);
        }
    }

    @Test
    public void endOfADragSetsTheVolumeAndKeepsTheStep() {
        Settings settings = openSettings();
        for (int i = 0; i < SOUNDS.length; i++) {
            SeekBar slider = settings.findViewById(SOUNDS[i][2]);
            // Sound i gets step i+1, steps 1 to 9, so no two sounds share a volume and a mix-up
            // between sliders would show. Ending the touch applies settings.volume[step] to both
            // channels, checked exactly with delta 0.
            slider.setProgress(i + 1);
            shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
            assertEquals(settings.volume[i + 1], shadowOf(players()[i]).getLeftVolume(), 0f);
            assertEquals(settings.volume[i + 1], shadowOf(players()[i]).getRightVolume(), 0f);
        }
        // Touching and letting go without a drag keeps the restored step, also on the next visit.
        for (int visit = 0; visit < 2; visit++) {
            Settings reopened = openSettings();
            for (int i = 0; i < SOUNDS.length; i++) {
                SeekBar slider = reopened.findViewById(SOUNDS[i][2]);
                // Two reopenings check that each slider shows its saved step. Ending a touch
                // without moving must apply the same volume again, not a default.
                assertEquals(i + 1, slider.getProgress());
                shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
                assertEquals(settings.volume[i + 1], shadowOf(players()[i]).getLeftVolume(), 0f);
            }
        }
    }

    @Test
    public void reopeningShowsPlayingSoundsAsOn() {
        Settings first = openSettings();
        for (int[] sound : SOUNDS) {
            // Turns all nine on in one screen. The next screen has no link to it except the
            // statics.
            first.findViewById(sound[0]).performClick();
        }
        Settings reopened = openSettings();
        for (int i = 0; i < SOUNDS.length; i++) {
            assertOn(reopened, SOUNDS[i], true);
            // The screen knows the sound is on, so one tap turns it off.
            reopened.findViewById(SOUNDS[i][0]).performClick();
            assertFalse(players()[i].isPlaying());
        }
    }

    @Test
    public void privacyPolicyButtonOpensThePolicyAddress() {
        Settings settings = openSettings();
        settings.findViewById(R.id.privacy_policy_btn).performClick();
        // Robolectric records the started intent without opening anything, so the action and the
        // address are checked on the intent itself.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://developer.example/privacy-policy/forest-relax", intent.getDataString());
    }

    @Test
    public void bannerShowsTheLoadedAd() {
        AdView adView = openSettings().findViewById(R.id.adView);
        // After loadAd, AdView holds exactly one child, a TextView reading "Ad", so this shows the
        // screen called loadAd on its banner.
        assertEquals(1, adView.getChildCount());
        assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());
    }
}
