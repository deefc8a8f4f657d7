/*
 * Checks the screen that lists ignored apps. Rows come from IgnoreListDatabase, and their labels
 * and icons come from the package manager; a tap on a row removes the app from both the list and
 * the database. ignoreGame installs a fake package in Robolectric's package manager and records it
 * as ignored. Each test then builds IgnorList and idles the main looper so the RecyclerView lays
 * out its rows. assertOpened is also used by the other tests in this package to check where Back
 * leads.
 */
package com.gallatia.phonemaster.cooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IgnorListTest {
    /**
     * The package manager shadow and the database both use this application, so they share the
     * same fake installs and stored rows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** An ignored app shows its icon and label; a tap removes it from the list and the database. */
    @Test
    public void tapRemovesIgnoredApp() {
        Drawable icon = ignoreGame();

        IgnorList activity = Robolectric.buildActivity(IgnorList.class).setup().get();
        // Lets pending layout run, so that getChildAt(0) returns a bound row.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.IgnorList);
        View row = list.getChildAt(0);
        assertEquals("Game", ((TextView) row.findViewById(R.id.ignorTitleTxt)).getText().toString());
        // assertSame: the row's background must be the exact drawable given to the package
        // manager.
        assertSame(icon, row.findViewById(R.id.appIconList).getBackground());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.emptyListTxt).getVisibility());

        // A row's x and y are relative to the RecyclerView, the same frame the events below are
        // sent in, so this point is the row's centre.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        // A down and an up 50 ms apart at one point, sent to the list itself so the tap goes
        // through the list's own touch handling.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyListTxt).getVisibility());
        // The removal must also reach the database, not only the adapter.
        assertTrue(new IgnoreListDatabase(app).getIgnoredPackages().isEmpty());
    }

    /** Installs com.example.game ("Game", a red icon) and adds it to the ignore list; returns the icon. */
    private Drawable ignoreGame() {
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.example.game";
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = pkg.packageName;
        pkg.applicationInfo.nonLocalizedLabel = "Game";
        // From here the shadow package manager returns the label Game for this package name.
        shadowOf(app.getPackageManager()).installPackage(pkg);
        Drawable icon = new ColorDrawable(Color.RED);
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg.packageName, icon);
        new IgnoreListDatabase(app).addIgnoredPackage(pkg.packageName);
        return icon;
    }

    /** An empty database shows the empty text; Back and the back button open Setting. */
    @Test
    public void emptyListAndBack() {
        IgnorList activity = Robolectric.buildActivity(IgnorList.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyListTxt).getVisibility());
        activity.onBackPressed();
        assertOpened(activity, Setting.class);
        activity = Robolectric.buildActivity(IgnorList.class).setup().get();
        activity.findViewById(R.id.ignorListBackLay).performClick();
        assertOpened(activity, Setting.class);
    }

    /** An ignored app that is no longer installed is still listed, by package name and with no borrowed icon. */
    @Test
    public void uninstalledAppStillListed() {
        ignoreGame();
        // Recorded as ignored without being installed, so the package manager has no label or icon
        // for it.
        new IgnoreListDatabase(app).addIgnoredPackage("com.example.gone");
        IgnorList activity = Robolectric.buildActivity(IgnorList.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.IgnorList);
        assertEquals(2, list.getAdapter().getItemCount());
        // Index 1: the test expects rows in the order the packages were added.
        View row = list.getChildAt(1);
        assertEquals("com.example.gone", ((TextView) row.findViewById(R.id.ignorTitleTxt)).getText().toString());
        // With no installed app to supply an icon, the background stays null and does not carry
        // over the previous row's icon.
        assertNull(row.findViewById(R.id.appIconList).getBackground());
    }

    static void assertOpened(Activity from, Class<?> to) {
        // Reads the oldest started intent not yet taken, then requires the source to be finishing,
        // so each call needs a newly started activity.
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }
}
