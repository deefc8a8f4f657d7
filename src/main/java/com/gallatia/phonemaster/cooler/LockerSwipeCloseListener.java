/*
 * Closes the locker screen on a right swipe by finishing LockerScreen; other swipes behave as
 * SwipeTouchListener defines them.
 */
package com.gallatia.phonemaster.cooler;

import android.content.Context;

class LockerSwipeCloseListener extends SwipeTouchListener {
   final LockerScreen lockerScreen;

   LockerSwipeCloseListener(LockerScreen locker, Context context) {
      super(context);
      this.lockerScreen = locker;
   }

   @Override
   public void onSwipeRight() {
      super.onSwipeRight();
      this.lockerScreen.finish();
   }
}
