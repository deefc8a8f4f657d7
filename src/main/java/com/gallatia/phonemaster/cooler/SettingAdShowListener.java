package com.gallatia.phonemaster.cooler;

import android.view.View;

import com.google.android.gms.ads.a_2;

class SettingAdShowListener extends a_2 {
    final Setting host;

    SettingAdShowListener(Setting setting) {
        this.host = setting;
    }

    @Override // com.google.android.gms.ads.a_2
    public void a() {
        // bannerAd is made visible before the superclass handler runs.
        this.host.bannerAd.setVisibility(View.VISIBLE);
        super.a();
    }
}
