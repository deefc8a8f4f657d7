package com.gallatia.phonemaster.cooler;

import com.google.android.gms.ads.AdListener;

class TipsAdListener extends AdListener {
    final CoolingTips tips;

    TipsAdListener(CoolingTips coolingTips) {
        this.tips = coolingTips;
    }

    /**
     * The superclass call runs first. show() is skipped while interstitialAd is null or its
     * isLoaded() is false.
     */
    public void onAdLoaded() {
        super.onAdLoaded();
        if (this.tips.interstitialAd != null && this.tips.interstitialAd.isLoaded()) {
            this.tips.interstitialAd.show();
        }
    }
}
