package com.gallatia.phonemaster.cooler;

import com.google.android.gms.ads.AdListener;

class HelpTextAdListener extends AdListener {
    final Help help;

    HelpTextAdListener(Help help) {
        this.help = help;
    }

    /**
     * Reveals the native ad after the superclass callback has run.
     */
    public void a() {
        super.a();
        this.help.nativeAdView.setVisibility(0);
    }
}
