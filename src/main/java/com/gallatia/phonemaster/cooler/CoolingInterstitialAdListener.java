package com.gallatia.phonemaster.cooler;

import com.google.android.gms.ads.AdListener;

class CoolingInterstitialAdListener extends AdListener {
    final CoolingActivity activity;

    CoolingInterstitialAdListener(CoolingActivity coolingActivity) {
        this.activity = coolingActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // This is the same null check as in InterstitialShowRunnable, but here it runs after the
        // superclass onAdLoaded() call.
        if (this.activity.interstitialAd != null && this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
        }
    }
}
