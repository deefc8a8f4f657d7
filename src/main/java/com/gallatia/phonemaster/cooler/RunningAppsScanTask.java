/*
 * Scans the device for running apps off the main thread, fills the shared static lists
 * MainActivity.runningProcesses and appEntries, and then moves on to CoolingActivity or
 * AlreadyOptimize. onPreExecute starts the scan animation and doInBackground delegates to
 * scanRunningApps. Each accepted app goes through publishProgress to updateProgress for display,
 * and onPostExecute delegates to onScanFinished. An app is kept only if its package is installed,
 * is not this app's own package, passes an AudioUtils match and is not in IgnoreListDatabase.
 * Within two minutes after the "timeChk" preference, no app is displayed and the scan always ends
 * on AlreadyOptimize.
 */
package com.gallatia.phonemaster.cooler;

import static com.gallatia.phonemaster.cooler.MainActivity.appEntries;
import static com.gallatia.phonemaster.cooler.MainActivity.runningProcesses;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RunningAppsScanTask extends AsyncTask<String, RunningAppInfo, String> {
    /**
     * Activity whose views and preferences the task uses, along with scratch fields written from
     * the background thread.
     */
    final MainActivity mainActivity;

    public RunningAppsScanTask(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Runs on the background thread. Clearing both shared lists first keeps entries from a
     * previous scan out of this one. It returns null in every case, and the result only triggers
     * onPostExecute.
     */
    protected String scanRunningApps(String... params) {
        try {
            runningProcesses.clear();
            appEntries.clear();
            mainActivity.activityManager = (ActivityManager) mainActivity.context.getSystemService(Context.ACTIVITY_SERVICE);
            // Loads AudioUtils.knownPackages, which the pre-21 branch matches process and task
            // packages against.
            AudioUtils.loadKnownPackages(mainActivity.context);
            AudioUtils.knownPackages.size();
            // activityManager is first taken from the stored context and then replaced by the
            // activity's own; all later calls use this second instance.
            mainActivity.activityManager = (ActivityManager) mainActivity.getSystemService(Context.ACTIVITY_SERVICE);
            mainActivity.packageManager = mainActivity.context.getPackageManager();

            // From API 21 the scan walks running services; older versions walk running processes
            // and then tasks.
            if (Build.VERSION.SDK_INT >= 21) {

                List<ActivityManager.RunningServiceInfo> runningServices = mainActivity.activityManager
                        .getRunningServices(Integer.MAX_VALUE);
                if (runningServices != null) {
                    for (int j = 0; j < runningServices.size(); j++) {
                        // serviceInfo is a MainActivity field reused to hold the loop's current
                        // service.
                        mainActivity.serviceInfo = runningServices.get(j);
                        PackageInfo pkgInfo = null;
                        RunningAppInfo runningAppInfo = new RunningAppInfo();

                        // The process name is passed as a package name. If no installed package
                        // has that name, NameNotFoundException leaves pkgInfo null and the service
                        // is skipped.
                        try {
                            pkgInfo = mainActivity.getPackageManager()
                                    .getPackageInfo(
                                            mainActivity.serviceInfo.process, 0);
                        } catch (NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (pkgInfo != null) {
                            if (!mainActivity.serviceInfo.process
                                    .equalsIgnoreCase("com.gallatia.phonemaster.cooler")) {
                                runningAppInfo
                                        .setPackageName(mainActivity.serviceInfo.process);
                                // A pid of 0 means the service has no running process, so the uid
                                // is stored as the entry's id instead.
                                if (mainActivity.serviceInfo.pid == 0) {
                                    runningAppInfo
                                            .setProcessId(mainActivity.serviceInfo.uid);
                                } else {
                                    runningAppInfo
                                            .setProcessId(mainActivity.serviceInfo.pid);
                                }

                                // The label and icon lookups fail independently. A failed label
                                // leaves null and a failed icon sets none, but the entry is still
                                // considered.
                                CharSequence charSequence = null;
                                try {
                                    charSequence = mainActivity.packageManager.getApplicationLabel(
                                            mainActivity.packageManager.getApplicationInfo(
                                                    runningServices.get(j).process,
                                                    PackageManager.GET_META_DATA));
                                } catch (NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                runningAppInfo.setLabel(charSequence);

                                try {
                                    Drawable icon = mainActivity.packageManager
                                            .getApplicationIcon(mainActivity.packageManager
                                                    .getApplicationInfo(
                                                            runningServices.get(j).process,
                                                            PackageManager.GET_META_DATA));
                                    runningAppInfo.setIcon(icon);
                                } catch (NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // On this branch the match is made against runningProcesses, the
                                // list being built, and not against knownPackages as on the older
                                // branch.
                                boolean matchKnown = AudioUtils.matchProcess(
                                        runningProcesses,
                                        mainActivity.serviceInfo.process) == 1;
                                if (matchKnown == true) {

                                    // The ignore list is reopened and reread for every matching
                                    // service. When it is empty every match is added; otherwise a
                                    // match is added only if its process name is not on the list.
                                    IgnoreListDatabase ignoreListDatabase = new IgnoreListDatabase(mainActivity.context);
                                    mainActivity.items = ignoreListDatabase.getIgnoredPackages();
                                    ignoreListDatabase.close();
                                    if (mainActivity.items.size() == 0) {

                                        try {
                                            // Each added entry is preceded by a 50 ms pause, which
                                            // spaces out the progress updates on screen.
                                            Thread.sleep(50);

                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        // Accepted entries start selected and go into both shared
                                        // lists before being published to the main thread.
                                        runningAppInfo
                                                .setSelected(true);
                                        runningProcesses.add(runningAppInfo);
                                        appEntries.add(runningAppInfo);
                                        publishProgress(runningAppInfo);
                                    } else {
                                        boolean contains = AudioUtils.matchPackage(mainActivity.items,
                                                mainActivity.serviceInfo.process) == 1;
                                        if (contains == true) {


                                        } else {

                                            try {
                                                Thread.sleep(50);

                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            runningAppInfo
                                                    .setSelected(true);
                                            runningProcesses
                                                    .add(runningAppInfo);
                                            appEntries.add(runningAppInfo);
                                            publishProgress(runningAppInfo);
                                        }


                                    }
                                }
                            }
                        }
                    }
                }


            } else {

                // Both lists are fetched up front; processes are scanned first, then tasks, so the
                // task pass can see which packages the process pass already added.
                List<ActivityManager.RunningTaskInfo> runningTaskInfoList = mainActivity.activityManager
                        .getRunningTasks(Integer.MAX_VALUE);
                List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = mainActivity.activityManager
                        .getRunningAppProcesses();
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = null;
                ActivityManager.RunningTaskInfo runningTaskInfo = null;
                RunningAppInfo runningAppInfo = null;
                PackageInfo packageInfo = null;

                // A null list from the system just skips that pass.
                if (runningAppProcessInfoList != null) {
                    for (int i = 0; i < runningAppProcessInfoList.size(); i++) {
                        runningAppProcessInfo = runningAppProcessInfoList
                                .get(i);
                        runningAppInfo = new RunningAppInfo();

                        try {
                            // Processes whose name is not an installed package are skipped.
                            packageInfo = mainActivity.getPackageManager()
                                    .getPackageInfo(
                                            runningAppProcessInfo.processName,
                                            0);
                        } catch (NameNotFoundException e) {
                            e.printStackTrace();
                            packageInfo = null;
                        }
                        if(packageInfo !=null){
                            if (!runningAppProcessInfo.processName
                                    .equalsIgnoreCase("com.gallatia.phonemaster.cooler")) {
                                runningAppInfo
                                        .setPackageName(runningAppProcessInfo.processName);
                                // Unlike the service branch, the pid is always used here.
                                runningAppInfo
                                        .setProcessId(runningAppProcessInfo.pid);
                                CharSequence charSequence = null;

                                try {
                                    charSequence = mainActivity.packageManager.getApplicationLabel(mainActivity.packageManager.getApplicationInfo(runningAppProcessInfoList.get(i).processName,
                                            PackageManager.GET_META_DATA));

                                } catch (NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                runningAppInfo.setLabel(charSequence);

                                try {
                                    Drawable icon = mainActivity.packageManager
                                            .getApplicationIcon(mainActivity.packageManager
                                                    .getApplicationInfo(
                                                            runningAppProcessInfoList.get(i).processName,
                                                            PackageManager.GET_META_DATA));
                                    runningAppInfo.setIcon(icon);
                                } catch (NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // Processes are matched against the known-package list loaded at
                                // the start of the scan.
                                boolean matchKnown = AudioUtils.matchPackage(
                                        AudioUtils.knownPackages,
                                        runningAppProcessInfo.processName) == 1;
                                if (matchKnown == true) {

                                    // As on the service branch, the ignore list is reread for each
                                    // match and applied only when it is non-empty.
                                    IgnoreListDatabase ignoreListDatabase = new IgnoreListDatabase(mainActivity.context);
                                    mainActivity.items = ignoreListDatabase.getIgnoredPackages();
                                    ignoreListDatabase.close();
                                    if (mainActivity.items.size() == 0) {

                                        try {
                                            Thread.sleep(50);

                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        runningAppInfo
                                                .setSelected(true);
                                        runningProcesses.add(runningAppInfo);
                                        appEntries.add(runningAppInfo);
                                        publishProgress(runningAppInfo);
                                    } else {
                                        boolean contains = AudioUtils.matchPackage(mainActivity.items,
                                                runningAppProcessInfo.processName) == 1;
                                        if (contains == true) {


                                        } else {

                                            try {
                                                Thread.sleep(50);

                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            runningAppInfo
                                                    .setSelected(true);
                                            runningProcesses
                                                    .add(runningAppInfo);
                                            appEntries.add(runningAppInfo);
                                            publishProgress(runningAppInfo);
                                        }


                                    }
                                }

                            }
                        }
                    }
                }

                if (runningTaskInfoList != null) {

                    // Each task is identified by the package of its top activity and uses the task
                    // id as its process id.
                    for (int i = 0; i < runningTaskInfoList.size(); i++) {
                        runningTaskInfo = runningTaskInfoList.get(i);
                        try {
                            packageInfo = mainActivity.getPackageManager().getPackageInfo(runningTaskInfo.topActivity.getPackageName(), 0);
                        } catch (NameNotFoundException e) {
                            e.printStackTrace();
                            packageInfo = null;
                        }
                        if (packageInfo != null){
                            if (!runningTaskInfo.topActivity.getPackageName().equalsIgnoreCase("com.gallatia.phonemaster.cooler")) {

                                RunningAppInfo appInfo = new RunningAppInfo();
                                appInfo.setProcessId(runningTaskInfo.id);

                                mainActivity.taskPackageName = runningTaskInfo.topActivity.getPackageName();
                                appInfo.setPackageName(mainActivity.taskPackageName);

                                // mainActivity.icon and label are shared fields, so a failed
                                // lookup leaves the value from an earlier task on this entry. If
                                // label was never set, toString throws and the outer catch ends
                                // the scan.
                                try {
                                    mainActivity.icon = mainActivity.packageManager.getApplicationIcon(mainActivity.packageManager.getApplicationInfo(runningTaskInfoList.get(i).topActivity.getPackageName(), PackageManager.GET_META_DATA));
                                } catch (NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                appInfo.setIcon(mainActivity.icon);

                                try {
                                    mainActivity.label = mainActivity.packageManager.getApplicationLabel(mainActivity.packageManager.getApplicationInfo(runningTaskInfoList.get(i).topActivity.getPackageName(), PackageManager.GET_META_DATA));
                                } catch (NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                appInfo.setLabel(mainActivity.label.toString());
                                boolean matchKnown = AudioUtils.matchPackage(
                                        AudioUtils.knownPackages,
                                        runningTaskInfo.topActivity.getPackageName()) == 1;
                                if (matchKnown == true) {

                                    // A task entry is added only if runningProcesses holds no
                                    // entry for its package yet.
                                    boolean exist = AudioUtils.matchPackage(runningProcesses, appInfo.getPackageName()) == 1;

                                    // Task entries get the same 50 ms pause and selected flag as
                                    // process entries.
                                    if (exist == false) {
                                        try {
                                            Thread.sleep(50);

                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        appInfo.setSelected(true);
                                        runningProcesses.add(appInfo);
                                        appEntries.add(appInfo);
                                        publishProgress(appInfo);
                                    }
                                }
                            }
                        }

                    }
                    // A 3.3 second hold follows the task pass; it happens only on the pre-21
                    // branch and only when the task list is non-null.
                    try {
                        Thread.sleep(3300);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
            // updateMemoryUsage runs once the lists are filled, still on the background thread.
            mainActivity.updateMemoryUsage();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on the main thread after the scan. It subtracts two minutes from now and compares the
     * result with "timeChk", which defaults to 0, so a first scan always passes. With timeChk at
     * 1,000,000 ms and now at 1,090,000, the result 970,000 is below it, so the flow goes to
     * AlreadyOptimize.
     */
    protected void onScanFinished(String strings) {
        super.onPostExecute(strings);


        long currentTime1 = System.currentTimeMillis();

        long tm1 = mainActivity.prefs.getLong("timeChk", 0);

        long ct2 = currentTime1 - TimeUnit.MINUTES.toMillis(2);
        if (ct2 >= tm1) {

            // Outside the two-minute window, "tempVal" is reset to 0 and the destination depends
            // on whether the scan kept any app: CoolingActivity if so, AlreadyOptimize if not.
            mainActivity.prefsEditor.putInt("tempVal", 0);
            mainActivity.prefsEditor.commit();
            if (runningProcesses.size() > 0) {
                mainActivity.startActivity(new Intent(mainActivity.context,
                        CoolingActivity.class));
                mainActivity.overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                // Every path stops scanSound if present and finishes MainActivity, so back does
                // not return to the scan screen.
                if (mainActivity.scanSound != null) {
                    mainActivity.scanSound.stop();
                }
                mainActivity.finish();
            } else {

                mainActivity.startActivity(new Intent(mainActivity.context,
                        AlreadyOptimize.class));
                mainActivity.overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                if (mainActivity.scanSound != null) {
                    mainActivity.scanSound.stop();
                }
                mainActivity.finish();
            }
        } else {
            mainActivity.startActivity(new Intent(mainActivity.context,
                    AlreadyOptimize.class));
            mainActivity.overridePendingTransition(R.anim.push_left_in,
                    R.anim.push_left_out);
            if (mainActivity.scanSound != null) {
                mainActivity.scanSound.stop();
            }
            mainActivity.finish();
        }

    }

    /**
     * Runs on the main thread for each published entry and uses only the first array element.
     * Within two minutes of timeChk, the title and icon are blanked instead of shown, using the
     * same test as onScanFinished.
     */
    protected void updateProgress(RunningAppInfo... appInfos) {
        long currentTime = System.currentTimeMillis();
        long lastTime = mainActivity.prefs.getLong("timeChk", 0);
        long cTime = currentTime - TimeUnit.MINUTES.toMillis(2);
        if (cTime >= lastTime) {
            super.onProgressUpdate(appInfos);
            RunningAppInfo runningAppInfo = appInfos[0];
            mainActivity.appsTitleText.setText(runningAppInfo.getLabel());
            mainActivity.titleImage.setBackgroundDrawable(runningAppInfo
                    .getIcon());
            // The Handler binds to the main looper here. Each shown entry schedules its own clear
            // after 6 seconds, so an earlier entry's clear can blank a later entry that is still
            // inside its own 6 seconds.
            new Handler().postDelayed(new ClearTextRunnable(this), 6000);
        } else {
            mainActivity.appsTitleText.setText("");
            mainActivity.titleImage.setBackgroundDrawable(null);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return scanRunningApps(params);
    }

    @Override
    protected void onPostExecute(String o) {
        onScanFinished(o);
    }

    @Override
    protected void onPreExecute() {
        // One animation object drives both scanImage and animLayout before the background work
        // starts.
        Animation animation = AnimationUtils.loadAnimation(
                mainActivity.getApplicationContext(),
                R.anim.bottomtofix_position);
        mainActivity.scanImage.startAnimation(animation);
        mainActivity.animLayout.startAnimation(animation);
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(RunningAppInfo... appInfos) {
        updateProgress(appInfos);
    }
}
