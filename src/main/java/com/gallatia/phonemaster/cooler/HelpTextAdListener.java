/*
 * Shows Help's nativeAdView once its ad loads, after the superclass callback has run.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class HelpTextAdListener extends AdListener {
    final Help help;

    HelpTextAdListener(Help help) {
        this.help = help;
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        this.help.nativeAdView.setVisibility(View.VISIBLE);
    }
}
