package com.gallatia.phonemaster.cooler;

import com.google.android.gms.ads.AdListener;

class TipsBannerAdListener extends AdListener {
    final CoolingTips tips;

    TipsBannerAdListener(CoolingTips coolingTips) {
        this.tips = coolingTips;
    }

    /**
     * Makes the banner VISIBLE (0) before passing the callback on.
     */
    public void onAdLoaded() {
        this.tips.bannerAd.setVisibility(0);
        super.onAdLoaded();
    }
}
