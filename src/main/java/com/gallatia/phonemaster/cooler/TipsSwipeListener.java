/*
 * Reacts to swipes on the CoolingTips screen through SwipeHost's callbacks, and only a left swipe
 * does anything. Unless the DISABLE_SWIPE_KEY preference is true, a left swipe dismisses the swipe
 * hint the first time by setting "valOfSwipeLay" to 1, which is the flag SwipeHintRunnable checks.
 * It then writes the next theme name to "ColorSelection". It calls applyThemeColors before and
 * after that change, setting launchStage to 1 before the second call.
 */
package com.gallatia.phonemaster.cooler;

import android.content.Context;
import android.view.View;

class TipsSwipeListener extends SwipeHost {
    final CoolingTips tips;

    TipsSwipeListener(CoolingTips coolingTips, Context context) {
        super(context);
        this.tips = coolingTips;
    }

    /**
     * Right, up and down swipes are ignored.
     */
    public void onSwipeRight() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onSwipeLeft() {
        // While swiping is disabled, both the hint and the theme stay as they are.
        if (!this.tips.prefs.getBoolean(AudioUtils.DISABLE_SWIPE_KEY, false)) {
            // valOfSwipeLay is stored in preferences, so the hint is dismissed once across
            // launches, not once per screen.
            if (this.tips.prefs.getInt("valOfSwipeLay", 0) == 0) {
                this.tips.swipeLeftLayout.startAnimation(this.tips.fadeOutAnimation);
                // GONE, so the hint also gives up its space.
                this.tips.swipeLeftLayout.setVisibility(View.GONE);
                this.tips.prefsEditor.putInt("valOfSwipeLay", 1);
                this.tips.prefsEditor.commit();
            }
            // This first call runs before ColorSelection changes, so it still sees the previous
            // theme name.
            this.tips.applyThemeColors();
            // swipeThemeStep is a static cursor over ten colours, shared by all CoolingTips objects
            // and reset with the process. Each swipe stores the colour for the current step and
            // advances. For example, step 2 stores "green" and moves to 3, and 9 wraps to 0. Any
            // value outside 0..9 stores nothing.
            if (CoolingTips.swipeThemeStep == 0) {
                this.tips.prefsEditor.putString("ColorSelection", "blue");
                this.tips.prefsEditor.commit();
                CoolingTips.swipeThemeStep = 1;
            } else if (CoolingTips.swipeThemeStep == 1) {
                this.tips.prefsEditor.putString("ColorSelection", "purple");
                this.tips.prefsEditor.commit();
                CoolingTips.swipeThemeStep = 2;
            } else if (CoolingTips.swipeThemeStep == 2) {
                this.tips.prefsEditor.putString("ColorSelection", "green");
                this.tips.prefsEditor.commit();
                CoolingTips.swipeThemeStep = 3;
            } else if (CoolingTips.swipeThemeStep == 3) {
                this.tips.prefsEditor.putString("ColorSelection", "brown");
                this.tips.prefsEditor.commit();
                CoolingTips.swipeThemeStep = 4;
            } else if (CoolingTips.swipeThemeStep == 4) {
                this.tips.prefsEditor.putString("ColorSelection", "cayn");
                this.tips.prefsEditor.commit();
                CoolingTips.swipeThemeStep = 5;
            } else if (CoolingTips.swipeThemeStep == 5) {
                this.tips.prefsEditor.putString("ColorSelection", "amber");
                this.tips.prefsEditor.commit();
                CoolingTips.swipeThemeStep = 6;
            } else if (CoolingTips.swipeThemeStep == 6) {
                this.tips.prefsEditor.putString("ColorSelection", "pink");
                this.tips.prefsEditor.commit();
                CoolingTips.swipeThemeStep = 7;
            } else if (CoolingTips.swipeThemeStep == 7) {
                this.tips.prefsEditor.putString("ColorSelection", "lightgreen");
                this.tips.prefsEditor.commit();
                CoolingTips.swipeThemeStep = 8;
            } else if (CoolingTips.swipeThemeStep == 8) {
                this.tips.prefsEditor.putString("ColorSelection", "grey");
                this.tips.prefsEditor.commit();
                CoolingTips.swipeThemeStep = 9;
            } else if (CoolingTips.swipeThemeStep == 9) {
                this.tips.prefsEditor.putString("ColorSelection", "bluegrey");
                this.tips.prefsEditor.commit();
                CoolingTips.swipeThemeStep = 0;
            }
            // launchStage is set only after the new theme name has been committed, so the second
            // applyThemeColors call runs with both changes in place.
            this.tips.launchStage = 1;
            this.tips.applyThemeColors();
        }
    }
}
