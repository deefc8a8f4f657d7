/*
 * Starts TempStatusService for each broadcast it receives, without reading the intent's action or
 * extras.
 */
package com.gallatia.phonemaster.cooler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, TempStatusService.class));
    }
}
