package com.gallatia.phonemaster.cooler;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
   final MainActivity mainActivity;

   MainAdListener(MainActivity main) {
      super();
      mainActivity = main;
   }

   @Override
   public void onAdLoaded() {
      // 0 is View.VISIBLE. The ad view is shown before the base callback runs.
      mainActivity.adView.setVisibility(0);
      super.onAdLoaded();
   }
}
