package com.gallatia.phonemaster.cooler;

import android.view.View;

import com.google.android.gms.ads.a_2;

class SaverAdLoadedListener extends a_2 {
    final SaverMode host;

    SaverAdLoadedListener(SaverMode saverMode) {
        this.host = saverMode;
    }

    /**
     * Makes adView visible first, then runs the superclass handler.
     */
    @Override // com.google.android.gms.ads.a_2
    public void a() {
        this.host.adView.setVisibility(View.VISIBLE);
        super.a();
    }
}
