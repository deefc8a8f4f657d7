package com.gallatia.phonemaster.cooler;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CoolingNativeAdListener extends AdListener {
    final CoolingActivity activity;

    CoolingNativeAdListener(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    /**
     * Shows adsBannerSecond when onAdLoaded() is called, before passing the call on to the superclass.
     */
    @Override
    public void onAdLoaded() {
        this.activity.adsBannerSecond.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
