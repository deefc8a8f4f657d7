/*
 * Keeps the system keyguard disabled while the service runs and registers a LockerLaunchReceiver
 * for screen-on broadcasts; onDestroy undoes both steps.
 */
package com.gallatia.phonemaster.cooler;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class LockScreenService extends Service {
    private BroadcastReceiver screenReceiver;
    private KeyguardManager.KeyguardLock keyguardLock;

    @Override
    public IBinder onBind(Intent intent) {
        // Started but never bound, so returning null refuses binding.
        return null;
    }
    @Override
    public void onCreate() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        keyguardLock =  keyguardManager.newKeyguardLock("IN");
        keyguardLock.disableKeyguard();
        // SCREEN_ON reaches only receivers registered at runtime. Registration therefore lives
        // with the service and is undone in onDestroy, as is the keyguard.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        // Orders this receiver ahead of lower-priority receivers of the same broadcast.
        filter.setPriority(1000000000);
        screenReceiver = new LockerLaunchReceiver();
        registerReceiver(screenReceiver, filter);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        // Restores the keyguard that onCreate disabled through this same lock object.
        keyguardLock.reenableKeyguard();
        super.onDestroy();
    }
}
