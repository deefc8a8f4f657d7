/*
 * Navigation click on the Help screen that returns to the screen recorded in previousState and
 * then finishes Help.
 */
package com.gallatia.phonemaster.cooler;

import android.content.Intent;
import android.view.View;

class HelpNavigationClickListener implements android.view.View.OnClickListener {
    final Help help;

    HelpNavigationClickListener(Help help) {
        this.help = help;
    }

    public void onClick(View view) {
        // With previousState 0 the click does nothing. A value of 1 opens CoolingTips, and any
        // other value opens Setting, both with the push-right transition.
        if (this.help.previousState != 0) {
            if (this.help.previousState == 1) {
                this.help.startActivity(new Intent(this.help.context, CoolingTips.class));
                this.help.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                this.help.finish();
                return;
            }
            this.help.startActivity(new Intent(this.help.context, Setting.class));
            this.help.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            this.help.finish();
        }
    }
}
