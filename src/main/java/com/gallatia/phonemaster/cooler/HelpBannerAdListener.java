package com.gallatia.phonemaster.cooler;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class HelpBannerAdListener extends AdListener {
    final Help help;

    HelpBannerAdListener(Help help) {
        this.help = help;
    }

    /**
     * Makes the banner visible before passing the callback on.
     */
    public void onAdLoaded() {
        this.help.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
