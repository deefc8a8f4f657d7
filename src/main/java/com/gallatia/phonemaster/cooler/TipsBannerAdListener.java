package com.gallatia.phonemaster.cooler;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class TipsBannerAdListener extends AdListener {
    final CoolingTips tips;

    TipsBannerAdListener(CoolingTips coolingTips) {
        this.tips = coolingTips;
    }

    /**
     * Makes the banner visible before passing the callback on.
     */
    public void onAdLoaded() {
        this.tips.bannerAd.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
