/*
 * Runnable that makes the host AlreadyOptimize's animatedView visible and attaches its
 * showAnimation to it, so the view appears with that animation whenever the task runs.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

class AlreadyOptimizeRunnable implements Runnable {
    final AlreadyOptimize host;

    AlreadyOptimizeRunnable(AlreadyOptimize alreadyOptimize) {
        this.host = alreadyOptimize;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.host.animatedView.setVisibility(View.VISIBLE);
        this.host.animatedView.setAnimation(this.host.showAnimation);
    }
}
