/*
 * Closes the LockerScreen activity as soon as a call starts ringing or goes off hook, printing a
 * line to standard output in the off-hook case. A return to idle leaves the screen as it is, and
 * this listener never reopens it.
 */
package com.gallatia.phonemaster.cooler;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {
   final LockerScreen lockerScreen;

   CallStateListener(LockerScreen locker) {
      this.lockerScreen = locker;
   }

   @Override
   public void onCallStateChanged(int callState, String incomingNum) {
      super.onCallStateChanged(callState, incomingNum);
      switch (callState) {
         case TelephonyManager.CALL_STATE_RINGING:
            lockerScreen.finish();
            break;
         case TelephonyManager.CALL_STATE_OFFHOOK:
            System.out.println("call Activity off hook");
            lockerScreen.finish();
            break;
         case TelephonyManager.CALL_STATE_IDLE:
            break;
      }
   }
}
