/*
 * Ad listener for SaverMode that makes adView visible when an ad loads, before it runs the base
 * AdListener callback.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class SaverAdLoadedListener extends AdListener {
    final SaverMode host;

    SaverAdLoadedListener(SaverMode saverMode) {
        this.host = saverMode;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        this.host.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
