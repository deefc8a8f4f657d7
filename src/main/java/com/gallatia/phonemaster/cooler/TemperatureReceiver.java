/*
 * Receives a broadcast whose "temperature" extra is in tenths of a degree Celsius. It decides
 * whether to show this fresh reading or the one saved in preferences, and writes the result to
 * CoolingTips' tempText and unitText. Preferences link it to the rest of the screen: "timeChk"
 * bounds a two-minute window, "tempVal" marks the cooled state, "temperature" keeps the last
 * reading and "tempunit" picks the unit. It also updates CoolingTips' coolingTemp and tempUnit and
 * the static showPromotes.
 */
package com.gallatia.phonemaster.cooler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.text.DecimalFormat;
import java.util.Random;
import java.util.concurrent.TimeUnit;

class TemperatureReceiver extends BroadcastReceiver {
    final CoolingTips tips;

    TemperatureReceiver(CoolingTips coolingTips) {
        this.tips = coolingTips;
    }

    public void onReceive(Context context, Intent intent) {
        // A missing extra gives -1, which is shown as -0.1 degrees.
        float temperature = intent.getIntExtra("temperature", -1);
        this.tips.tempUnit = this.tips.prefs.getInt("tempunit", 0);
        float celsius;
        // Once two minutes have passed since timeChk, the window counts as expired; timeChk
        // defaults to 0, so a missing value always expires. An expired window clears tempVal and
        // saves a fresh reading, for example raw 356 becomes 35.6.
        if (System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(2) >= this.tips.prefs.getLong("timeChk", 0)) {
            this.tips.prefsEditor.putInt("tempVal", 0);
            this.tips.prefsEditor.commit();
            celsius = temperature / 10.0f;
            this.tips.prefsEditor.putFloat("temperature", celsius);
            this.tips.coolingTemp = celsius;
            this.tips.prefsEditor.commit();
        } else if (this.tips.prefs.getInt("tempVal", 0) == 1) {
            celsius = this.tips.prefs.getFloat("temperature", 0.0f);
            this.tips.coolingTemp = celsius;
        } else {
            celsius = temperature / 10.0f;
            this.tips.prefsEditor.putFloat("temperature", celsius);
            this.tips.coolingTemp = celsius;
            this.tips.prefsEditor.commit();
        }
        // From here on, temperature holds degrees Celsius, and each unit branch may convert it or
        // offset it.
        temperature = celsius;
        // tempVal 1 subtracts a random amount in [minCoolOffset, maxCoolOffset) from the shown
        // value. For example, minCoolOffset 2 and maxCoolOffset 5 lower it by 2 up to just under 5.
        int tempVal = this.tips.prefs.getInt("tempVal", 0);
        if (tempVal == 1) {
            this.tips.cpuHotTextCopy.setText(this.tips.getString(R.string.cpuiscool));
            this.tips.cpuHotTextCopy.setTextColor(this.tips.getResources().getColor(R.color.listitem));
            // showPromotes at 1 shows both promote layouts once, then drops back to 0.
            if (CoolingTips.showPromotes == 1) {
                this.tips.boosterPromoteLayout.setVisibility(View.VISIBLE);
                this.tips.batteryPromoteLayout.setVisibility(View.VISIBLE);
                CoolingTips.showPromotes = 0;
            }
        } else {
            this.tips.cpuHotTextCopy.setText(this.tips.getString(R.string.cpuishot));
            this.tips.cpuHotTextCopy.setTextColor(this.tips.getResources().getColor(R.color.redcolor));
        }
        // tempUnit selects the unit: 2 is Fahrenheit, and 1 or anything else is Celsius.
        if (this.tips.tempUnit == 1) {
            this.tips.unitText.setText("°C");
            if (tempVal == 1) {
                temperature = celsius - (new Random().nextFloat() * (this.tips.maxCoolOffset - this.tips.minCoolOffset) + this.tips.minCoolOffset);
            }
            this.tips.tempText.setText(new DecimalFormat("##.#").format(temperature));
        } else if (this.tips.tempUnit == 2) {
            this.tips.unitText.setText("°F");
            // For example, 35.6 C gives 96.08 F, which the one-decimal format prints as 96.1.
            temperature = ((celsius * 9.0f) / 5.0f) + 32.0f;
            if (tempVal == 1) {
                temperature -= new Random().nextFloat() * (this.tips.maxCoolOffset - this.tips.minCoolOffset) + this.tips.minCoolOffset;
            }
            this.tips.tempText.setText(new DecimalFormat("##.#").format(temperature));
        } else {
            this.tips.unitText.setText("°C");
            if (tempVal == 1) {
                temperature = celsius - (new Random().nextFloat() * (this.tips.maxCoolOffset - this.tips.minCoolOffset) + this.tips.minCoolOffset);
            }
            this.tips.tempText.setText(new DecimalFormat("##.#").format(temperature));
        }
    }
}
