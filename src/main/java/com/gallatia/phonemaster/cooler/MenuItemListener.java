/*
 * Handles every popup item the same way, without checking which one was chosen: it turns the
 * smartLocker preference off, commits it synchronously and stops LockScreenService, then returns
 * true to mark the click handled.
 */
package com.gallatia.phonemaster.cooler;

import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
   final MenuClickListener clickListener;

   MenuItemListener(MenuClickListener click) {
      this.clickListener = click;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      this.clickListener.lockerScreen.prefsEditor2.putBoolean("smartLocker", false);
      this.clickListener.lockerScreen.prefsEditor2.commit();
      this.clickListener.lockerScreen.stopService(new Intent(this.clickListener.lockerScreen, LockScreenService.class));
      return true;
   }
}
