/*
 * Attaches topBottomAnimation to CoolingTips' mainHeaderLayout and makes it visible; the animation
 * runs when the header is next drawn.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

class HeaderAnimationRunner implements Runnable {
    final HeaderAnimationStarter starter;

    HeaderAnimationRunner(HeaderAnimationStarter headerAnimationStarter) {
        this.starter = headerAnimationStarter;
    }

    public void run() {
        this.starter.tips.mainHeaderLayout.setAnimation(this.starter.tips.topBottomAnimation);
        this.starter.tips.mainHeaderLayout.setVisibility(View.VISIBLE);
    }
}
