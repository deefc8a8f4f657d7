/*
 * Starts LockerScreen for whatever broadcast arrives. NEW_TASK is required because a receiver's
 * context is not an activity, and together with CLEAR_TASK it clears any existing task for the
 * screen. NO_HISTORY and EXCLUDE_FROM_RECENTS keep the screen out of the back stack and the
 * recents list.
 */
package com.gallatia.phonemaster.cooler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LockerLaunchReceiver extends BroadcastReceiver {

    public static boolean enabled = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intent2 = new Intent(context, LockerScreen.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent2.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent2.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        context.startActivity(intent2);
    }

}
