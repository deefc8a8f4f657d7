/*
 * Makes CoolingTips' nativeLargeAd visible once its ad has loaded, after the superclass callback
 * runs.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class TipsTextAdListener extends AdListener {
    final CoolingTips tips;

    TipsTextAdListener(CoolingTips coolingTips) {
        this.tips = coolingTips;
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        this.tips.nativeLargeAd.setVisibility(View.VISIBLE);
    }
}
