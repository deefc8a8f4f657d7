package com.gallatia.phonemaster.cooler;

import com.google.android.gms.ads.AdListener;

class HelpBannerAdListener extends AdListener {
    final Help help;

    HelpBannerAdListener(Help help) {
        this.help = help;
    }

    /**
     * Makes the banner VISIBLE (0) before passing the callback on.
     */
    public void onAdLoaded() {
        this.help.adView.setVisibility(0);
        super.onAdLoaded();
    }
}
