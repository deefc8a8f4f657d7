/*
 * Background service that registers a battery-change receiver when started and unregisters it on
 * destroy; updateTemperature converts a Celsius reading to the unit chosen in preferences and
 * posts it as a custom status-bar notification. Preferences are loaded in onCreate, so
 * updateTemperature and showNotification rely on onCreate having run. Binding is not supported:
 * onBind throws.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

public class TempStatusService extends Service {

	/**
	 * Fixed id, so each new notification replaces the previous one instead of stacking.
	 */
	private static int notificationId = 1;
	private String temperatureUnit;
	/**
	 * Last value computed by updateTemperature, in the chosen unit.
	 */
	public float displayTemperature = 0f;
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	long lastCheckTime;
	long lastBroadcastTime;
	long lastAlertTime;
	float temperature;
	public NotificationManager notificationManager;
	private Context context;

	BroadcastReceiver batteryReceiver = new AutoCoolReceiver(this);

	@Override
	public IBinder onBind(Intent intent) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context=this;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferencesEditor = preferences.edit();
	}

	@Override
	public void onDestroy() {
		// Unregistering throws if the receiver was never registered, e.g. destroy without a start;
		// the error is logged and destruction continues.
		try{
		unregisterReceiver(batteryReceiver);
		}
		catch (Exception e){
			Log.e("onDestroy()",""+e.getMessage());
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// The sticky ACTION_BATTERY_CHANGED broadcast delivers the current battery state right
		// after registration.
		registerReceiver(batteryReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Only the 2 branch converts celsius, to Fahrenheit. A "tempunit" of 1, 0 (the
	 * default) or any other value keeps Celsius.
	 */
	public void updateTemperature(float celsius, Context context) {
		// convert and show it on appropriate unit
		int temperatureUnit = preferences.getInt("tempunit", 0);
		if (temperatureUnit == 1) {
			this.temperatureUnit = "°C";
			displayTemperature = celsius;
		} else if (temperatureUnit == 2) {
			this.temperatureUnit = "°F";
			displayTemperature = AudioUtils.toFahrenheit(celsius);
		} else {
			this.temperatureUnit = "°C";
			displayTemperature = celsius;
		}
		// call notification to show temp on statusBar
		showNotification(context, this.temperatureUnit + "", displayTemperature + "");
	}

	@SuppressWarnings("deprecation")
	public void showNotification(Context context, String unit, String temp) {

		long when = System.currentTimeMillis();
		String notificationMessage = "";
		// The ticker text is empty; the visible content comes from the custom RemoteViews layout
		// set below.
		Notification notification = new Notification(R.drawable.appicon, notificationMessage, when);
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_lay);

		// Auto-cancel removes the notification when tapped; vibration uses the system default.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		contentView.setTextViewText(R.id.tempText, "" + temp);
		contentView.setTextViewText(R.id.unitTxt, "" + unit);

		boolean checkSoundState=preferences.getBoolean("soundchk",true);
		AudioManager audioManager = AudioUtils.getAudioManager(context);

		// The notify sound plays only with a normal ringer and "soundchk" on (default true);
		// otherwise the sound is set to null.
		if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && checkSoundState)
			notification.sound = Uri
					.parse("android.resource://com.gallatia.phonemaster.cooler/raw/notify");
		else
			notification.sound = null;
		notification.contentView = contentView;
		// Tapping the notification opens Splash.
		Intent click = new Intent(context, Splash.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				click, Intent.FLAG_ACTIVITY_NEW_TASK);
		notification.contentIntent = pendingIntent;
		notificationManager.notify(notificationId, notification);
	}
}
