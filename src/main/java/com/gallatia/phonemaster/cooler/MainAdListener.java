package com.gallatia.phonemaster.cooler;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
   final MainActivity mainActivity;

   MainAdListener(MainActivity main) {
      super();
      mainActivity = main;
   }

   @Override
   public void onAdLoaded() {
      // The ad view is shown before the base callback runs.
      mainActivity.adView.setVisibility(View.VISIBLE);
      super.onAdLoaded();
   }
}
