package com.gallatia.phonemaster.cooler;

import android.view.View;

class HideProgressTask implements Runnable
{

    HideProgressTask(CoolingActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void run()
    {
        // INVISIBLE rather than GONE keeps firstLayout's space in the layout.
        activity.firstLayout.setVisibility(View.INVISIBLE);
    }

    final CoolingActivity activity;
}
