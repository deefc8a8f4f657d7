package com.gallatia.phonemaster.cooler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.text.DecimalFormat;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Shows the battery temperature from the broadcast in the unit selected by "tempunit".
 */
class TemperatureReceiver extends BroadcastReceiver {
    final CoolingTips tips;

    TemperatureReceiver(CoolingTips coolingTips) {
        this.tips = coolingTips;
    }

    public void onReceive(Context context, Intent intent) {
        // The extra is in tenths of a degree Celsius, e.g. 352 means 35.2 °C. -1 is used when the
        // extra is missing.
        float intExtra = (float) intent.getIntExtra("temperature", -1);
        this.tips.pendingCount = this.tips.prefs.getInt("tempunit", 0);
        float f;
        // Once two minutes have passed since "timeChk" (or it was never set), "tempVal" is cleared
        // and a fresh reading is stored. Within that window, a "tempVal" of 1 keeps the stored
        // reading.
        if (System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(2) >= this.tips.prefs.getLong("timeChk", 0)) {
            this.tips.prefsEditor.putInt("tempVal", 0);
            this.tips.prefsEditor.commit();
            f = intExtra / 10.0f;
            this.tips.prefsEditor.putFloat("temperature", f);
            this.tips.coolingTemp = f;
            this.tips.prefsEditor.commit();
        } else if (this.tips.prefs.getInt("tempVal", 0) == 1) {
            f = this.tips.prefs.getFloat("temperature", 0.0f);
            this.tips.coolingTemp = f;
        } else {
            f = intExtra / 10.0f;
            this.tips.prefsEditor.putFloat("temperature", f);
            this.tips.coolingTemp = f;
            this.tips.prefsEditor.commit();
        }
        intExtra = f;
        // tempVal 1 subtracts a random amount in [minScale, maxScale) from the shown value. For
        // example, minScale 2 and maxScale 5 lower it by 2 up to just under 5.
        int i = this.tips.prefs.getInt("tempVal", 0);
        if (i == 1) {
            this.tips.cpuHotTextCopy.setText(this.tips.getString(R.string.cpuiscool));
            this.tips.cpuHotTextCopy.setTextColor(this.tips.getResources().getColor(R.color.listitem));
            // sessionCountA at 1 shows both promote layouts once, then drops back to 0.
            if (CoolingTips.sessionCountA == 1) {
                this.tips.boosterPromoteLayout.setVisibility(0);
                this.tips.batteryPromoteLayout.setVisibility(0);
                CoolingTips.sessionCountA = 0;
            }
        } else {
            this.tips.cpuHotTextCopy.setText(this.tips.getString(R.string.cpuishot));
            this.tips.cpuHotTextCopy.setTextColor(this.tips.getResources().getColor(R.color.redcolor));
        }
        // pendingCount selects the unit: 2 is Fahrenheit, and 1 or anything else is Celsius.
        if (this.tips.pendingCount == 1) {
            this.tips.unitText.setText("°C");
            if (i == 1) {
                intExtra = f - (new Random().nextFloat() * (this.tips.maxScale - this.tips.minScale) + this.tips.minScale);
            }
            // "##.#" keeps at most one decimal and drops a trailing zero, e.g. 35.0 shows as "35".
            this.tips.tempText.setText(new DecimalFormat("##.#").format((double) intExtra));
        } else if (this.tips.pendingCount == 2) {
            this.tips.unitText.setText("°F");
            // For example, 35.2 °C gives 35.2*9/5+32 = 95.36, shown as "95.4". Any offset is
            // subtracted after conversion, in Fahrenheit degrees.
            intExtra = ((f * 9.0f) / 5.0f) + 32.0f;
            if (i == 1) {
                intExtra -= new Random().nextFloat() * (this.tips.maxScale - this.tips.minScale) + this.tips.minScale;
            }
            this.tips.tempText.setText(new DecimalFormat("##.#").format((double) intExtra));
        } else {
            this.tips.unitText.setText("°C");
            if (i == 1) {
                intExtra = f - (new Random().nextFloat() * (this.tips.maxScale - this.tips.minScale) + this.tips.minScale);
            }
            this.tips.tempText.setText(new DecimalFormat("##.#").format((double) intExtra));
        }
    }
}
