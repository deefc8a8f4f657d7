/*
 * Plays the fan sound, then cross-fades secondLayout's background from the red color to the theme
 * color saved under "ColorSelection". Everything it touches (prefs, context, fanSound,
 * secondLayout, resources) belongs to the CoolingActivity passed in, so those must be set before
 * run() is called. It changes a view background, so it belongs on the UI thread.
 */
package com.gallatia.phonemaster.cooler;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.AudioManager;
import android.support.v4.content.ContextCompat;

class CoolingColorRunnable implements Runnable {
    /**
     * Source of all shared state; this runnable holds no state of its own.
     */
    final CoolingActivity activity;

    CoolingColorRunnable(CoolingActivity coolingActivity) {
        activity = coolingActivity;

    }

    public void run() {
        // The fan sound plays only if "soundchk" is on (default true), the ringer is normal and
        // the player exists. The color fade runs either way.
        activity.soundEnabled = activity.prefs.getBoolean("soundchk", true);
        if (activity.soundEnabled && AudioUtils.getAudioManager(activity.context).getRingerMode() == AudioManager.RINGER_MODE_NORMAL && activity.fanSound != null) {
            activity.fanSound.start();
        }
        // A missing key reads as "blue", which fades to colorPrimary, the same target as the
        // fallback branch.
        String colorSelected = activity.prefs.getString("ColorSelection", "blue");
        // An empty value skips the whole block and leaves the background untouched; any non-empty
        // value starts a fade.
        if (!colorSelected.equals("") && colorSelected != null) {
            Drawable[] layers;
            TransitionDrawable transition;
            // Matching ignores case, so "Purple" picks this branch too. Every branch builds the
            // same two-layer drawable and differs only in its second color.
            if (colorSelected.equalsIgnoreCase("purple")) {
                // Layer 0 is the starting red shown before the transition runs; layer 1 is the
                // target.
                ColorDrawable colr1 = new ColorDrawable(ContextCompat.getColor(activity.context, R.color.redcolor));
                layers = new Drawable[]{colr1, new ColorDrawable(this.activity.getResources().getColor(R.color.purple))};
                transition = new TransitionDrawable(layers);
                // The new drawable replaces the layout's current background, so a second run
                // restarts from red.
                activity.secondLayout.setBackgroundDrawable(transition);
                // Cross-fades layer 0 into layer 1 over 5000 ms, after which only the target color
                // shows.
                transition.startTransition(5000);
            } else if(colorSelected.equalsIgnoreCase("blue")){
                ColorDrawable colr1 = new ColorDrawable(ContextCompat.getColor(activity.context, R.color.redcolor));
                layers = new Drawable[]{colr1, new ColorDrawable(this.activity.getResources().getColor(R.color.colorPrimary))};
                transition = new TransitionDrawable(layers);
                activity.secondLayout.setBackgroundDrawable(transition);
                transition.startTransition(5000);
            }
            else if(colorSelected.equalsIgnoreCase("brown")){
                ColorDrawable colr1 = new ColorDrawable(ContextCompat.getColor(activity.context, R.color.redcolor));
                layers = new Drawable[]{colr1, new ColorDrawable(this.activity.getResources().getColor(R.color.brown))};
                transition = new TransitionDrawable(layers);
                activity.secondLayout.setBackgroundDrawable(transition);
                transition.startTransition(5000);
            }
            else if(colorSelected.equalsIgnoreCase("cayn")){
                ColorDrawable colr1 = new ColorDrawable(ContextCompat.getColor(activity.context, R.color.redcolor));
                layers = new Drawable[]{colr1, new ColorDrawable(this.activity.getResources().getColor(R.color.cyan))};
                transition = new TransitionDrawable(layers);
                activity.secondLayout.setBackgroundDrawable(transition);
                transition.startTransition(5000);
            }
            else if(colorSelected.equalsIgnoreCase("green")){
                ColorDrawable colr1 = new ColorDrawable(ContextCompat.getColor(activity.context, R.color.redcolor));
                layers = new Drawable[]{colr1, new ColorDrawable(this.activity.getResources().getColor(R.color.green))};
                transition = new TransitionDrawable(layers);
                activity.secondLayout.setBackgroundDrawable(transition);
                transition.startTransition(5000);
            }
            else if(colorSelected.equalsIgnoreCase("amber")){
                ColorDrawable colr1 = new ColorDrawable(ContextCompat.getColor(activity.context, R.color.redcolor));
                layers = new Drawable[]{colr1, new ColorDrawable(this.activity.getResources().getColor(R.color.amber))};
                transition = new TransitionDrawable(layers);
                activity.secondLayout.setBackgroundDrawable(transition);
                transition.startTransition(5000);
            }
            else if(colorSelected.equalsIgnoreCase("pink")){
                ColorDrawable colr1 = new ColorDrawable(ContextCompat.getColor(activity.context, R.color.redcolor));
                layers = new Drawable[]{colr1, new ColorDrawable(this.activity.getResources().getColor(R.color.pink))};
                transition = new TransitionDrawable(layers);
                activity.secondLayout.setBackgroundDrawable(transition);
                transition.startTransition(5000);
            }
            else if(colorSelected.equalsIgnoreCase("lightgreen")){
                ColorDrawable colr1 = new ColorDrawable(ContextCompat.getColor(activity.context, R.color.redcolor));
                layers = new Drawable[]{colr1, new ColorDrawable(this.activity.getResources().getColor(R.color.lightGreen))};
                transition = new TransitionDrawable(layers);
                activity.secondLayout.setBackgroundDrawable(transition);
                transition.startTransition(5000);
            }
            else if(colorSelected.equalsIgnoreCase("grey")){
                ColorDrawable colr1 = new ColorDrawable(ContextCompat.getColor(activity.context, R.color.redcolor));
                layers = new Drawable[]{colr1, new ColorDrawable(this.activity.getResources().getColor(R.color.grey))};
                transition = new TransitionDrawable(layers);
                activity.secondLayout.setBackgroundDrawable(transition);
                transition.startTransition(5000);
            }
            else if(colorSelected.equalsIgnoreCase("bluegrey")){
                ColorDrawable colr1 = new ColorDrawable(ContextCompat.getColor(activity.context, R.color.redcolor));
                layers = new Drawable[]{colr1, new ColorDrawable(this.activity.getResources().getColor(R.color.blueGrey))};
                transition = new TransitionDrawable(layers);
                activity.secondLayout.setBackgroundDrawable(transition);
                transition.startTransition(5000);
            }
            else {
                ColorDrawable colr1 = new ColorDrawable(ContextCompat.getColor(activity.context, R.color.redcolor));
                layers = new Drawable[]{colr1, new ColorDrawable(this.activity.getResources().getColor(R.color.colorPrimary))};
                transition = new TransitionDrawable(layers);
                activity.secondLayout.setBackgroundDrawable(transition);
                transition.startTransition(5000);
            }

        }
    }
}
