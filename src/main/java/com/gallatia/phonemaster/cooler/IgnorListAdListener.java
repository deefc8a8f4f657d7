package com.gallatia.phonemaster.cooler;

import com.google.android.gms.ads.AdListener;

class IgnorListAdListener extends AdListener {
    final IgnorList list;

    IgnorListAdListener(IgnorList ignorList) {
        this.list = ignorList;
    }

    /**
     * Makes the banner VISIBLE (0) before passing the callback on.
     */
    public void onAdLoaded() {
        this.list.bannerAd.setVisibility(0);
        super.onAdLoaded();
    }
}
