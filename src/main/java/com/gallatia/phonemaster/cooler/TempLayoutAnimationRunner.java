/*
 * Attaches topBottomAnimation to CoolingTips' tempLayout and shows it; HeaderAnimationRunner uses
 * the same animation object.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

class TempLayoutAnimationRunner implements Runnable {
    final TempLayoutAnimationStarter starter;

    TempLayoutAnimationRunner(TempLayoutAnimationStarter tempLayoutAnimationStarter) {
        this.starter = tempLayoutAnimationStarter;
    }

    public void run() {
        this.starter.tips.tempLayout.setAnimation(this.starter.tips.topBottomAnimation);
        this.starter.tips.tempLayout.setVisibility(View.VISIBLE);
    }
}
