package com.gallatia.phonemaster.cooler;

import com.google.android.gms.ads.a_2;

class SettingAdListener extends a_2 {
    final Setting host;

    SettingAdListener(Setting setting) {
        this.host = setting;
    }

    @Override // com.google.android.gms.ads.a_2
    public void a() {
        super.a();
        // The interstitial is shown only when it exists and its a() check passes.
        if (this.host.interstitialAd != null && this.host.interstitialAd.a()) {
            this.host.interstitialAd.b();
        }
    }
}
