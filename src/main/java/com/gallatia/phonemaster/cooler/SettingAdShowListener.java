/*
 * Ad listener for Setting that makes bannerAd visible as soon as an ad loads, then runs the base
 * AdListener callback.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class SettingAdShowListener extends AdListener {
    final Setting host;

    SettingAdShowListener(Setting setting) {
        this.host = setting;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        this.host.bannerAd.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
