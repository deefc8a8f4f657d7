package com.gallatia.phonemaster.cooler;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdLoadedListener extends AdListener {
   final LockerScreen lockerScreen;

   AdLoadedListener(LockerScreen locker) {
      super();
      this.lockerScreen = locker;
   }

   @Override
   public void onAdLoaded() {
      super.onAdLoaded();
      // The locker ad view appears only after this callback.
      this.lockerScreen.adView.setVisibility(View.VISIBLE);
   }
}
