/*
 * Handles the CoolingTips popup menu by opening another screen and then finishing CoolingTips.
 */
package com.gallatia.phonemaster.cooler;

import android.content.Intent;
import android.view.MenuItem;

class TipsMenuListener implements android.support.v7.widget.PopupMenu.OnMenuItemClickListener {
    final CoolingTips tips;

    TipsMenuListener(CoolingTips coolingTips) {
        this.tips = coolingTips;
    }

    public boolean onMenuItemClick(MenuItem menuItem) {
        // Item one opens Setting. Item two opens LockScreenON and sets the static lockerCaller to
        // 2 before finishing. Other ids do nothing.
        switch (menuItem.getItemId()) {
            case R.id.one:
                this.tips.startActivity(new Intent(this.tips.context, Setting.class));
                this.tips.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                this.tips.finish();
                break;
            case R.id.two:
                this.tips.startActivity(new Intent(this.tips.context, LockScreenON.class));
                this.tips.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                CoolingTips.lockerCaller = 2;
                this.tips.finish();
                break;
        }
        // Every click, known or not, is reported as handled.
        return true;
    }
}
