/*
 * Ad listener for SaverMode that runs the base AdListener callback and then reveals nativeAdView
 * once an ad has loaded.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class SaverAdListener extends AdListener {
    final SaverMode host;

    SaverAdListener(SaverMode saverMode) {
        this.host = saverMode;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        super.onAdLoaded();
        this.host.nativeAdView.setVisibility(View.VISIBLE);
    }
}
