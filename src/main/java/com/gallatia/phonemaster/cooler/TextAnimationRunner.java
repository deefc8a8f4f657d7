/*
 * Fades in the temperature value, the unit and the thermometer image together on the UI thread.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

class TextAnimationRunner implements Runnable {
    final TextAnimationStarter starter;

    TextAnimationRunner(TextAnimationStarter textAnimationStarter) {
        this.starter = textAnimationStarter;
    }

    public void run() {
        // All three views are started on one fadeInAnimation instance, so they share a single
        // animation object and its timing.
        this.starter.tips.tempText.startAnimation(this.starter.tips.fadeInAnimation);
        this.starter.tips.unitText.startAnimation(this.starter.tips.fadeInAnimation);
        this.starter.tips.thermometerImage.startAnimation(this.starter.tips.fadeInAnimation);
        this.starter.tips.thermometerImage.setVisibility(View.VISIBLE);
        this.starter.tips.tempText.setVisibility(View.VISIBLE);
        this.starter.tips.unitText.setVisibility(View.VISIBLE);
    }
}
