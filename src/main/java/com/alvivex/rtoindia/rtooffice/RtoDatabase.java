/*
 * Opens rto.db through AssetDatabaseHelper and reads every row of the office table, with six
 * columns in a fixed order that RTOOffice reads by position. The cursor comes back positioned on
 * its first row, and the caller must close it.
 */
package com.alvivex.rtoindia.rtooffice;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import app.sqlite.asset.AssetDatabaseHelper;

public class RtoDatabase extends AssetDatabaseHelper {
    public RtoDatabase(Context context) {
        super(context, "rto.db", null, 1);
    }

    public Cursor queryOffices() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String[] projection = new String[]{"code", "district", "state", "address", "phone", "website"};
        builder.setTables("office");
        Cursor cursor = builder.query(db, projection, null, null, null, null, null);
        cursor.moveToFirst();
        return cursor;
    }
}
