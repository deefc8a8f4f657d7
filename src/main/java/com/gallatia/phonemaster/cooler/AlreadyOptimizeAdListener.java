/*
 * Ad callback tied to one AlreadyOptimize screen: when an ad finishes loading it reveals that
 * screen's native ad container, then lets the base AdListener handle the event.
 */
package com.gallatia.phonemaster.cooler;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps uiCoolingNative hidden until onAdLoaded() is called, then shows it.
 */
class AlreadyOptimizeAdListener extends AdListener {
    final AlreadyOptimize alreadyOptimize;

    AlreadyOptimizeAdListener(AlreadyOptimize alreadyOptimize) {
        this.alreadyOptimize = alreadyOptimize;
    }

    @Override
    public void onAdLoaded() {
        this.alreadyOptimize.uiCoolingNative.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
