/*
 * Opens Help with a caller code in the checkPreviousSate extra. It checks that the help texts show
 * and that both Back and the on-screen back button return to the caller: 1 goes to CoolingTips and
 * 2 to Setting. assertOpened, shared from IgnorListTest, checks the next started activity and that
 * Help is finishing.
 */
package com.gallatia.phonemaster.cooler;

import static com.gallatia.phonemaster.cooler.IgnorListTest.assertOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    private Help start(int caller) {
        // The extra has to be in the launch intent, because setup() runs create straight away.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Help.class)
                .putExtra("checkPreviousSate", caller);
        return Robolectric.buildActivity(Help.class, intent).setup().get();
    }

    /** The help texts are shown; Back returns to CoolingTips when it opened Help (1). */
    @Test
    public void showsTextsAndBackReturnsToCoolingTips() {
        Help help = start(1);
        TextView detail = help.findViewById(R.id.causeOverheatTitHelpDetail);
        assertTrue(detail.isShown());
        assertTrue(detail.getText().length() > 0);
        assertEquals("Causes of overheating",
                ((TextView) help.findViewById(R.id.causeOverheatTitHelp)).getText().toString());
        help.onBackPressed();
        assertOpened(help, CoolingTips.class);
    }

    /** Back with caller 2 opens Setting; the back button routes like Back for 1 and 2. */
    @Test
    public void backRoutesByCaller() {
        Help help = start(2);
        help.onBackPressed();
        assertOpened(help, Setting.class);
        // Each check builds a new Help, because assertOpened takes the started intent and the
        // earlier Help has already finished.
        help = start(1);
        help.findViewById(R.id.Helpbacklay).performClick();
        assertOpened(help, CoolingTips.class);
        help = start(2);
        help.findViewById(R.id.Helpbacklay).performClick();
        assertOpened(help, Setting.class);
    }
}
