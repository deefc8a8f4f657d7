/*
 * Runnable that moves from Splash to SaverMode with the push-left transition, then finishes Splash
 * so going back does not return to it.
 */
package com.gallatia.phonemaster.cooler;

import android.content.Intent;

class SplashToSaverTask implements Runnable {
    final Splash host;

    SplashToSaverTask(Splash splash) {
        this.host = splash;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.host.startActivity(new Intent(this.host, SaverMode.class));
        this.host.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        this.host.finish();
    }
}
