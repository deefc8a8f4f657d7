/*
 * Blanks the MainActivity app title and icon; RunningAppsScanTask posts it six seconds after
 * showing each scanned app.
 */
package com.gallatia.phonemaster.cooler;

class ClearTextRunnable implements Runnable {
   final RunningAppsScanTask task;

   ClearTextRunnable(RunningAppsScanTask task) {
      this.task = task;
   }

   @Override
   public void run() {
      this.task.mainActivity.appsTitleText.setText("");
      this.task.mainActivity.titleImage.setBackgroundDrawable(null);
   }
}
