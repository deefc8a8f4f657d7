package com.gallatia.phonemaster.cooler;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps adsBanner hidden until onAdLoaded() is called, then shows it.
 */
class CoolingBannerAdListener extends AdListener {
    final CoolingActivity activity;

    CoolingBannerAdListener(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    @Override
    public void onAdLoaded() {
        this.activity.adsBanner.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
