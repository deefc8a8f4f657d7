/*
 * Builds and runs the settings screen. It inflates a layout themed from the stored
 * "ColorSelection" colour, sends every row to one click handler, and saves each choice in the
 * default SharedPreferences with a synchronous commit. initViews is the hub: it sets context,
 * prefs and every view field, so it must run before any other method. A colour pick calls it again
 * to re-inflate the whole screen under the new theme. The temperature unit is kept both in the
 * "tempunit" pref and in the static tempUnitFlag. The auto-cool threshold is stored as a Celsius
 * number and shown with matching Fahrenheit labels when needed.
 */
package com.gallatia.phonemaster.cooler;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.Calendar;

public class Setting extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {

	/**
	 * tempUnitFlag is shared by all instances: 1 means Celsius and 0 means Fahrenheit. It is the
	 * reverse of the stored "tempunit" pref, where 1 is Celsius and 2 is Fahrenheit.
	 * applyStoredTempUnit and the temUnitlay click keep both in step. adLoaded becomes 1 after the
	 * first onCreate and stays so for the life of the process.
	 */
	public static int tempUnitFlag = 1, adLoaded = 0;
	/**
	 * Row containers from activity_setting. initViews rebinds all of them on each call, so a
	 * reference kept from before a re-inflation points at views that are no longer on screen.
	 */
	private RelativeLayout backLayout, rateUsLayout, aboutUsLayout, moreAppsLayout, feedbackLayout, soundLayout, tempUnitLayout, headerLayout,
			degreeLayout, farronLayout, autoDetectLayout, ignorListLayout, blueColorLayout, purpleColorLayout, greenColorLayout,
			brownColorLayout, caynColorLayout, selectedColorLayout, selectColorLayout, amberColorLayout, pinkColorLayout, lightGreenColorLayout,
			greyColorLayout, blueGreyColorLayout, smartLockerLayout, autoColorChangeLayout, helpLayout;
	private CheckBox generalChk, soundChk, autoColorThemeChk, autoDetectBox;
	/**
	 * Mirrors the "autoDetectChk" pref; initViews restores it and enableAutoDetect checks it.
	 */
	CheckBox autoDetectChk;
	private TextView farronText, degreeText, titleText1, titleText2, moreAppsText, feedbackText, soundText, titleText3, tempText,
			smartLockerText, titleText4, autoChangeThemeText, selectColorText, autoDetectText, ignorListText, helpText;
	TextView tempValText;
	private ImageView blueTickImg, purpleTickImg, greenTickImg, brownTickImg, caynTickImg, transparentImg, amberTickImg, pinkTickImg,
			lightGreenTickImg, greyTickImg, blueGreyTickImg;
	/**
	 * This activity, assigned in initViews; prefs and prefsEditor come from the default
	 * SharedPreferences and are likewise null until initViews has run once.
	 */
	Context context;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Scratch holder reused in initViews for two booleans, first "soundchk" and then
	 * "autoDetectChk".
	 */
	private boolean flag;
	private String releaseVersion, deviceModel;
	public NotificationManager notificationManager;
	com.google.android.gms.ads.InterstitialAd interstitialAd;
	AdView bannerAd;
	/**
	 * Radio buttons of the threshold dialog, bound only when showTempPickerDialog runs, so
	 * clearTempRadioButtons needs that dialog to have been shown at least once.
	 */
	RadioButton radio32C, radio35C, radio38C, radio41C, radioTempNone;
	private LinearLayout multicolorLayout;
	/**
	 * Last value read by applyStoredTempUnit; 0 when "tempunit" was never stored.
	 */
	private int tempUnitMode;
	public int selectColorExpanded = 0;

	/**
	 * Paints the header with the primary colour and, on API 21 and up, tints the status and
	 * navigation bars with the dark colour. Adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
	 * the window draw those bar colours. The bar colours belong to the window, not the layout, so
	 * they stay when initViews calls setContentView again.
	 */
	public void applyThemeColors(int primaryColor, int darkColor) {
		headerLayout.setBackgroundColor(primaryColor);
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(darkColor);
			window.setNavigationBarColor(darkColor);
		}
	}

	/**
	 * Opens a title-less dialog that lists four thresholds plus an off choice, labels them in the
	 * current unit and pre-checks the radio that matches the stored threshold. Each row gets its
	 * own listener object holding this activity, the unit read here and the dialog, so the unit is
	 * fixed for as long as the dialog stays open.
	 */
	public void showTempPickerDialog() {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.select_item, null);

		TextView temp32Text = (TextView) view.findViewById(R.id.textView24);
		TextView temp35Text = (TextView) view.findViewById(R.id.textView25);
		TextView temp38Text = (TextView) view.findViewById(R.id.textView26);
		TextView temp41Text = (TextView) view.findViewById(R.id.textView27);

		// A missing "tempunit" reads as 1, so the labels default to Celsius; any value other than
		// 1 gets the Fahrenheit labels.
		int unit = prefs.getInt("tempunit", 1);
		if (unit == 1) {
			temp32Text.setText("32°C");
			temp35Text.setText("35°C");
			temp38Text.setText("38°C");
			temp41Text.setText("41°C");
		} else {
			// The threshold keeps its Celsius key and only the label changes, e.g. the row for 32
			// reads "90°F" and the row for 41 reads "105°F".
			temp32Text.setText("90°F");
			temp35Text.setText("95°F");
			temp38Text.setText("100°F");
			temp41Text.setText("105°F");
		}

		RelativeLayout temp32Layout = (RelativeLayout) view.findViewById(R.id.temp32CLay);
		RelativeLayout temp35Layout = (RelativeLayout) view.findViewById(R.id.temp35CLay);
		RelativeLayout temp38Layout = (RelativeLayout) view.findViewById(R.id.temp38CLay);
		RelativeLayout temp41Layout = (RelativeLayout) view.findViewById(R.id.temp41CLay);
		RelativeLayout tempNoneLayout = (RelativeLayout) view.findViewById(R.id.tempNonCLay);
		radio32C = (RadioButton) view.findViewById(R.id.radio32C);
		radio35C = (RadioButton) view.findViewById(R.id.radio35C);
		radio38C = (RadioButton) view.findViewById(R.id.radio38C);
		radio41C = (RadioButton) view.findViewById(R.id.radio41C);
		radioTempNone = (RadioButton) view.findViewById(R.id.radiotempNon);

		// The threshold is stored as 32, 35, 38 or 41; 0 (never set) or any other value checks the
		// off radio instead.
		int autoCoolTemp = prefs.getInt("autoCoolTempVal", 0);

		if (autoCoolTemp == 32) {
			radio32C.setChecked(true);
		} else if (autoCoolTemp == 35) {
			radio35C.setChecked(true);
		} else if (autoCoolTemp == 38) {
			radio38C.setChecked(true);
		} else if (autoCoolTemp == 41) {
			radio41C.setChecked(true);
		} else {
			radioTempNone.setChecked(true);
		}

		temp32Layout.setOnClickListener(new Temp32ClickListener(this, unit, dialog));
		temp35Layout.setOnClickListener(new Temp35ClickListener(this, unit, dialog));
		temp38Layout.setOnClickListener(new Temp38ClickListener(this, unit, dialog));
		temp41Layout.setOnClickListener(new Temp41ClickListener(this, unit, dialog));
		tempNoneLayout.setOnClickListener(new AutoCoolOffClickListener(this, dialog));

		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * Shows the about dialog. Its only wired control is dialogButton, whose listener receives the
	 * dialog so that it can close it.
	 */
	public void showAboutDialog() {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.alert_aboutus, null);

		TextView aboutTextOne = (TextView) view.findViewById(R.id.textView2);
		TextView aboutTextTwo = (TextView) view.findViewById(R.id.textView4);
		RelativeLayout dialogButton = (RelativeLayout) view.findViewById(R.id.dialogButton);
		dialogButton.setOnClickListener(new DialogDismissClickListener(this, dialog));

		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * Uses INVISIBLE rather than GONE, so each tick keeps its space and the swatches do not shift
	 * when one tick is shown again. The colour rows call this and then show one tick; auto colour
	 * mode calls it and shows none.
	 */
	public void hideAllTickImages() {
		blueTickImg.setVisibility(View.INVISIBLE);
		purpleTickImg.setVisibility(View.INVISIBLE);
		brownTickImg.setVisibility(View.INVISIBLE);
		greenTickImg.setVisibility(View.INVISIBLE);
		caynTickImg.setVisibility(View.INVISIBLE);
		amberTickImg.setVisibility(View.INVISIBLE);
		pinkTickImg.setVisibility(View.INVISIBLE);
		lightGreenTickImg.setVisibility(View.INVISIBLE);
		greyTickImg.setVisibility(View.INVISIBLE);
		blueGreyTickImg.setVisibility(View.INVISIBLE);
	}

	/**
	 * Reads "tempunit", fills the matching unit button with the theme colour, greys the other one
	 * and writes the unit back, so the pref is set after every call. It sets tempUnitFlag to 1 for
	 * Celsius and 0 for Fahrenheit; the temUnitlay click relies on the flag and the pref agreeing.
	 */
	public void applyStoredTempUnit() {
		tempUnitMode = prefs.getInt("tempunit", 0);
		if (tempUnitMode == 1) {

			applyDegreeLayoutColor();
			degreeText.setTextColor(getResources().getColor(R.color.listitem));
			farronLayout.setBackgroundColor(getResources().getColor(R.color.disable));
			farronText.setTextColor(getResources().getColor(R.color.blackcolor));

			prefsEditor.putInt("tempunit", 1);
			prefsEditor.commit();
			tempUnitFlag = 1;
		} else if (tempUnitMode == 2) {

			applyFarronLayoutColor();
			farronText.setTextColor(getResources().getColor(R.color.listitem));
			degreeLayout.setBackgroundColor(getResources().getColor(R.color.disable));
			degreeText.setTextColor(getResources().getColor(R.color.blackcolor));

			prefsEditor.putInt("tempunit", 2);
			prefsEditor.commit();
			tempUnitFlag = 0;
		} else {

			// A missing or unknown value, such as 0 on first run, is treated as Celsius and stored
			// as 1, so later reads agree whatever default they pass.
			applyDegreeLayoutColor();
			degreeText.setTextColor(getResources().getColor(R.color.listitem));
			farronLayout.setBackgroundColor(getResources().getColor(R.color.disable));
			farronText.setTextColor(getResources().getColor(R.color.blackcolor));

			prefsEditor.putInt("tempunit", 1);
			prefsEditor.commit();
			tempUnitFlag = 1;
		}
	}

	/**
	 * Fills the Celsius button with the colour named by "ColorSelection". Matching ignores case,
	 * but the names must be spelled as onClick stores them: "cayn" maps to the cyan colour, and
	 * any unknown name falls back to colorPrimary, as blue does.
	 */
	public void applyDegreeLayoutColor() {
		String color = prefs.getString("ColorSelection", "blue");
		if (color.equalsIgnoreCase("blue")) {
			degreeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		} else if (color.equalsIgnoreCase("purple")) {
			degreeLayout.setBackgroundColor(getResources().getColor(R.color.purple));
		} else if (color.equalsIgnoreCase("green")) {
			degreeLayout.setBackgroundColor(getResources().getColor(R.color.green));
		} else if (color.equalsIgnoreCase("brown")) {
			degreeLayout.setBackgroundColor(getResources().getColor(R.color.brown));
		} else if (color.equalsIgnoreCase("cayn")) {
			degreeLayout.setBackgroundColor(getResources().getColor(R.color.cyan));
		} else if (color.equalsIgnoreCase("amber")) {
			degreeLayout.setBackgroundColor(getResources().getColor(R.color.amber));
		} else if (color.equalsIgnoreCase("pink")) {
			degreeLayout.setBackgroundColor(getResources().getColor(R.color.pink));
		} else if (color.equalsIgnoreCase("lightgreen")) {
			degreeLayout.setBackgroundColor(getResources().getColor(R.color.lightGreen));
		} else if (color.equalsIgnoreCase("grey")) {
			degreeLayout.setBackgroundColor(getResources().getColor(R.color.grey));
		} else if (color.equalsIgnoreCase("bluegrey")) {
			degreeLayout.setBackgroundColor(getResources().getColor(R.color.blueGrey));
		} else {
			degreeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		}
	}

	/**
	 * Goes to CoolingTips with a right-push animation and finishes, the same as the on-screen back
	 * row, so this screen does not stay on the back stack.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(context, CoolingTips.class));
		// overridePendingTransition applies to the transition just started, so it must follow
		// startActivity.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		finish();
	}

	@Override
	public void onClick(View view) {
		// One handler for every row: initViews registers this activity as the listener of each,
		// and the view id picks the action.
		switch (view.getId()) {
		case R.id.backlay:
			startActivity(new Intent(context, CoolingTips.class));
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			finish();
			break;
		case R.id.feedbackLay:
			// Sends a mail-type send intent. If no app can take it, startActivity throws and the
			// toast asks for an email app. The subject ends with the device model and the Android
			// release as "[model-release]".
			try {
				releaseVersion = android.os.Build.VERSION.RELEASE;
				deviceModel = android.os.Build.MODEL;
				Intent i = new Intent(android.content.Intent.ACTION_SEND);
				i.setType("message/rfc822");
				i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "feedback@cooler.example" });
				i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback - Smart Device Cooler 1.5.7 ["
						+ deviceModel + "-" + releaseVersion + "]");
				i.putExtra(android.content.Intent.EXTRA_TEXT, "");
				startActivity(i);
			} catch (Exception ex) {
				Toast.makeText(context, "Plz Install app for email", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.aboutuslay:
			showAboutDialog();
			break;
		case R.id.moreappsLay:
			startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=GallaTia&hl=en_GB")));
			break;
		case R.id.RateUslay:
			startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.gallatia.phonemaster.cooler")));
			break;
		case R.id.soundLay:
			// Flips the checkbox and stores the new state under "soundchk"; initViews reads it
			// back with a default of true.
			if (soundChk.isChecked()) {
				soundChk.setChecked(false);
				prefsEditor.putBoolean("soundchk", false);
				prefsEditor.commit();
			} else {
				soundChk.setChecked(true);
				prefsEditor.putBoolean("soundchk", true);
				prefsEditor.commit();
			}
			break;
		case R.id.temUnitlay:
			// The flip is driven by tempUnitFlag, not by re-reading the pref, so the flag must
			// already match "tempunit". initViews ensures this through applyStoredTempUnit.
			if (tempUnitFlag == 0) {
				
				applyDegreeLayoutColor();
				degreeText.setTextColor(getResources().getColor(R.color.listitem));
				farronLayout.setBackgroundColor(getResources().getColor(R.color.disable));
				farronText.setTextColor(getResources().getColor(R.color.blackcolor));

				prefsEditor.putInt("tempunit", 1);
				prefsEditor.commit();
				// Rewrites the threshold label in the new unit; a stored value outside the four
				// leaves the label as it was.
				int getAutoCoolTemp = prefs.getInt("autoCoolTempVal", 0);
				if (getAutoCoolTemp == 32) {
					tempValText.setText("32°C");
				} else if (getAutoCoolTemp == 35) {
					tempValText.setText("35°C");
				} else if (getAutoCoolTemp == 38) {
					tempValText.setText("38°C");
				} else if (getAutoCoolTemp == 41) {
					tempValText.setText("41°C");
				}
				tempUnitFlag = 1;

			} else {
				
				applyFarronLayoutColor();
				farronText.setTextColor(getResources().getColor(R.color.listitem));
				degreeLayout.setBackgroundColor(getResources().getColor(R.color.disable));
				degreeText.setTextColor(getResources().getColor(R.color.blackcolor));

				prefsEditor.putInt("tempunit", 2);
				prefsEditor.commit();
				// Same mapping in Fahrenheit: a stored 38, for example, shows "100°F".
				int getAutoCoolTemp = prefs.getInt("autoCoolTempVal", 0);
				if (getAutoCoolTemp == 32) {
					tempValText.setText("90°F");
				} else if (getAutoCoolTemp == 35) {
					tempValText.setText("95°F");
				} else if (getAutoCoolTemp == 38) {
					tempValText.setText("100°F");
				} else if (getAutoCoolTemp == 41) {
					tempValText.setText("105°F");
				}
				tempUnitFlag = 0;
			}
			break;

		case R.id.IgnorListLayout:
			// Each navigation row finishes this screen after starting the next one, and moving
			// forward uses the left-push animation.
			startActivity(new Intent(context, IgnorList.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			finish();
			break;

		case R.id.autoDetectLay:
			// The threshold is changed by the dialog's own row listeners, not by this handler.
			showTempPickerDialog();
			break;

		case R.id.blueColorLay:

			// Each colour row follows one order: paint the header and bars, store the name under
			// "ColorSelection" with a synchronous commit, then call initViews. The commit must
			// come first because initViews reads that pref to pick the theme, the tick and the
			// swatch colours.
			applyThemeColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));
			hideAllTickImages();
			blueTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about);
			prefsEditor.putString("ColorSelection", "blue");
			prefsEditor.commit();

			// initViews calls setContentView again, so every view field is rebound to a newly
			// inflated tree under the new theme. initViews then sets the tick, ripple and unit
			// buttons again from the stored name.
			applyStoredTempUnit();
			initViews();
			// Runs on the new tree after initViews, so the swatch shows this colour even where
			// initViews had greyed it for auto colour mode.
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

			break;

		case R.id.purpleColorLay:

			applyThemeColors(getResources().getColor(R.color.purple), getResources().getColor(R.color.darkpurple));
			hideAllTickImages();
			purpleTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_purple);
			prefsEditor.putString("ColorSelection", "purple");
			prefsEditor.commit();

			applyStoredTempUnit();
			initViews();
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.purple));

			break;

		case R.id.greenColorLay:

			applyThemeColors(getResources().getColor(R.color.green), getResources().getColor(R.color.darkgreen));
			hideAllTickImages();
			greenTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_green);
			prefsEditor.putString("ColorSelection", "green");
			prefsEditor.commit();

			applyStoredTempUnit();
			initViews();
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.green));

			break;

		case R.id.brownColorLay:

			applyThemeColors(context.getResources().getColor(R.color.brown), context.getResources().getColor(R.color.darkbrown));
			hideAllTickImages();
			brownTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_brown);
			prefsEditor.putString("ColorSelection", "brown");
			prefsEditor.commit();

			applyStoredTempUnit();
			initViews();
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.brown));
			break;

		case R.id.caynColorLay:

			applyThemeColors(context.getResources().getColor(R.color.cyan), context.getResources().getColor(R.color.darksyan));
			hideAllTickImages();
			caynTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_cayn);
			prefsEditor.putString("ColorSelection", "cayn");
			prefsEditor.commit();

			applyStoredTempUnit();
			initViews();
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.cyan));
			break;

		case R.id.amberColorLay:
			applyThemeColors(context.getResources().getColor(R.color.amber), context.getResources().getColor(R.color.darkAmber));
			hideAllTickImages();
			amberTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_amber);
			prefsEditor.putString("ColorSelection", "amber");
			prefsEditor.commit();

			applyStoredTempUnit();
			initViews();
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.amber));
			break;

		case R.id.pinkColorLay:
			applyThemeColors(getResources().getColor(R.color.pink), getResources().getColor(R.color.darkPink));
			hideAllTickImages();
			pinkTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_pink);
			prefsEditor.putString("ColorSelection", "pink");
			prefsEditor.commit();

			applyStoredTempUnit();
			initViews();
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.pink));
			break;

		case R.id.lightGreenColorLay:
			applyThemeColors(getResources().getColor(R.color.lightGreen), getResources().getColor(R.color.darkLightGrren));
			hideAllTickImages();
			purpleTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_lightgreen);
			prefsEditor.putString("ColorSelection", "lightgreen");
			prefsEditor.commit();

			applyStoredTempUnit();
			initViews();
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.lightGreen));
			break;

		case R.id.greyColorLay:
			applyThemeColors(getResources().getColor(R.color.grey), getResources().getColor(R.color.darkGrey));
			hideAllTickImages();
			greenTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_grey);
			prefsEditor.putString("ColorSelection", "grey");
			prefsEditor.commit();

			applyStoredTempUnit();
			initViews();
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.grey));
			break;

		case R.id.blueGreyColorLay:
			applyThemeColors(context.getResources().getColor(R.color.blueGrey), context.getResources().getColor(R.color.darkBlueGrey));
			hideAllTickImages();
			brownTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_bluegrey);
			prefsEditor.putString("ColorSelection", "bluegrey");
			prefsEditor.commit();

			applyStoredTempUnit();
			initViews();
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.blueGrey));
			break;

		// selectColorExpanded holds 0 or 1 for the palette's visibility. Wherever the palette is
		// closed (the auto colour row, each re-inflation by initViews) it goes back to 0.
		case R.id.selectColorLay:
			if (selectColorExpanded == 0) {
				multicolorLayout.setVisibility(View.VISIBLE);
				selectColorExpanded = 1;
			} else {
				multicolorLayout.setVisibility(View.GONE);
				selectColorExpanded = 0;
			}
			break;
		case R.id.HelpLay:
			Intent helpIntent = new Intent(context, Help.class);
			// Passes the integer 2 under the key spelled exactly as here.
			helpIntent.putExtra("checkPreviousSate", 2);
			startActivity(helpIntent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			finish();
			break;

		case R.id.autoColorChangeLay:
			// Toggles auto colour mode, stored under AudioUtils.AUTO_COLOR_THEME_KEY. Turning it
			// on greys the select-colour row, makes it unclickable, closes the palette and hides
			// every tick. Turning it off makes the row work again, and showSelectedColorTick
			// brings back the tick and swatch of the stored colour.
			if (autoColorThemeChk.isChecked()) {
				autoColorThemeChk.setChecked(false);
				prefsEditor.putBoolean(AudioUtils.AUTO_COLOR_THEME_KEY, false);
				prefsEditor.commit();
				selectColorText.setTextColor(getResources().getColor(R.color.blackcolor));
				transparentImg.setVisibility(View.GONE);
				multicolorLayout.setVisibility(View.GONE);
				selectColorLayout.setClickable(true);
				// showSelectedColorTick shows one tick and hides none; it relies on every tick
				// having been hidden when auto mode was switched on.
				showSelectedColorTick();
			} else {
				autoColorThemeChk.setChecked(true);
				prefsEditor.putBoolean(AudioUtils.AUTO_COLOR_THEME_KEY, true);
				prefsEditor.commit();
				selectColorText.setTextColor(getResources().getColor(R.color.disable));
				selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.disable));
				selectedColorLayout.setVisibility(View.VISIBLE);
				transparentImg.setVisibility(View.GONE);
				multicolorLayout.setVisibility(View.GONE);
				// With the row not clickable, the selectColorLay case cannot run, so the palette
				// stays shut while auto mode is on.
				selectColorLayout.setClickable(false);
				hideAllTickImages();
			}
			selectColorExpanded = 0;
			break;

		case R.id.smartLockerLay:
			startActivity(new Intent(Setting.this, LockScreenON.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			// Stores 3 in CoolingTips.lockerCaller before this activity finishes.
			CoolingTips.lockerCaller = 3;
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews does all inflation and binding; onCreate only adds the interstitial on top.
		initViews();

		// adLoaded is static, so the interstitial is created and requested once per process; later
		// instances leave interstitialAd null. SettingAdListener is given this activity.
		if (adLoaded == 0) {
			interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.interserial_id));
			interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
			interstitialAd.setAdListener(new SettingAdListener(this));
			adLoaded = 1;
		}
	}


	/**
	 * Same mapping as applyDegreeLayoutColor, for the Fahrenheit button. The two must stay in step
	 * so that whichever unit is active shows the theme colour.
	 */
	public void applyFarronLayoutColor() {
		
		String color = prefs.getString("ColorSelection", "blue");

		if (color.equalsIgnoreCase("blue")) {
			farronLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		} else if (color.equalsIgnoreCase("purple")) {
			farronLayout.setBackgroundColor(getResources().getColor(R.color.purple));
		} else if (color.equalsIgnoreCase("green")) {
			farronLayout.setBackgroundColor(getResources().getColor(R.color.green));
		} else if (color.equalsIgnoreCase("brown")) {
			farronLayout.setBackgroundColor(getResources().getColor(R.color.brown));
		} else if (color.equalsIgnoreCase("cayn")) {
			farronLayout.setBackgroundColor(getResources().getColor(R.color.cyan));
		} else if (color.equalsIgnoreCase("amber")) {
			farronLayout.setBackgroundColor(getResources().getColor(R.color.amber));
		} else if (color.equalsIgnoreCase("pink")) {
			farronLayout.setBackgroundColor(getResources().getColor(R.color.pink));
		} else if (color.equalsIgnoreCase("lightgreen")) {
			farronLayout.setBackgroundColor(getResources().getColor(R.color.lightGreen));
		} else if (color.equalsIgnoreCase("grey")) {
			farronLayout.setBackgroundColor(getResources().getColor(R.color.grey));
		} else if (color.equalsIgnoreCase("bluegrey")) {
			farronLayout.setBackgroundColor(getResources().getColor(R.color.blueGrey));
		} else {
			farronLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		}
	}

	/**
	 * Binds everything the other methods use and brings the screen in line with the stored prefs.
	 * It can run many times: onCreate calls it once and each colour pick calls it again. Each run
	 * inflates a new layout, rebinds every field, registers the listeners again and reloads the
	 * banner ad.
	 */
	public void initViews() {

		context = Setting.this;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// The editor is shared by every writer in this class; each write is followed by commit,
		// which saves synchronously before returning.
		prefsEditor = prefs.edit();

		// Set theme......
		String color = prefs.getString("ColorSelection", "blue");
		// The theme is set before setContentView because it only affects views inflated after it.
		// A missing pref reads as "blue", and an unknown name gets the default AppTheme.
		if (!color.equals("") && color != null) {
			if (color.equalsIgnoreCase("purple")) {
				context.setTheme(R.style.AppThemepurple);
			} else if (color.equalsIgnoreCase("blue")) {
				context.setTheme(R.style.AppTheme);
			} else if (color.equalsIgnoreCase("brown")) {
				context.setTheme(R.style.AppThemebrown);
			} else if (color.equalsIgnoreCase("cayn")) {
				context.setTheme(R.style.AppThemecyan);
			} else if (color.equalsIgnoreCase("green")) {
				context.setTheme(R.style.AppThemegreen);
			} else if (color.equalsIgnoreCase("amber")) {
				context.setTheme(R.style.AppThemeAmber);
			} else if (color.equalsIgnoreCase("pink")) {
				context.setTheme(R.style.AppThemePink);
			} else if (color.equalsIgnoreCase("lightgreen")) {
				context.setTheme(R.style.AppThemeLightGreen);
			} else if (color.equalsIgnoreCase("grey")) {
				context.setTheme(R.style.AppThemeGrey);
			} else if (color.equalsIgnoreCase("bluegrey")) {
				context.setTheme(R.style.AppThemeBlueGrey);
			} else {
				context.setTheme(R.style.AppTheme);
			}
		}
		setContentView(R.layout.activity_setting);

		backLayout = (RelativeLayout) findViewById(R.id.backlay);
		rateUsLayout = (RelativeLayout) findViewById(R.id.RateUslay);
		aboutUsLayout = (RelativeLayout) findViewById(R.id.aboutuslay);
		generalChk = (CheckBox) findViewById(R.id.checkBox);
		autoDetectChk = (CheckBox) findViewById(R.id.autoDetectChk);
		autoColorThemeChk = (CheckBox) findViewById(R.id.autoColorThemeChk);
		moreAppsLayout = (RelativeLayout) findViewById(R.id.moreappsLay);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLay);
		soundLayout = (RelativeLayout) findViewById(R.id.soundLay);
		tempUnitLayout = (RelativeLayout) findViewById(R.id.temUnitlay);
		headerLayout = (RelativeLayout) findViewById(R.id.headerlayout);
		autoDetectLayout = (RelativeLayout) findViewById(R.id.autoDetectLay);
		ignorListLayout = (RelativeLayout) findViewById(R.id.IgnorListLayout);
		helpLayout = (RelativeLayout) findViewById(R.id.HelpLay);
		smartLockerLayout = (RelativeLayout) findViewById(R.id.smartLockerLay);
		autoColorChangeLayout = (RelativeLayout) findViewById(R.id.autoColorChangeLay);

		farronLayout = (RelativeLayout) findViewById(R.id.farronLay);
		degreeLayout = (RelativeLayout) findViewById(R.id.degreeLay);
		farronText = (TextView) findViewById(R.id.faroonTxt);
		degreeText = (TextView) findViewById(R.id.degreeTxt);
		titleText1 = (TextView) findViewById(R.id.textView10);
		titleText2 = (TextView) findViewById(R.id.textView11);
		moreAppsText = (TextView) findViewById(R.id.moreappTxt);
		feedbackText = (TextView) findViewById(R.id.feedbackTxt);
		soundText = (TextView) findViewById(R.id.soundTxt);
		titleText3 = (TextView) findViewById(R.id.textView15);
		tempText = (TextView) findViewById(R.id.temptxt);
		titleText4 = (TextView) findViewById(R.id.textView8);
		selectColorText = (TextView) findViewById(R.id.selectcolorTxt);
		autoDetectText = (TextView) findViewById(R.id.autoDetectTxt);
		ignorListText = (TextView) findViewById(R.id.ignorListTxt);
		helpText = (TextView) findViewById(R.id.helpTxt);
		tempValText = (TextView) findViewById(R.id.tempValTxt);
		smartLockerText = (TextView) findViewById(R.id.smartLockerTxt);
		autoChangeThemeText = (TextView) findViewById(R.id.autoChangeThemeTxt);

		blueTickImg = (ImageView) findViewById(R.id.blueTickImg);
		purpleTickImg = (ImageView) findViewById(R.id.purpleTickImg);
		greenTickImg = (ImageView) findViewById(R.id.greenTickImg);
		brownTickImg = (ImageView) findViewById(R.id.brownTickImg);
		caynTickImg = (ImageView) findViewById(R.id.caynTickImg);
		transparentImg = (ImageView) findViewById(R.id.transparentImg);
		amberTickImg = (ImageView) findViewById(R.id.amberTickImg);
		pinkTickImg = (ImageView) findViewById(R.id.pinkTickImg);
		lightGreenTickImg = (ImageView) findViewById(R.id.lightGreenTickImg);
		greyTickImg = (ImageView) findViewById(R.id.greyTickImg);
		blueGreyTickImg = (ImageView) findViewById(R.id.blueGreyTickImg);

		multicolorLayout = (LinearLayout) findViewById(R.id.MulticolorLay);
		selectedColorLayout = (RelativeLayout) findViewById(R.id.selectedColorLay);
		selectColorLayout = (RelativeLayout) findViewById(R.id.selectColorLay);

		blueColorLayout = (RelativeLayout) findViewById(R.id.blueColorLay);
		purpleColorLayout = (RelativeLayout) findViewById(R.id.purpleColorLay);
		greenColorLayout = (RelativeLayout) findViewById(R.id.greenColorLay);
		brownColorLayout = (RelativeLayout) findViewById(R.id.brownColorLay);
		caynColorLayout = (RelativeLayout) findViewById(R.id.caynColorLay);
		amberColorLayout = (RelativeLayout) findViewById(R.id.amberColorLay);
		pinkColorLayout = (RelativeLayout) findViewById(R.id.pinkColorLay);
		lightGreenColorLayout = (RelativeLayout) findViewById(R.id.lightGreenColorLay);
		greyColorLayout = (RelativeLayout) findViewById(R.id.greyColorLay);
		blueGreyColorLayout = (RelativeLayout) findViewById(R.id.blueGreyColorLay);

		// Restores the threshold label. Here a missing "tempunit" reads as 1 (Celsius), which
		// matches what applyStoredTempUnit writes. A threshold of 0 or any value outside the four
		// leaves the label with the layout's own text.
		int getAutoCoolTemp = prefs.getInt("autoCoolTempVal", 0);
		int unit = prefs.getInt("tempunit", 1);
		if (unit == 1) {
			if (getAutoCoolTemp == 32) {
				tempValText.setText("32°C");
			} else if (getAutoCoolTemp == 35) {
				tempValText.setText("35°C");
			} else if (getAutoCoolTemp == 38) {
				tempValText.setText("38°C");
			} else if (getAutoCoolTemp == 41) {
				tempValText.setText("41°C");
			}
		} else {
			if (getAutoCoolTemp == 32) {
				tempValText.setText("90°F");
			} else if (getAutoCoolTemp == 35) {
				tempValText.setText("95°F");
			} else if (getAutoCoolTemp == 38) {
				tempValText.setText("100°F");
			} else if (getAutoCoolTemp == 41) {
				tempValText.setText("105°F");
			}
		}

		if (selectColorExpanded == 0) {
			multicolorLayout.setVisibility(View.GONE);
		} else {
			multicolorLayout.setVisibility(View.VISIBLE);
		}

		// A NullPointerException here is printed and swallowed: the setTypeface calls after the
		// failing one are skipped and the screen still loads.
		try {
			titleText1.setTypeface(AppAnaylatics.appTypeface);
			titleText2.setTypeface(AppAnaylatics.appTypeface);
			moreAppsText.setTypeface(AppAnaylatics.appTypeface);
			feedbackText.setTypeface(AppAnaylatics.appTypeface);
			titleText3.setTypeface(AppAnaylatics.appTypeface);
			tempText.setTypeface(AppAnaylatics.appTypeface);
			titleText4.setTypeface(AppAnaylatics.appTypeface);
			soundText.setTypeface(AppAnaylatics.appTypeface);
			selectColorText.setTypeface(AppAnaylatics.appTypeface);
			autoDetectText.setTypeface(AppAnaylatics.appTypeface);
			ignorListText.setTypeface(AppAnaylatics.appTypeface);
			helpText.setTypeface(AppAnaylatics.appTypeface);
			smartLockerText.setTypeface(AppAnaylatics.appTypeface);
			autoChangeThemeText.setTypeface(AppAnaylatics.appTypeface);
		} catch (NullPointerException exc) {
			exc.printStackTrace();
		}

		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Shows the tick, ripple and swatch for the stored colour and paints the bars through
		// applyThemeColors; unknown names get the blue set.
		String whichColor = prefs.getString("ColorSelection", "blue");
		if (whichColor.equalsIgnoreCase("blue")) {
			applyThemeColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));
			blueTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		} else if (whichColor.equalsIgnoreCase("purple")) {
			applyThemeColors(getResources().getColor(R.color.purple), getResources().getColor(R.color.darkpurple));
			purpleTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_purple);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.purple));
		} else if (whichColor.equalsIgnoreCase("green")) {
			applyThemeColors(getResources().getColor(R.color.green), getResources().getColor(R.color.darkgreen));
			greenTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_green);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.green));
		} else if (whichColor.equalsIgnoreCase("brown")) {
			applyThemeColors(context.getResources().getColor(R.color.brown), context.getResources().getColor(R.color.darkbrown));
			brownTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_brown);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.brown));
		} else if (whichColor.equalsIgnoreCase("cayn")) {
			applyThemeColors(context.getResources().getColor(R.color.cyan), context.getResources().getColor(R.color.darksyan));
			caynTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_cayn);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.cyan));
		} else if (whichColor.equalsIgnoreCase("amber")) {
			applyThemeColors(getResources().getColor(R.color.amber), getResources().getColor(R.color.darkAmber));
			amberTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_amber);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.amber));
		} else if (whichColor.equalsIgnoreCase("pink")) {
			applyThemeColors(getResources().getColor(R.color.pink), getResources().getColor(R.color.darkPink));
			pinkTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_pink);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.pink));
		} else if (whichColor.equalsIgnoreCase("lightgreen")) {
			applyThemeColors(getResources().getColor(R.color.lightGreen), getResources().getColor(R.color.darkLightGrren));
			lightGreenTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_lightgreen);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.lightGreen));
		} else if (whichColor.equalsIgnoreCase("grey")) {
			applyThemeColors(context.getResources().getColor(R.color.grey), context.getResources().getColor(R.color.darkGrey));
			greyTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_grey);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.grey));
		} else if (whichColor.equalsIgnoreCase("bluegrey")) {
			applyThemeColors(context.getResources().getColor(R.color.blueGrey), context.getResources().getColor(R.color.darkBlueGrey));
			blueGreyTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about_bluegrey);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.blueGrey));
		} else {
			applyThemeColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));
			blueTickImg.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.ripple_effect_about);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		}

		// Also makes tempUnitFlag match the pref before any temUnitlay click can read it.
		applyStoredTempUnit();

		soundChk = (CheckBox) findViewById(R.id.soundchk);

		// "soundchk" defaults to true, so sound starts checked on first run.
		flag = prefs.getBoolean("soundchk", true);

		if (flag) {
			soundChk.setChecked(true);
		} else {
			soundChk.setChecked(false);
		}

		autoDetectBox = (CheckBox) findViewById(R.id.autoDetectChk);

		// Only the checkbox is restored. No alarm is scheduled here; within this class,
		// scheduleTempReminder runs only through enableAutoDetect.
		flag = prefs.getBoolean("autoDetectChk", false);

		if (flag) {
			autoDetectChk.setChecked(true);
		} else {
			autoDetectChk.setChecked(false);
		}

		// Every row here goes to onClick; the dialog rows use their own listener objects instead.
		backLayout.setOnClickListener(this);
		rateUsLayout.setOnClickListener(this);
		aboutUsLayout.setOnClickListener(this);
		moreAppsLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		soundLayout.setOnClickListener(this);
		tempUnitLayout.setOnClickListener(this);
		autoDetectLayout.setOnClickListener(this);
		ignorListLayout.setOnClickListener(this);

		blueColorLayout.setOnClickListener(this);
		purpleColorLayout.setOnClickListener(this);
		greenColorLayout.setOnClickListener(this);
		brownColorLayout.setOnClickListener(this);
		caynColorLayout.setOnClickListener(this);

		amberColorLayout.setOnClickListener(this);
		pinkColorLayout.setOnClickListener(this);
		lightGreenColorLayout.setOnClickListener(this);
		greyColorLayout.setOnClickListener(this);
		blueGreyColorLayout.setOnClickListener(this);

		selectColorLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
		smartLockerLayout.setOnClickListener(this);
		autoColorChangeLayout.setOnClickListener(this);

		// Both branches write back the value just read, so the key is stored explicitly either
		// way, and both close the palette.
		if (prefs.getBoolean(AudioUtils.AUTO_COLOR_THEME_KEY, false)) {
			autoColorThemeChk.setChecked(true);
			prefsEditor.putBoolean(AudioUtils.AUTO_COLOR_THEME_KEY, true);
			prefsEditor.commit();
			selectColorText.setTextColor(getResources().getColor(R.color.disable));
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.disable));
			selectedColorLayout.setVisibility(View.VISIBLE);
			transparentImg.setVisibility(View.GONE);
			multicolorLayout.setVisibility(View.GONE);
			selectColorLayout.setClickable(false);
			hideAllTickImages();
		} else {
			autoColorThemeChk.setChecked(false);
			prefsEditor.putBoolean(AudioUtils.AUTO_COLOR_THEME_KEY, false);
			prefsEditor.commit();
			selectColorText.setTextColor(getResources().getColor(R.color.blackcolor));
			transparentImg.setVisibility(View.GONE);
			multicolorLayout.setVisibility(View.GONE);
			selectColorLayout.setClickable(true);
			showSelectedColorTick();
		}
		selectColorExpanded = 0;

		// The banner is requested again each time initViews runs, including after every colour
		// pick; SettingAdShowListener receives this activity.
		bannerAd = (AdView) findViewById(R.id.banner_ad);
		bannerAd.setAdListener(new SettingAdShowListener(this));
		bannerAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

	}

	/**
	 * Schedules a repeating broadcast to NotificationReceiver, first 15 minutes from now and then
	 * every fifteen minutes. RTC uses wall-clock time and does not wake the device, so an alarm
	 * that falls due while it sleeps is delivered when it next wakes.
	 */
	public void scheduleTempReminder() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MINUTE, 15);
		Intent intent;
		AlarmManager alarmManager;
		PendingIntent pendingIntent;
		intent = new Intent(context, NotificationReceiver.class);
		// Request code 0 with the same intent resolves to the same PendingIntent on every call, so
		// AlarmManager replaces the earlier alarm instead of adding a second one.
		pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);
	}

	/**
	 * Unchecks the four threshold radios and leaves radioTempNone as it is. The fields must
	 * already have been bound by showTempPickerDialog, or the first call throws a
	 * NullPointerException.
	 */
	public void clearTempRadioButtons() {
		radio32C.setChecked(false);
		radio35C.setChecked(false);
		radio38C.setChecked(false);
		radio41C.setChecked(false);
	}

	/**
	 * Checks the box, stores true and then schedules the reminder. Calling it again stores true
	 * once more and replaces the alarm rather than doubling it.
	 */
	public void enableAutoDetect() {
		autoDetectChk.setChecked(true);
		prefsEditor.putBoolean("autoDetectChk", true);
		prefsEditor.commit();
		scheduleTempReminder();
	}

	/**
	 * Shows the tick and swatch colour for the stored "ColorSelection". It makes one tick visible
	 * and hides none, so a caller must hide the others first where that matters. Unknown names
	 * fall back to blue.
	 */
	public void showSelectedColorTick() {
		String whichColor = prefs.getString("ColorSelection", "blue");
		if (whichColor.equalsIgnoreCase("blue")) {
			blueTickImg.setVisibility(View.VISIBLE);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		} else if (whichColor.equalsIgnoreCase("purple")) {
			purpleTickImg.setVisibility(View.VISIBLE);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.purple));
		} else if (whichColor.equalsIgnoreCase("green")) {
			greenTickImg.setVisibility(View.VISIBLE);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.green));
		} else if (whichColor.equalsIgnoreCase("brown")) {
			brownTickImg.setVisibility(View.VISIBLE);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.brown));
		} else if (whichColor.equalsIgnoreCase("cayn")) {
			caynTickImg.setVisibility(View.VISIBLE);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.cyan));
		} else if (whichColor.equalsIgnoreCase("amber")) {
			amberTickImg.setVisibility(View.VISIBLE);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.amber));
		} else if (whichColor.equalsIgnoreCase("pink")) {
			pinkTickImg.setVisibility(View.VISIBLE);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.pink));
		} else if (whichColor.equalsIgnoreCase("lightgreen")) {
			lightGreenTickImg.setVisibility(View.VISIBLE);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.lightGreen));
		} else if (whichColor.equalsIgnoreCase("grey")) {
			greyTickImg.setVisibility(View.VISIBLE);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.grey));
		} else if (whichColor.equalsIgnoreCase("bluegrey")) {
			blueGreyTickImg.setVisibility(View.VISIBLE);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.blueGrey));
		} else {
			blueTickImg.setVisibility(View.VISIBLE);
			selectedColorLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		}
	}
}
