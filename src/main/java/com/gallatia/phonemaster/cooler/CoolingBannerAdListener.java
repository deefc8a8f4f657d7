package com.gallatia.phonemaster.cooler;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps adsBanner hidden until onAdLoaded() is called, then shows it.
 */
class CoolingBannerAdListener extends AdListener {
    final CoolingActivity CoolingActivity;

    CoolingBannerAdListener(CoolingActivity androidCpuCooler) {
        this.CoolingActivity = androidCpuCooler;
    }

    @Override
    public void onAdLoaded() {
        this.CoolingActivity.adsBanner.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
