/*
 * Robolectric test that runs AlreadyOptimize's timed reveal on a paused main looper, then checks
 * where each button leads.
 */
package com.gallatia.phonemaster.cooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AlreadyOptimizeTest {
    private static AlreadyOptimize start() {
        return Robolectric.buildActivity(AlreadyOptimize.class).setup().get();
    }

    private static String next(AlreadyOptimize activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The timed sequence reveals the result, buttons and saver icon; Done, the saver icon and Exit lead on. */
    @Test
    public void revealsResultAndButtonsLeadOn() {
        AlreadyOptimize activity = start();
        // Checked before any time passes, so the done view must start hidden in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.bottomLay).getVisibility());
        // Five seconds covers the last posted step at 4600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (int id : new int[] {R.id.optimizeImg, R.id.optimizeLay, R.id.firstRow, R.id.secondRow, R.id.thirdRow,
                R.id.bottomLay, R.id.saverImg}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        activity.findViewById(R.id.doneBtn).performClick();
        assertEquals(CoolingTips.class.getName(), next(activity));
        assertTrue(activity.isFinishing());

        // A fresh activity for each button, because the previous one is already finishing.
        activity = start();
        activity.findViewById(R.id.saverImg).performClick();
        assertEquals(SaverMode.class.getName(), next(activity));
        assertTrue(activity.isFinishing());

        activity = start();
        activity.findViewById(R.id.exitBtn).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
