/*
 * Click handler that leaves SaverMode for CoolingTips. It starts the tips activity, applies the
 * push-left transition and finishes SaverMode, so going back does not return to it.
 */
package com.gallatia.phonemaster.cooler;

import android.content.Intent;
import android.view.View;

class SaverTipsClickListener implements View.OnClickListener {
    final SaverMode host;

    SaverTipsClickListener(SaverMode saverMode) {
        this.host = saverMode;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.host.startActivity(new Intent(this.host.context, CoolingTips.class));
        this.host.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        this.host.finish();
    }
}
