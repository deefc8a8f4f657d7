/*
 * Receives a battery broadcast, reads the temperature and the stored auto-cool settings, and asks
 * the service to cool down and stop itself. It only does this when the reading is above the chosen
 * threshold and at least 15 minutes have passed since the stored "time".
 */
package com.gallatia.phonemaster.cooler;

class AutoCoolReceiver extends android.content.BroadcastReceiver
{
    final TempStatusService service;
    AutoCoolReceiver(TempStatusService service)
    {
        super();
        this.service = service;
    }

    public void onReceive(android.content.Context context, android.content.Intent intent)
    {
        // Time since the stored "time" preference, in milliseconds; if "time" was never saved,
        // this is the full current epoch time, which passes the 15-minute check.
        this.service.lastCheckTime = this.service.preferences.getLong("time", 0L);
        this.service.lastBroadcastTime=System.currentTimeMillis();
        this.service.lastAlertTime=this.service.lastBroadcastTime-this.service.lastCheckTime;

        // The extra is in tenths of a degree, so 385 becomes 38.5 below.
        this.service.temperature= intent.getIntExtra("temperature", 0);
        try {
            float degrees     = ((float) this.service.temperature) / 10.0F;
            int   coolingVal;
            int   tempVal     = 0;
            float tempToCheck = tempVal;
            // Only 32, 35, 38 or 41 set a threshold; any other stored value leaves it at 0, so
            // every positive reading is above it.
            coolingVal= this.service.preferences.getInt("autoCoolTempVal", 0);
            if(coolingVal==32){tempVal = 32; tempToCheck = tempVal;}
            else if(coolingVal==35){tempVal = 35; tempToCheck = tempVal;}
            else if(coolingVal==38){tempVal = 38; tempToCheck = tempVal;}
            else if(coolingVal==41){tempVal = 41; tempToCheck = tempVal;}

            boolean autoDetect= this.service.preferences.getBoolean("autoDetectChk", false);

            // Example: with a threshold of 38, a reading of 385 gives 38.5 > 38, which passes when
            // auto-detect is on.
            if (Float.compare(degrees, tempToCheck) > 0 && autoDetect){
                // 15 minutes is 900000 ms, so alerts are spaced at least that far apart.
                if (this.service.lastAlertTime > ((long) (1000 * 60 * 15))) {
                    this.service.updateTemperature(degrees, context);
                    this.service.stopSelf();
                }
            }
            return;
        }
        catch (Exception ex) {
            // Any exception is logged and the broadcast is dropped.
            android.util.Log.e("Exception", "GraphActivity batteryInfoReceiver: " + ex.getMessage());
            return;
        }
    }
}
