package com.gallatia.phonemaster.cooler;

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
      // 0 is View.VISIBLE, so the locker ad view appears only after this callback.
      this.lockerScreen.adView.setVisibility(0);
   }
}
