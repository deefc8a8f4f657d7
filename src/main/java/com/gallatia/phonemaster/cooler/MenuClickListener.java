/*
 * On click, opens a popup from menu_main anchored to LockerScreen.settingLayout. Item clicks go to
 * a MenuItemListener, which holds this listener so it can reach the locker.
 */
package com.gallatia.phonemaster.cooler;

import android.support.v7.widget.PopupMenu;
import android.view.View;

class MenuClickListener implements View.OnClickListener {
   final LockerScreen lockerScreen;

   MenuClickListener(LockerScreen locker) {
      this.lockerScreen = locker;
   }

   @Override
   public void onClick(View view) {
      PopupMenu popupMenu = new PopupMenu(this.lockerScreen, this.lockerScreen.settingLayout);
      popupMenu.getMenuInflater().inflate(R.menu.menu_main, popupMenu.getMenu());
      popupMenu.setOnMenuItemClickListener(new MenuItemListener(this));
      popupMenu.show();
   }
}
