package com.gallatia.phonemaster.cooler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // Every broadcast delivered here starts TempStatusService, whatever the intent's action.
        context.startService(new Intent(context, TempStatusService.class));
    }
}
