/*
 * Ends the cooling screen's running state on CoolingActivity. It stops the fan sound when sound is
 * enabled, clears the grow and upward animations, and plays the exit animation on upwardLayout. It
 * then colours fadeOutLayout from the saved theme name and fades it in. It reads the "soundchk"
 * and "ColorSelection" preferences and changes only views and animations held by the activity.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

class CoolingResetRunnable implements Runnable {
    final CoolingActivity activity;

    CoolingResetRunnable(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    public void run() {
        // soundEnabled holds the "soundchk" preference (default true), so the fan sound
        // is stopped only when sound is on.
        this.activity.soundEnabled = this.activity.prefs.getBoolean("soundchk", true);
        if (this.activity.soundEnabled) {
            this.activity.fanSound.stop();
        }
        // clearAnimation stops anything still running on both layouts, so upwardLayout's
        // fromPosToUpAnim replaces it instead of competing with it.
        this.activity.growLayout.clearAnimation();
        this.activity.upwardLayout.clearAnimation();
        this.activity.upwardLayout.startAnimation(this.activity.fromPosToUpAnim);
        // The parent still draws a view that has a running animation, so upwardLayout stays on
        // screen until fromPosToUpAnim ends, even though it is INVISIBLE.
        this.activity.upwardLayout.setVisibility(View.INVISIBLE);
        // Defaults to "blue". An empty name leaves the background as it was, and "blue" or any
        // unknown name both give colorPrimary. Because matching ignores case, "Amber" selects
        // R.color.amber.
        String string = this.activity.prefs.getString("ColorSelection", "blue");
        if (!(string.equals("") || string == null)) {
            if (string.equalsIgnoreCase("purple")) {
                this.activity.fadeOutLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.purple));
            } else if (string.equalsIgnoreCase("blue")) {
                this.activity.fadeOutLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.colorPrimary));
            } else if (string.equalsIgnoreCase("brown")) {
                this.activity.fadeOutLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.brown));
            } else if (string.equalsIgnoreCase("cayn")) {
                this.activity.fadeOutLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.cyan));
            } else if (string.equalsIgnoreCase("green")) {
                this.activity.fadeOutLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.green));
            } else if (string.equalsIgnoreCase("amber")) {
                this.activity.fadeOutLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.amber));
            } else if (string.equalsIgnoreCase("pink")) {
                this.activity.fadeOutLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.pink));
            } else if (string.equalsIgnoreCase("lightgreen")) {
                this.activity.fadeOutLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.lightGreen));
            } else if (string.equalsIgnoreCase("grey")) {
                this.activity.fadeOutLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.grey));
            } else if (string.equalsIgnoreCase("bluegrey")) {
                this.activity.fadeOutLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.blueGrey));
            } else {
                this.activity.fadeOutLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.colorPrimary));
            }
        }
        // The colour is set before the fade starts, so the layout fades in already showing the
        // theme colour.
        this.activity.fadeOutLayout.startAnimation(this.activity.fadeInAnim);
        this.activity.fadeOutLayout.setVisibility(View.VISIBLE);
    }
}
