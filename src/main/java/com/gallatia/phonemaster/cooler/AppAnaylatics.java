/*
 * Application class that sets the four shared typefaces once, before any screen reads them.
 */
package com.gallatia.phonemaster.cooler;

import android.app.Application;
import android.graphics.Typeface;

/**
 * Application class named in the manifest. It holds the typefaces that every screen applies to
 * its text; the app ships no font file, so they are system typefaces.
 */
public class AppAnaylatics extends Application {
    /**
     * These are null until onCreate runs, and the platform runs that before any activity of the
     * app is created.
     */
    public static Typeface typeface, primaryTypeface, secondaryTypeface, appTypeface;

    @Override
    public void onCreate() {
        super.onCreate();
        typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
        primaryTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        secondaryTypeface = Typeface.SANS_SERIF;
        appTypeface = Typeface.DEFAULT;
    }
}
