/*
 * Shows optimizeLayout and attaches AlreadyOptimize's shared fadeInAnim to it, so the layout fades
 * in only if AlreadyOptimizeFadeInRunnable has already filled that field.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

class AlreadyOptimizeShowRunnable implements Runnable {
    final AlreadyOptimize optimize;

    AlreadyOptimizeShowRunnable(AlreadyOptimize alreadyOptimize) {
        this.optimize = alreadyOptimize;
    }

    public void run() {
        this.optimize.optimizeLayout.setVisibility(View.VISIBLE);
        this.optimize.optimizeLayout.setAnimation(this.optimize.fadeInAnim);
    }
}
