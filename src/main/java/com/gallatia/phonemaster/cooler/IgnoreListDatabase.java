/*
 * Stores package names in a single SQLite table, one row per insert. The constructor opens the
 * writable database at once, which runs onCreate the first time the file is created, and the three
 * public methods share that handle until close is called. RunningAppsScanTask reads the list and
 * skips running apps whose package matches an entry.
 */
package com.gallatia.phonemaster.cooler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class IgnoreListDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "batterysaver.db";
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_CREATE = "create table ignoreListTable("
            + "_id integer primary key autoincrement, " // id name for the list
            + "package text not null)";// package name
    private static final String TABLE_NAME = "ignoreListTable";
    private static final String PKG = "package";
    private static final String ID = "_id";
    SQLiteDatabase db;

    public IgnoreListDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        db = this.getWritableDatabase();
    }

    /**
     * Returns the new row id, or -1 if SQLite rejects the insert. The table has no unique
     * constraint, so the same package can be stored more than once.
     */
    public long addIgnoredPackage(String pkgname) {
        ContentValues cv = new ContentValues();
        cv.put(PKG, pkgname);
        return db.insert(TABLE_NAME, null, cv);
    }

    /**
     * Each row becomes a RunningAppInfo whose process id holds the row's _id, not a real process
     * id; an empty table gives an empty list.
     */
    public ArrayList<RunningAppInfo> getIgnoredPackages() {
        ArrayList<RunningAppInfo> ignoredPackage = new ArrayList<RunningAppInfo>();
        Cursor res = db.query(TABLE_NAME, null, null, null, null, null, null);
        if (res != null && res.getCount() > 0) {
            while (res.moveToNext()) {
                RunningAppInfo runningAppInfo = new RunningAppInfo();
                runningAppInfo.setPackageName(res.getString(res
                        .getColumnIndex(PKG)));
                runningAppInfo.setProcessId(res.getInt(res
                        .getColumnIndex(ID)));
                ignoredPackage.add(runningAppInfo);
            }
        }
        if (res != null) {
            res.close();
        }
        return ignoredPackage;
    }

    /**
     * Deletes every row with exactly this package name and returns how many rows were removed, 0
     * if there were none.
     */
    public long removeIgnoredPackage(String pkgname) {
        String selection = PKG + "=?";
        String[] selectionArgs = {pkgname};
        return db.delete(TABLE_NAME, selection, selectionArgs);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Log.w(IgnoreListDatabase.class.getName(),
                "Upgrading database from version " + oldVersion + " to " + newVersion
                        + ", which will destroy all old data");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS ignoreListTable");
        onCreate(sqLiteDatabase);
    }
}
