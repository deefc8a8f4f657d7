/*
 * Launches the Splash screen under Robolectric and checks its colour-theme stepping and its timed
 * hand-off to Saver Mode. With the auto colour flag on, each launch advances the stored theme
 * index, writes the matching colour name to ColorSelection and paints the main layout with that
 * colour. With the flag off, the stored colour is used unchanged. The hand-off runs on the main
 * looper's clock, so tests advance that clock instead of sleeping.
 */
package com.gallatia.phonemaster.cooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private Splash launch() {
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    private static int background(Splash splash) {
        // Reads the layout's solid background colour for comparison with the theme's colour
        // resource.
        return ((ColorDrawable) splash.findViewById(R.id.splashMainLay).getBackground()).getColor();
    }

    /** With auto colour change on, a launch steps to the next theme, plays the intro and opens Saver Mode after 4 s. */
    @Test
    public void launchStepsThemeAndOpensSaverModeAfterFourSeconds() {
        // With stored index 3 and the flag on, the launch stores 4 and applies brown.
        prefs.edit().putBoolean(AudioUtils.AUTO_COLOR_THEME_KEY, true).putInt(AudioUtils.LAST_THEME_KEY, 3).commit();
        // setup() itself moves the clock (the fan's endless rotation draws frames), so time from before it
        long start = SystemClock.uptimeMillis();
        Splash splash = launch();
        assertEquals("brown", prefs.getString("ColorSelection", null));
        assertEquals(4, prefs.getInt(AudioUtils.LAST_THEME_KEY, -1));
        assertEquals(splash.getResources().getColor(R.color.brown), background(splash));

        // Runs the looper until 3.9 s after the launch began: the intro views are visible, nothing
        // has started and Splash is still alive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 3900 - SystemClock.uptimeMillis()));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.textView17).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.leftStart).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // 200 ms more crosses 4 s, so Saver Mode is started and Splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SaverMode.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Theme steps wrap 9 -> 0 ("bluegrey" then "blue"); with the flag off the stored theme stays. */
    @Test
    public void themeStepsWrapAndFlagOffKeepsTheme() {
        prefs.edit().putBoolean(AudioUtils.AUTO_COLOR_THEME_KEY, true).putInt(AudioUtils.LAST_THEME_KEY, 9).commit();
        // From index 9 the step wraps to 0 with bluegrey; the next launch moves to 1 with blue.
        launch();
        assertEquals("bluegrey", prefs.getString("ColorSelection", null));
        assertEquals(0, prefs.getInt(AudioUtils.LAST_THEME_KEY, -1));
        launch();
        assertEquals("blue", prefs.getString("ColorSelection", null));
        assertEquals(1, prefs.getInt(AudioUtils.LAST_THEME_KEY, -1));

        // With the flag off and pink stored, a launch keeps pink, paints the layout pink and
        // leaves the index at 1.
        prefs.edit().putBoolean(AudioUtils.AUTO_COLOR_THEME_KEY, false).putString("ColorSelection", "pink").commit();
        Splash splash = launch();
        assertEquals("pink", prefs.getString("ColorSelection", null));
        assertEquals(1, prefs.getInt(AudioUtils.LAST_THEME_KEY, -1));
        assertEquals(splash.getResources().getColor(R.color.pink), background(splash));
    }
}
