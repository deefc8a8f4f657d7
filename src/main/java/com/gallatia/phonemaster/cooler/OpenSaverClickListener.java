/*
 * Click listener that opens SaverMode with the push-left transition, then finishes
 * AlreadyOptimize. That way the optimize screen is not left on the back stack.
 */
package com.gallatia.phonemaster.cooler;

import android.content.Intent;

class OpenSaverClickListener implements android.view.View.OnClickListener
{
    OpenSaverClickListener(AlreadyOptimize optimize)
    {
        super();
        this.optimize = optimize;
    }

    public void onClick(android.view.View view)
    {
        Intent intent;
        intent = new Intent(optimize.context, com.gallatia.phonemaster.cooler.SaverMode.class);
        optimize.startActivity(intent);
        optimize.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        optimize.finish();
    }

    final AlreadyOptimize optimize;
}
