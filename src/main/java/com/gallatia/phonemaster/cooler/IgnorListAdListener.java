package com.gallatia.phonemaster.cooler;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class IgnorListAdListener extends AdListener {
    final IgnorList list;

    IgnorListAdListener(IgnorList ignorList) {
        this.list = ignorList;
    }

    /**
     * Makes the banner visible before passing the callback on.
     */
    public void onAdLoaded() {
        this.list.bannerAd.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
