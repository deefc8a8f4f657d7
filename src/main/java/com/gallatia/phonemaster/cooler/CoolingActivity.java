/*
 * Shows a phone cooling screen. On creation it picks a theme from a stored colour choice, inflates
 * the layout, binds views, loads banner and interstitial ads and two sounds, shows the saved
 * temperature, and lists the running processes held statically in MainActivity. Pressing the cool
 * button kills every selected process in that shared list, records the time in default
 * SharedPreferences, and posts a chain of delayed runnables that run the animation sequence over
 * about fifteen seconds. setupViews must run before any click, because it fills every view field,
 * the preferences editor and the ActivityManager that onClick uses. Back and the done button both
 * move on to CoolingTips, and exit just finishes.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.john.waveview.WaveView;
import com.melnykov.fab.FloatingActionButton;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;

/**
 * A single onClick serves the exit, done, cool and saver views by switching on their ids.
 */
public class CoolingActivity extends Activity implements View.OnClickListener
{
	private RecyclerView mainList;
	Context context;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	AdView adsBanner, adsBannerSecond;
	InterstitialAd interstitialAd;
	/**
	 * This is static, so it lasts for the whole process: only the first instance in a process
	 * loads an interstitial, and later instances leave interstitialAd null.
	 */
	public static int interstitialShown = 0;
	public float temperature = 0;
	String usedMemoryPercentText;

	int progressPercent = 0;
	/**
	 * Set from the size of the shared process list in setupViews; onClick reads it to decide
	 * whether a cooling run can start.
	 */
	public int appCount = 0;
	/**
	 * Holds the number of entries removed by the last cooling run, and is shown as "N killed".
	 */
	public int killedCount = 0;

	/**
	 * A stored value of 2 selects Fahrenheit; any other value, including the default 0, shows
	 * Celsius.
	 */
	private int tempUnit;
	WaveView waveView;
	private TextView tempText;
	private TextView unitText;
	TextView coolingLabel;
	TextView percentText;
	private TextView subPercentText;
	private TextView subPercentSecondText;
	private TextView titleText;
	RelativeLayout coolingBottomLayout;
	TextView coolingTipText;
	TextView appsSizeKilledText;
	ImageView tickImageView;
	ImageView snowImage;
	private TextView lastCooledText;

	private RelativeLayout subHeaderLayout;
	private RelativeLayout headerLayout;
	ImageView saverImage;

	RelativeLayout fadeOutLayout;
	RelativeLayout growLayout;
	RelativeLayout upwardLayout;

	Animation rotateAnim;
	Animation topToFixAnim;
	Animation pushRightAnim;
	Animation shakingAnim;
	Animation bottomTopAnim;
	Animation growAnim;
	Animation fadeOutAnim;
	private ImageView shadowImage;
	float totalMemory;
	FloatingActionButton coolButton;

	private ImageView appImage1, appImage2, appImage3, appImage4;
	RunningAppAdapter adapter;
	/**
	 * Each of these runnables takes this activity, so it can drive the views and fields declared
	 * above.
	 */
	final Runnable pulseRunnable = new PulseRunnable(this);
	boolean firstRun = true;
	Handler handler = new Handler();
	float usedMemory;
	float usedMemoryPercent;

	Animation shrinkAnim;
	Animation pulseAnim;
	Animation fadeInAnim;
	Animation fromPosToUpAnim;
	boolean soundEnabled;
	ImageView leftTopStar, leftBottomStar, rightTopStar, rightBottomStar, imageView10;
	RelativeLayout firstLayout, secondLayout;

	boolean progressRunning;
	final Runnable progressRunnable = new CoolingProgressRunnable(this);

	MediaPlayer waterSound;
	MediaPlayer fanSound;

	/**
	 * Reads only the first line of /proc/meminfo, splits it on whitespace and takes the second
	 * token as kilobytes. For example, "MemTotal:   3946512 kB" gives 3946512 / 1024 = 3854 MB
	 * with integer division. The result also goes into totalMemory. An IOException leaves the
	 * return value at -1; only that exception is caught, so a line that does not parse as expected
	 * throws out of the method.
	 */
	public float getTotalMemory()
	{
		String str1 = "/proc/meminfo";
		String str2="";
		String[] arrayOfString;
		float initial_memory = -1;
		try
		{
			FileReader localFileReader = new FileReader(str1);
			BufferedReader localBufferedReader = new BufferedReader(
					localFileReader, 8192);
			str2 = localBufferedReader.readLine();//meminfo

			arrayOfString = str2.split("\\s+");
			for (String num : arrayOfString)
			{
			}
			//total Memory
			totalMemory=(Integer.valueOf(arrayOfString[1])).intValue() / 1024;
			//value convert to MB
			initial_memory = totalMemory;
			localBufferedReader.close();

		} catch (IOException e)
		{
		}
		return initial_memory;
	}

	public Date toDate(long timestamp) {
		long i = timestamp * 1000;
		return new Date(i);
	}

	/**
	 * Only the dark colour is applied, to both the status bar and the navigation bar. Below API 21
	 * the method does nothing.
	 */
	public void setBarColors(int colorPrimary,int colorPrimaryDark){
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
		{
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(colorPrimaryDark);
			window.setNavigationBarColor(colorPrimaryDark);
		}
	}

	/**
	 * availMem is in bytes; dividing by 1048576 (1024 * 1024) truncates it to whole megabytes.
	 */
	public long getAvailableMemory()
	{
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) getSystemService(
				ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);
		long availableMegs = mi.availMem / 1048576L;
		return availableMegs;
	}

	public void setupViews(){

		context = this;
		// The editor is kept as a field so that onClick and the one-time flags below can write
		// through it.
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefsEditor = prefs.edit();

		long timeStart = prefs.getLong("time", 0);
		long timeStopped = System.currentTimeMillis();
		long duration = timeStopped - timeStart;

		String ColorSelection = prefs.getString("ColorSelection", "blue");

		if (!ColorSelection.equals("") && ColorSelection != null)
		{
			if (ColorSelection.equalsIgnoreCase("purple"))
			{
				context.setTheme(R.style.AppThemepurple);
			} else if (ColorSelection.equalsIgnoreCase("blue"))
			{
				context.setTheme(R.style.AppTheme);
			} else if (ColorSelection.equalsIgnoreCase("brown"))
			{
				context.setTheme(R.style.AppThemebrown);
			} else if (ColorSelection.equalsIgnoreCase("cayn"))
			{
				context.setTheme(R.style.AppThemecyan);
			} else if (ColorSelection.equalsIgnoreCase("green"))
			{
				context.setTheme(R.style.AppThemegreen);
			} else if (ColorSelection.equalsIgnoreCase("amber"))
			{
				context.setTheme(R.style.AppThemeAmber);
			} else if (ColorSelection.equalsIgnoreCase("pink"))
			{
				context.setTheme(R.style.AppThemePink);
			} else if (ColorSelection.equalsIgnoreCase("lightgreen"))
			{
				context.setTheme(R.style.AppThemeLightGreen);
			} else if (ColorSelection.equalsIgnoreCase("grey"))
			{
				context.setTheme(R.style.AppThemeGrey);
			} else if (ColorSelection.equalsIgnoreCase("bluegrey"))
			{
				context.setTheme(R.style.AppThemeBlueGrey);
			} else
			{
				context.setTheme(R.style.AppTheme);
			}
		}

		setContentView(R.layout.activity_cooling);
		context = this;

		/*Info Dialog*/
		boolean isShowInstruction = prefs.getBoolean("CheckAppState", true);
		if (isShowInstruction)
		{
			showInfoDialog();
			prefsEditor.putBoolean("CheckAppState", false).commit();
		}
		shadowImage = (ImageView) findViewById(R.id.shadowimg);
		appImage1 = (ImageView) findViewById(R.id.appImg1);
		appImage2 = (ImageView) findViewById(R.id.appImg2);
		appImage3 = (ImageView) findViewById(R.id.appImg3);
		appImage4 = (ImageView) findViewById(R.id.appImg4);
		tickImageView = (ImageView) findViewById(R.id.tickImg);

		leftTopStar = (ImageView) findViewById(R.id.leftTopStar);
		leftBottomStar = (ImageView) findViewById(R.id.leftBottomStar);
		rightTopStar = (ImageView) findViewById(R.id.rightTopStar);
		rightBottomStar = (ImageView) findViewById(R.id.rightBottomStar);
		imageView10 = (ImageView) findViewById(R.id.imageView10);

		fadeOutLayout = (RelativeLayout) findViewById(R.id.fadeOutLay);
		growLayout = (RelativeLayout) findViewById(R.id.growLay);
		upwardLayout = (RelativeLayout) findViewById(R.id.UpwardLay);

		mainList = (RecyclerView) findViewById(R.id.mainlist);
		mainList.setLayoutManager(new LinearLayoutManager(context));
		coolButton = (FloatingActionButton) findViewById(R.id.coolbtn);

		tempText = (TextView) findViewById(R.id.TempTxt);
		unitText = (TextView) findViewById(R.id.textView2);
		percentText = (TextView) findViewById(R.id.percentTxt);
		waveView = (WaveView) findViewById(R.id.wave_view);
		subHeaderLayout = (RelativeLayout) findViewById(R.id.subHeaderLay);
		headerLayout = (RelativeLayout) findViewById(R.id.headerlay);
		coolingLabel = (TextView) findViewById(R.id.coolTxt);
		subPercentText = (TextView) findViewById(R.id.subpercent);
		subPercentSecondText = (TextView) findViewById(R.id.subpercent);
		titleText = (TextView) findViewById(R.id.textView);
		coolingTipText = (TextView) findViewById(R.id.coolingtipTxt);
		appsSizeKilledText = (TextView) findViewById(R.id.AppsSizeKilled);
		lastCooledText = (TextView) findViewById(R.id.LastCooledTxt);
		snowImage = (ImageView) findViewById(R.id.snowImg);
		// The done and exit buttons are bound here, before the colour chain below sets their
		// backgrounds and before the click listeners are attached.
		doneButton = (Button) findViewById(R.id.doneBtn);
		exitButton = (Button) findViewById(R.id.exitBtn);
		saverImage = (ImageView) findViewById(R.id.saverImg);
		coolingBottomLayout = (RelativeLayout) findViewById(R.id.coolingBottomLay);

		tempText.setTypeface(AppAnaylatics.primaryTypeface);
		unitText.setTypeface(AppAnaylatics.primaryTypeface);
		percentText.setTypeface(AppAnaylatics.primaryTypeface);
		subPercentText.setTypeface(AppAnaylatics.primaryTypeface);
		subPercentSecondText.setTypeface(AppAnaylatics.primaryTypeface);
		coolingLabel.setTypeface(AppAnaylatics.primaryTypeface);
		titleText.setTypeface(AppAnaylatics.primaryTypeface);
		appsSizeKilledText.setTypeface(AppAnaylatics.primaryTypeface);
		coolingTipText.setTypeface(AppAnaylatics.primaryTypeface);
		lastCooledText.setTypeface(AppAnaylatics.primaryTypeface);
		 topToFixAnim = AnimationUtils.loadAnimation(context, R.anim.top_tofix_pos);

		// On the very first visit LastCooled is false, so the label is left blank and the flag is
		// set. Later visits format the unixTime stored by onClick.
		boolean isCoolingDone = prefs.getBoolean("LastCooled", false);
		// HH gives the 24-hour clock, and aa adds the AM/PM marker after it.
		String pString = "dd-MM-yyyy, HH:mm:ss aa";
		Format formatter = new SimpleDateFormat(pString);
		if (isCoolingDone)
		{
			long unixTime = prefs.getLong("unixTime", 0);
			// unixTime is stored in milliseconds, so it is divided here because toDate expects
			// seconds.
			String csDate = formatter.format(toDate(unixTime / 1000));
			lastCooledText.setText(getString(R.string.lastCooled) + " : " + csDate);
		} else
		{
			lastCooledText.setText("");
			prefsEditor.putBoolean("LastCooled", true).commit();

		}
		 pushRightAnim = AnimationUtils.loadAnimation(context,
				R.anim.push_right_in_slow);
		shakingAnim = AnimationUtils.loadAnimation(context, R.anim.shaking_anim);
		bottomTopAnim = AnimationUtils.loadAnimation(context, R.anim.bottomtop);
		growAnim = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);
		fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out);
		// Posted on a fresh Handler on the UI thread, so it runs two seconds after setup finishes.
		new Handler().postDelayed(new GrowAnimationRunnable(CoolingActivity.this),
				2000);

		// This chain must match the theme chain above name for name. It colours the headers, the
		// system bars and both buttons, using the darker shade for the bars and buttons.
		if (!ColorSelection.equals("") && ColorSelection != null)
		{
			if (ColorSelection.equalsIgnoreCase("purple"))
			{
				subHeaderLayout.setBackgroundColor(getResources().getColor(R.color.purple));
				headerLayout.setBackgroundColor(getResources().getColor(R.color.purple));
				setBarColors(getResources().getColor(R.color.purple),
						getResources().getColor(R.color.darkpurple));
				doneButton.setBackgroundColor(getResources().getColor(R.color.darkpurple));
				exitButton.setBackgroundColor(getResources().getColor(R.color.darkpurple));
			} else if (ColorSelection.equalsIgnoreCase("blue"))
			{
				subHeaderLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
				headerLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
				setBarColors(getResources().getColor(R.color.colorPrimary),
						getResources().getColor(R.color.colorPrimaryDark));
				doneButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
				exitButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
			} else if (ColorSelection.equalsIgnoreCase("brown"))
			{
				subHeaderLayout.setBackgroundColor(getResources().getColor(R.color.brown));
				headerLayout.setBackgroundColor(getResources().getColor(R.color.brown));
				setBarColors(getResources().getColor(R.color.brown),
						getResources().getColor(R.color.darkbrown));
				doneButton.setBackgroundColor(getResources().getColor(R.color.darkbrown));
				exitButton.setBackgroundColor(getResources().getColor(R.color.darkbrown));
			} else if (ColorSelection.equalsIgnoreCase("cayn"))
			{
				subHeaderLayout.setBackgroundColor(getResources().getColor(R.color.cyan));
				headerLayout.setBackgroundColor(getResources().getColor(R.color.cyan));
				setBarColors(getResources().getColor(R.color.cyan),
						getResources().getColor(R.color.darksyan));
				doneButton.setBackgroundColor(getResources().getColor(R.color.darksyan));
				exitButton.setBackgroundColor(getResources().getColor(R.color.darksyan));
			} else if (ColorSelection.equalsIgnoreCase("green"))
			{
				subHeaderLayout.setBackgroundColor(getResources().getColor(R.color.green));
				headerLayout.setBackgroundColor(getResources().getColor(R.color.green));
				setBarColors(getResources().getColor(R.color.green),
						getResources().getColor(R.color.darkgreen));
				doneButton.setBackgroundColor(getResources().getColor(R.color.darkgreen));
				exitButton.setBackgroundColor(getResources().getColor(R.color.darkgreen));
			} else if (ColorSelection.equalsIgnoreCase("amber"))
			{
				subHeaderLayout.setBackgroundColor(getResources().getColor(R.color.amber));
				headerLayout.setBackgroundColor(getResources().getColor(R.color.amber));
				setBarColors(getResources().getColor(R.color.amber),
						getResources().getColor(R.color.darkAmber));
				doneButton.setBackgroundColor(getResources().getColor(R.color.darkAmber));
				exitButton.setBackgroundColor(getResources().getColor(R.color.darkAmber));
			} else if (ColorSelection.equalsIgnoreCase("pink"))
			{
				subHeaderLayout.setBackgroundColor(getResources().getColor(R.color.pink));
				headerLayout.setBackgroundColor(getResources().getColor(R.color.pink));
				setBarColors(getResources().getColor(R.color.pink),
						getResources().getColor(R.color.darkPink));
				doneButton.setBackgroundColor(getResources().getColor(R.color.darkPink));
				exitButton.setBackgroundColor(getResources().getColor(R.color.darkPink));
			} else if (ColorSelection.equalsIgnoreCase("lightgreen"))
			{
				subHeaderLayout.setBackgroundColor(getResources().getColor(R.color.lightGreen));
				headerLayout.setBackgroundColor(getResources().getColor(R.color.lightGreen));
				setBarColors(getResources().getColor(R.color.lightGreen),
						getResources().getColor(R.color.darkLightGrren));
				doneButton.setBackgroundColor(getResources().getColor(R.color.darkLightGrren));
				exitButton.setBackgroundColor(getResources().getColor(R.color.darkLightGrren));
			} else if (ColorSelection.equalsIgnoreCase("grey"))
			{
				subHeaderLayout.setBackgroundColor(getResources().getColor(R.color.grey));
				headerLayout.setBackgroundColor(getResources().getColor(R.color.grey));
				setBarColors(getResources().getColor(R.color.grey),
						getResources().getColor(R.color.darkGrey));
				doneButton.setBackgroundColor(getResources().getColor(R.color.darkGrey));
				exitButton.setBackgroundColor(getResources().getColor(R.color.darkGrey));

			} else if (ColorSelection.equalsIgnoreCase("bluegrey"))
			{
				subHeaderLayout.setBackgroundColor(getResources().getColor(R.color.blueGrey));
				headerLayout.setBackgroundColor(getResources().getColor(R.color.blueGrey));
				setBarColors(getResources().getColor(R.color.blueGrey),
						getResources().getColor(R.color.darkBlueGrey));
				doneButton.setBackgroundColor(getResources().getColor(R.color.darkBlueGrey));
				exitButton.setBackgroundColor(getResources().getColor(R.color.darkBlueGrey));

			} else
			{
				subHeaderLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
				headerLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
				setBarColors(getResources().getColor(R.color.colorPrimary),
						getResources().getColor(R.color.colorPrimaryDark));
				doneButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
				exitButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
			}
		}

		exitButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);

		// The wave view stays hidden until the delayed runnables reveal it.
		waveView.setVisibility(View.INVISIBLE);

		waterSound=MediaPlayer.create(getApplicationContext(), R.raw.water);
		// The water sound is created first so that the runnable posted one second later has a
		// player to use.
		new Handler().postDelayed(new CoolingSoundRunnable(CoolingActivity.this), 1000);

		adsBanner = (AdView) findViewById(R.id.Ads);
		adsBanner.setAdListener(new CoolingBannerAdListener(CoolingActivity.this));
		adsBanner.loadAd(new AdRequest.Builder().build());

		adsBannerSecond = (AdView) findViewById(R.id.Ads1);
		adsBannerSecond.setAdListener(new CoolingNativeAdListener(CoolingActivity.this));
		adsBannerSecond.loadAd(new AdRequest.Builder().build());

		// The static flag is set right after the load, so the ad request and listener are set up
		// once per process.
		if(interstitialShown==0)
		{
			interstitialAd=new InterstitialAd(CoolingActivity.this);
			interstitialAd.setAdUnitId(getString(R.string.interserial_id));
			interstitialAd.loadAd(new AdRequest.Builder().build());
			interstitialAd.setAdListener(new CoolingInterstitialAdListener(CoolingActivity.this));
			interstitialShown =1;
		}

		firstLayout = (RelativeLayout) findViewById(R.id.firstlay);
		secondLayout = (RelativeLayout) findViewById(R.id.Secondlay);

		fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
		fromPosToUpAnim = AnimationUtils.loadAnimation(context,R.anim.fromitspostoup);
		rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate);

		coolButton.setOnClickListener(this);
		saverImage.setOnClickListener(this);

		fanSound=MediaPlayer.create(getApplicationContext(), R.raw.fan_sound);

		// Must be set here, because the kill loop in onClick calls killBackgroundProcesses on this
		// field.
		activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
		adapter = new RunningAppAdapter(context);

		// The floating cool button is tied to the list's scrolling before the adapter is attached.
		coolButton.attachToRecyclerView(mainList);
		mainList.setAdapter(adapter);
		// The count is taken once at setup; the kills in onClick do not reassign it.
		appCount = MainActivity.runningProcesses.size();

		// Fills the four preview icons from the first four app entries. With fewer than four
		// entries, the get for the first missing index throws and is caught, so the icons set
		// before it remain and the rest keep their layout image.
		try
		{
			appImage1.setImageDrawable(MainActivity.appEntries.get(0).getIcon());
			appImage2.setImageDrawable(MainActivity.appEntries.get(1).getIcon());
			appImage3.setImageDrawable(MainActivity.appEntries.get(2).getIcon());
			appImage4.setImageDrawable(MainActivity.appEntries.get(3).getIcon());
		} catch (IndexOutOfBoundsException e)
		{
			e.printStackTrace();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		mainList.addOnItemTouchListener(new RecyclerTouchListener(context, mainList,
				new CoolingItemClickListener(CoolingActivity.this)));

		// API 21 and above use real elevation for the header shadow. Older versions instead show a
		// separate shadow image.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
		{
			subHeaderLayout.setElevation(10);
		} else
		{
			shadowImage.setVisibility(View.VISIBLE);
		}

		// A stored 0 counts as "no reading", so the temperature and unit labels keep their layout
		// text.
		float temp = prefs.getFloat("coolingTemp", 0);
		tempUnit = prefs.getInt("tempunit", 0);

		if (temp != 0)
		{
			if (tempUnit == 2)
			{
				unitText.setText("°F");
				DecimalFormat precision = new DecimalFormat("##.#");
				float f = 9;
				// Converts Celsius to Fahrenheit as 9 * C / 5 + 32. For example, 40 becomes 104,
				// and "##.#" prints it as "104" because the decimal place is optional.
				float n = (f * temp / 5) + 32;
				String value = precision.format(n);
				tempText.setText(value);
			} else
			{
				unitText.setText("°C");
				// "##.#" keeps at most one decimal place, so 36.75 is shown as "36.8".
				DecimalFormat precision = new DecimalFormat("##.#");
				String value = precision.format(temp);
				tempText.setText(value);
			}
		}
	}

	/**
	 * Relies on the context field, which setupViews assigns before calling this. The layout is
	 * inflated with no parent and given to a dialog without a title bar.
	 */
	public void showInfoDialog(){
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater factory = LayoutInflater.from(context);
		View xmpView = factory.inflate(R.layout.cooling_activity_dialog, null);

		TextView headingText = (TextView)xmpView.findViewById(R.id.textView29);
		TextView contextText = (TextView)xmpView.findViewById(R.id.textView28);
		RelativeLayout okBtn = (RelativeLayout)xmpView.findViewById(R.id.dialogButton);

		headingText.setTypeface(AppAnaylatics.primaryTypeface );
		contextText.setTypeface(AppAnaylatics.secondaryTypeface);



		// The listener gets the dialog so that the OK area can close it.
		okBtn.setOnClickListener(new DialogCancelListener(CoolingActivity.this, dialog));

		dialog.setContentView(xmpView);
		dialog.show();
	}

	/**
	 * Back does not return to the previous screen: it opens CoolingTips with a right-push
	 * transition and finishes, so this activity leaves the back stack.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent(context,CoolingTips.class);
		startActivity(i);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		finish();

	}
	/**
	 * Declared here but assigned in setupViews and used by the colour chain and onClick.
	 */
	private Button doneButton,exitButton;

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.exitBtn:
				finish();

				break;
			case R.id.doneBtn:
				startActivity(new Intent(context, CoolingTips.class));
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				finish();
				break;
			case R.id.coolbtn:
				// This static flag is set on every press, including the press that only shows the
				// toast.
				CoolingTips.showPromotes=1;

				// With nothing counted, only the toast appears, nothing is stored and no animation
				// is scheduled.
				if (appCount == 0)
				{
					Toast.makeText(context, "Select Item First", Toast.LENGTH_LONG).show();
				} else
				{
					// The same millisecond timestamp goes to both keys. setupViews reads
					// "unixTime" back to show the last-cooled label.
					long unixTime = System.currentTimeMillis();

					prefsEditor.putLong("unixTime", unixTime);
					prefsEditor.putLong("timeChk", unixTime);
					prefsEditor.putInt("tempVal", 1);
					prefsEditor.commit();

					// killedCount is the list size less what is left after the checked entries go.
					killedCount = MainActivity.runningProcesses.size();
					// removing shifts the list, so the index only advances past entries that stay
					int i = 0;
					// For example, with [A selected, B, C selected]: A is removed and i stays 0; B
					// is kept and i becomes 1; C is removed, leaving [B]. killedCount is then 3 -
					// 1 = 2.
					while (i < MainActivity.runningProcesses.size())
					{
						if (MainActivity.runningProcesses.get(i).isSelected())
						{
							// Each selected entry is stopped in two ways: by package name through
							// the ActivityManager, then by pid through Process.killProcess.
							activityManager.killBackgroundProcesses(MainActivity.runningProcesses.get(i).getPackageName());
							android.os.Process.killProcess(MainActivity.runningProcesses.get(i).getProcessId());
							MainActivity.runningProcesses.remove(i);
							// The adapter is told the exact index just removed from the shared
							// list, so the row animates out in step with the removal.
							adapter.notifyItemRemoved(i);
							continue;
						}
						i++;
					}
					killedCount -= MainActivity.runningProcesses.size();
					appsSizeKilledText.setText(killedCount + " " + getString(R.string.killed));
					// These delays set the firing order, not the order of the source lines: 500 ms
					// LoadAnimations, 800 Empty, 1800 AnimationStart, 2900 ShowAnimation, 3000
					// Color, then the tasks from 5000 to 14600. Changing one delay can reorder the
					// views the runnables touch.
					new Handler().postDelayed(new CoolingEmptyRunnable(CoolingActivity.this), 800);
					new Handler().postDelayed(new CoolingColorRunnable(CoolingActivity.this), 3000);
					new Handler().postDelayed(new CoolingAnimationStartRunnable(CoolingActivity.this), 1800);
					new Handler().postDelayed(new ShowAnimationRunnable(CoolingActivity.this), 2900);


					// The Reset runnable fires at 7.9 s. CoolDoneText and CoolingUpdate both fire
					// at 8.5 s, and HideView follows at 8.9 s.
					new Handler().postDelayed(new CoolingResetRunnable(CoolingActivity.this), 7900);
					new Handler().postDelayed(new CoolDoneTextRunnable(CoolingActivity.this), 8500);
					new Handler().postDelayed(new HideViewRunnable(CoolingActivity.this), 8900);

					new Handler().postDelayed(new LoadAnimationsRunnable(CoolingActivity.this), 500);
					//5 to 13 seconds
					new Handler().postDelayed(new HideProgressTask(CoolingActivity.this), 5000);
					new Handler().postDelayed(new GrowFromMiddleTask(CoolingActivity.this), 10000);
					new Handler().postDelayed(new ShowStatusViewsTask(CoolingActivity.this), 11000);

					// The three item fades are spaced 200 to 400 ms apart, so the items appear one
					// after another after ShowStatusViews at 11 s.
					new Handler().postDelayed(new FadeInFirstItemTask(CoolingActivity.this), 11200);
					new Handler().postDelayed(new FadeInSecondItemTask(CoolingActivity.this), 11400);
					new Handler().postDelayed(new FadeInThirdItemTask(CoolingActivity.this), 11800);

					new Handler().postDelayed(new FadeInFirstViewTask(CoolingActivity.this), 12200);
					new Handler().postDelayed(new FadeInSecondViewTask(CoolingActivity.this), 12600);
					new Handler().postDelayed(new ShowAnimatedViewTask(CoolingActivity.this), 13600);

					// CoolingStart is the last posted step, at 14.6 s, one second after
					// ShowAnimatedView.
					new Handler().postDelayed(new CoolingStartRunnable(CoolingActivity.this), 14600);

					new Handler().postDelayed(new CoolingUpdateRunnable(CoolingActivity.this), 8500);

				}
				break;
			// Like the done button, this opens another screen with a left-push transition and
			// finishes this one.
			case R.id.saverImg:
				startActivity(new Intent(context, SaverMode.class));
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				finish();
				break;
			default:
				break;
		}

	}
	/**
	 * Declared here but assigned in setupViews, so onClick must not run before setup.
	 */
	private ActivityManager activityManager;
	/**
	 * All setup lives in setupViews, which runs right after the superclass call. That call applies
	 * the saved theme before the layout is set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setupViews();

	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Nothing is refreshed on resume. The screen keeps what setupViews and any running click
	 * sequence have set.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
