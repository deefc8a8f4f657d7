package com.gallatia.phonemaster.cooler;

import com.google.android.gms.ads.AdListener;

class SettingAdListener extends AdListener {
    final Setting host;

    SettingAdListener(Setting setting) {
        this.host = setting;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        super.onAdLoaded();
        // The interstitial is shown only when it exists and its isLoaded() check passes.
        if (this.host.interstitialAd != null && this.host.interstitialAd.isLoaded()) {
            this.host.interstitialAd.show();
        }
    }
}
