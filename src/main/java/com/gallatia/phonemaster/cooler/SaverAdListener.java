package com.gallatia.phonemaster.cooler;

import android.view.View;

import com.google.android.gms.ads.a_2;

class SaverAdListener extends a_2 {
    final SaverMode host;

    SaverAdListener(SaverMode saverMode) {
        this.host = saverMode;
    }

    /**
     * Shows nativeAdView only after the superclass handler has run.
     */
    @Override // com.google.android.gms.ads.a_2
    public void a() {
        super.a();
        this.host.nativeAdView.setVisibility(View.VISIBLE);
    }
}
