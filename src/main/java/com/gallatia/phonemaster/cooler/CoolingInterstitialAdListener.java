package com.gallatia.phonemaster.cooler;

import com.google.android.gms.ads.AdListener;

class CoolingInterstitialAdListener extends AdListener {
    final CoolingActivity CoolingActivity;

    CoolingInterstitialAdListener(CoolingActivity androidCpuCooler) {
        this.CoolingActivity = androidCpuCooler;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // This is the same null check as in InterstitialShowRunnable, but here it runs after the
        // superclass onAdLoaded() call.
        if (this.CoolingActivity.interstitialAd != null && this.CoolingActivity.interstitialAd.isLoaded()) {
            this.CoolingActivity.interstitialAd.show();
        }
    }
}
