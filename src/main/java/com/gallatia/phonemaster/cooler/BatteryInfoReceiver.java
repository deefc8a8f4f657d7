/*
 * Turns each battery broadcast into LockerScreen display state: temperature, plug icon, level bar
 * and a time estimate written into the hour and minute text views. Level, temperature, voltage and
 * status come from the delivered intent, but the plug type comes from the sticky BATTERY_CHANGED
 * intent. While charging or full, the estimate is time to full at a fixed rate. Otherwise a
 * per-percent drain rate is chosen by level band and then shifted by what AudioUtils reports about
 * radios, sync and ringer. Each broadcast overwrites the LockerScreen fields left by the previous
 * one.
 */
package com.gallatia.phonemaster.cooler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.view.View;

import java.util.Locale;

/**
 * Refreshes the LockerScreen battery widgets on each battery broadcast. Fields such as
 * batteryPercent, minutesPerPercent, missingPercent and minutesLeft hold the charge level and the
 * time estimates between steps.
 */
class BatteryInfoReceiver extends BroadcastReceiver {
   /**
    * Locker activity whose fields and views every broadcast reads and writes.
    */
   final LockerScreen lockerScreen;

   BatteryInfoReceiver(LockerScreen locker) {
      this.lockerScreen = locker;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      // The temperature extra is in tenths of a degree Celsius, and integer division drops the
      // fraction, so 367 is shown as 36C°.
      this.lockerScreen.rawTemperature = intent.getIntExtra("temperature", 0);
      this.lockerScreen.temperatureCelsius = (this.lockerScreen.rawTemperature / 10);
      // Calling registerReceiver with a null receiver registers nothing and returns the current
      // sticky BATTERY_CHANGED intent, so the plug type reflects the latest system state rather
      // than the intent being handled.
      int plug = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")).getIntExtra("plugged", -1);
      boolean isCharging = false;
      boolean usbCharging = false;
      // Only AC and USB plugs get their own icon; any other value, including -1 when the extra is
      // absent, falls through to the plain battery icon.
      if (plug == BatteryManager.BATTERY_PLUGGED_AC) {
         isCharging = true;
      }
      if (plug == BatteryManager.BATTERY_PLUGGED_USB) {
         usbCharging = true;
      }
      if (usbCharging) {
         this.lockerScreen.chargingStatusImage.setBackgroundResource(R.drawable.usb);
      } else if (isCharging) {
         this.lockerScreen.chargingStatusImage.setBackgroundResource(R.drawable.current);
      } else {
         this.lockerScreen.chargingStatusImage.setBackgroundResource(R.drawable.battery);
      }
      this.lockerScreen.voltage = intent.getIntExtra("voltage", 0);
      int batPercent = intent.getIntExtra("level", 0);
      this.lockerScreen.batteryProgress.setProgress(batPercent);
      this.lockerScreen.batteryPercentageText.setText(batPercent + "%");
      this.lockerScreen.tempPercentageText.setText(this.lockerScreen.temperatureCelsius + "C°");
      // Formatting and parsing round-trip the level unchanged into batteryPercent, which every
      // estimate below reads as a percent. The level is not divided by the scale extra.
      String s2 = String.format(Locale.US, "%s", new Object[]{Integer.valueOf(batPercent)});
      this.lockerScreen.batteryPercent = Integer.parseInt(s2);
      boolean chargeInfo;
      try {
         // Status values 2 and 5 are BatteryManager's charging and full states, and both take the
         // time-to-full path; every other status takes the remaining-time path.
         int chargingStatus = intent.getIntExtra("status", 0);
         chargeInfo = (chargingStatus == 2) || (chargingStatus == 5);
         if (chargeInfo) {
         double charge;
            this.lockerScreen.timeLeftText.setText(R.string.chargeTime);
            // Below 100%, time to full is 1.5 minutes per missing percent, rounded to whole
            // minutes: at 40% that is 60 × 1.5 = 90 minutes; at 80% it is 30.
            if (this.lockerScreen.batteryPercent <= 99) {
               this.lockerScreen.minutesPerPercent = 1.5D;
               this.lockerScreen.missingPercent = (100 - this.lockerScreen.batteryPercent);
               charge = this.lockerScreen.missingPercent * this.lockerScreen.minutesPerPercent;
               s2 = String.format(Locale.US, "%.0f", new Object[]{Double.valueOf(charge)});
               int chargeInt = Integer.parseInt(s2);
               // From 60 minutes on, the total splits into whole hours and leftover minutes, so 90
               // gives 1 and 30.
               if (chargeInt >= 60) {
                  int hours = chargeInt / 60;
                  this.lockerScreen.remainingHourText.setText("" + hours);
                  this.lockerScreen.remainingHourText.setVisibility(View.VISIBLE);
                  this.lockerScreen.remainingHourText2.setVisibility(View.VISIBLE);
                  int minutes = chargeInt % 60;
                  if (minutes > 0) {
                     this.lockerScreen.remainingMinuteText.setText("" + minutes);
                     this.lockerScreen.remainingMinuteText.setVisibility(View.VISIBLE);
                     this.lockerScreen.remainingMinuteText2.setVisibility(View.VISIBLE);
                  } else {
                     // A whole number of hours hides the minute fields.
                     this.lockerScreen.remainingMinuteText.setVisibility(View.INVISIBLE);
                     this.lockerScreen.remainingMinuteText2.setVisibility(View.INVISIBLE);
                  }
               } else {
                  // Under an hour, the rounded minute string is shown as is and both hour fields
                  // are hidden.
                  this.lockerScreen.remainingMinuteText.setText(s2);
                  this.lockerScreen.remainingMinuteText.setVisibility(View.VISIBLE);
                  this.lockerScreen.remainingMinuteText2.setVisibility(View.VISIBLE);
                  this.lockerScreen.remainingHourText.setVisibility(View.INVISIBLE);
                  this.lockerScreen.remainingHourText2.setVisibility(View.INVISIBLE);
               }
            } else {
               // At 100% while charging or full, only the full message stays visible; even the
               // time-left label is hidden until a non-charging broadcast shows it again.
               this.lockerScreen.batteryFullText.setVisibility(View.VISIBLE);
               this.lockerScreen.remainingHourText.setTextColor(this.lockerScreen.getResources().getColor(R.color.white));
               this.lockerScreen.remainingHourText.setVisibility(View.INVISIBLE);
               this.lockerScreen.remainingMinuteText.setVisibility(View.INVISIBLE);
               this.lockerScreen.remainingHourText2.setVisibility(View.INVISIBLE);
               this.lockerScreen.remainingMinuteText2.setVisibility(View.INVISIBLE);
               this.lockerScreen.timeLeftText.setVisibility(View.INVISIBLE);
            }
         } else if (!chargeInfo) {
            // The non-charging path first hides the full message and restores the time-left label
            // that the full-battery case hid.
            this.lockerScreen.batteryFullText.setVisibility(View.INVISIBLE);
            this.lockerScreen.timeLeftText.setVisibility(View.VISIBLE);
            this.lockerScreen.timeLeftText.setText(R.string.remaining);
            // estimated minutes left, adjusted below for active radios and settings
            this.lockerScreen.minutesPerHour = 60.0D;
            // The base rate depends on the level band: 14 minutes per percent above 20, 6.6 for 16
            // to 20, 7 for 11 to 15, 3.8 for 6 to 10 and 3 for 5 or below. For example, 50% starts
            // at 700 minutes and 12% at 84.
            this.lockerScreen.minutesLeft = (this.lockerScreen.batteryPercent * 14);
            if (this.lockerScreen.batteryPercent <= 15 && this.lockerScreen.batteryPercent > 10) {
               this.lockerScreen.minutesLeft = (7 * this.lockerScreen.batteryPercent);
            } else if (this.lockerScreen.batteryPercent <= 20 && this.lockerScreen.batteryPercent > 15) {
               this.lockerScreen.minutesLeft = (6.6D * this.lockerScreen.batteryPercent);
            } else if (this.lockerScreen.batteryPercent <= 10 && this.lockerScreen.batteryPercent > 5) {
               this.lockerScreen.minutesLeft = (3.8D * this.lockerScreen.batteryPercent);
            } else if (this.lockerScreen.batteryPercent <= 5) {
               this.lockerScreen.minutesLeft = (3 * this.lockerScreen.batteryPercent);
            }
            // When AudioUtils.getWifiState returns 1, time is added rather than removed: 2.5
            // minutes for 6 to 10%, 10 for 5% or below, 50 for 11 to 20% and 90 above 20%.
            if (AudioUtils.getWifiState(context) == 1) {
               if (this.lockerScreen.batteryPercent <= 10 && this.lockerScreen.batteryPercent > 5) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft + 2.5D);
               } else if (this.lockerScreen.batteryPercent <= 5) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft + 10.0D);
               } else if (this.lockerScreen.batteryPercent <= 20 && this.lockerScreen.batteryPercent > 10) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft + 50.0D);
               } else {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft + 90.0D);
               }
            }
            // Each following check subtracts a band-specific amount when its condition holds,
            // using the bands 6 to 10%, 5% or below, 11 to 20% and above 20%. An active network
            // connection costs 3.5, 0.5, 4 or 50 minutes in that order.
            if ((AudioUtils.getActiveNetworkInfo(context)).isConnected()) {
               if (this.lockerScreen.batteryPercent <= 10 && this.lockerScreen.batteryPercent > 5) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 3.5D);
               } else if (this.lockerScreen.batteryPercent <= 5) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 0.5D);
               } else if (this.lockerScreen.batteryPercent <= 20 && this.lockerScreen.batteryPercent > 10) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 4.0D);
               } else {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 50.0D);
               }
            }
            // An enabled Bluetooth adapter costs 2.5, 0.5, 10 or 30 minutes in the same band
            // order.
            if (AudioUtils.getBluetoothAdapter().isEnabled()) {
               if (this.lockerScreen.batteryPercent <= 10 && this.lockerScreen.batteryPercent > 5) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 2.5D);
               } else if (this.lockerScreen.batteryPercent <= 5) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 0.5D);
               } else if (this.lockerScreen.batteryPercent <= 20 && this.lockerScreen.batteryPercent > 10) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 10.0D);
               } else {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 30.0D);
               }
            }
            // An enabled GPS provider costs 3.5, 0.5, 22 or 107 minutes.
            if (AudioUtils.getLocationManager(context).isProviderEnabled("gps")) {
               if (this.lockerScreen.batteryPercent <= 10 && this.lockerScreen.batteryPercent > 5) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 3.5D);
               } else if (this.lockerScreen.batteryPercent <= 5) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 0.5D);
               } else if (this.lockerScreen.batteryPercent <= 20 && this.lockerScreen.batteryPercent > 10) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 22.0D);
               } else {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 107.0D);
               }
            }
            // Mobile data costs 2.5 minutes at 6 to 10%, 32 at 11 to 20% and 90 above 20%; at 5%
            // or below, neither inner branch is reached and nothing is subtracted.
            if (AudioUtils.isMobileDataEnabled(context)) {
               if (this.lockerScreen.batteryPercent <= 10 && this.lockerScreen.batteryPercent > 5) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 2.5D);
               } else if (this.lockerScreen.batteryPercent > 5) {
                  if (this.lockerScreen.batteryPercent <= 20 && this.lockerScreen.batteryPercent > 10) {
                     this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 32.0D);
                  } else {
                     this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 90.0D);
                  }
               }
            }
            // Auto-sync costs 2.5, 0.5, 4 or 150 minutes.
            if (AudioUtils.isAutoSyncEnabled(context)) {
               if (this.lockerScreen.batteryPercent <= 10 && this.lockerScreen.batteryPercent > 5) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 2.5D);
               } else if (this.lockerScreen.batteryPercent <= 5) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 0.5D);
               } else if (this.lockerScreen.batteryPercent <= 20 && this.lockerScreen.batteryPercent > 10) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 4.0D);
               } else {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 150.0D);
               }
            }
            // Normal ringer mode costs 2, 0.5, 12 or 37 minutes.
            if (AudioUtils.getAudioManager(context).getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
               if (this.lockerScreen.batteryPercent <= 10 && this.lockerScreen.batteryPercent > 5) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 2.0D);
               } else if (this.lockerScreen.batteryPercent <= 5) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 0.5D);
               } else if (this.lockerScreen.batteryPercent <= 20 && this.lockerScreen.batteryPercent > 10) {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 12.0D);
               } else {
                  this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - 37.0D);
               }
            }
            // These deductions use different bounds from the bands above: 20% and up subtracts
            // baseDrainHigh and baseDrainLow, 10 to 19% subtracts twice each paired value, and
            // below 10% neither applies. For example, at 50% with only the Wi-Fi check and a
            // network connection true, the total is 700 + 90 − 50 = 740 before these deductions.
            if (this.lockerScreen.batteryPercent >= 20) {
               this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - AudioUtils.baseDrainHigh);
               this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - AudioUtils.baseDrainLow);
            }
            if (this.lockerScreen.batteryPercent >= 10 && this.lockerScreen.batteryPercent < 20) {
               this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - AudioUtils.pairedDrainA * 2);
               this.lockerScreen.minutesLeft = (this.lockerScreen.minutesLeft - AudioUtils.pairedDrainB * 2);
            }
            // Whole hours, then the minutes left over. For example, 700 minutes is formatted as
            // "11.40".
            long charge = Math.round(this.lockerScreen.minutesLeft);
            // minutesPerHour was set to 60 above. The minute part is not zero-padded, so 725
            // minutes gives "12.5".
            long perHour = (long) this.lockerScreen.minutesPerHour;
            s2 = String.format(Locale.US, "%d.%d", new Object[]{Long.valueOf(charge / perHour), Long.valueOf(charge % perHour)});
            String[] timeRemaining = AudioUtils.splitDecimal(s2);
            String finalHour = null;
            String finalMinutes = null;
            try {
               // With two or more parts, the second is parsed into minutesPart. With one part, the
               // minutes text becomes "00" and minutesPart keeps the value from the previous
               // broadcast.
               if (timeRemaining.length > 1) {
                  finalHour = timeRemaining[0];
                  finalMinutes = timeRemaining[1];
                  this.lockerScreen.minutesPart = Integer.parseInt(finalMinutes);
               } else {
                  finalHour = timeRemaining[0];
                  finalMinutes = "00";
               }
            } catch (NumberFormatException e) {
               e.printStackTrace();
            } catch (Exception e) {
               e.printStackTrace();
            }
            int hours = Integer.parseInt(finalHour);
            // This path only ever makes the hour and minute fields visible, never hides them, so
            // fields hidden by an earlier charging broadcast stay hidden when the value is zero.
            if (hours > 0) {
               this.lockerScreen.remainingHourText.setVisibility(View.VISIBLE);
               this.lockerScreen.remainingHourText2.setVisibility(View.VISIBLE);
            }
            try {
               // A minute part of 60 or more is folded into the hours; for example, 75 adds 1 hour
               // and leaves 15.
               if (this.lockerScreen.minutesPart >= 60 && this.lockerScreen.minutesPart != 0) {
                  hours += this.lockerScreen.minutesPart / 60;
                  this.lockerScreen.minutesLeftOver = this.lockerScreen.minutesPart % 60;
                  this.lockerScreen.remainingHourText.setText(hours + "");
                  if (this.lockerScreen.minutesLeftOver > 0) {
                     this.lockerScreen.remainingMinuteText.setVisibility(View.VISIBLE);
                     this.lockerScreen.remainingMinuteText2.setVisibility(View.VISIBLE);
                  }
                  this.lockerScreen.remainingMinuteText.setText(this.lockerScreen.minutesLeftOver + "");
               } else {
                  // Otherwise, the parsed hour and minute strings are shown directly, and the
                  // minute fields become visible only for a non-zero minutesPart.
                  this.lockerScreen.remainingHourText.setText(finalHour + "");
                  if (this.lockerScreen.minutesPart != 0) {
                     this.lockerScreen.remainingMinuteText.setVisibility(View.VISIBLE);
                     this.lockerScreen.remainingMinuteText2.setVisibility(View.VISIBLE);
                  }
                  this.lockerScreen.remainingMinuteText.setText(finalMinutes + "");
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
