/*
 * Stores vehicle lookup results in a local SQLite table of nineteen text columns keyed by regno,
 * so each registration number holds at most one row. insertEntry maps a list's indexes 0 to 18
 * onto the columns in a fixed order, getAllEntries returns every row as a list in that same order,
 * and deleteByRegNo removes a row by its key. Each method opens the database, does its work and
 * closes it before returning, so callers never hold an open handle.
 */
package com.alvivex.rtoindia.recent;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.ArrayList;

public class HistoryDatabase extends SQLiteOpenHelper {
    public HistoryDatabase(Context context) {
        // Schema version 1; raising it makes SQLiteOpenHelper call onUpgrade, which drops the
        // table and all saved history with it.
        super(context, "history_db_1", null, 1);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE recent_history(regauth TEXT,regno TEXT  PRIMARY KEY,regdate TEXT,chassis TEXT,engine TEXT,regname TEXT,type TEXT,fuel_type TEXT,maker TEXT,fitupto TEXT,insupto TEXT,fuel_norms TEXT,tax_upto TEXT,b_id TEXT,b_name TEXT,b_price TEXT,b_img TEXT,b_vage TEXT,b_search TEXT)");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and recreating discards every row; nothing is carried over to the new schema.
        db.execSQL("DROP TABLE IF EXISTS recent_history");
        onCreate(db);
    }

    /**
     * Precondition: items needs at least 19 elements, or get throws IndexOutOfBoundsException. The
     * index order here must stay in step with the projection in getAllEntries and with the
     * adapter, which reads indexes 1, 5, 6, 7 and 16.
     */
    public void insertEntry(ArrayList<String> items) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("regauth", items.get(0));
        values.put("regno", items.get(1));
        values.put("regdate", items.get(2));
        values.put("chassis", items.get(3));
        values.put("engine", items.get(4));
        values.put("regname", items.get(5));
        values.put("type", items.get(6));
        values.put("fuel_type", items.get(7));
        values.put("maker", items.get(8));
        values.put("fitupto", items.get(9));
        values.put("insupto", items.get(10));
        values.put("fuel_norms", items.get(11));
        values.put("tax_upto", items.get(12));
        values.put("b_id", items.get(13));
        values.put("b_name", items.get(14));
        values.put("b_price", items.get(15));
        values.put("b_img", items.get(16));
        values.put("b_vage", items.get(17));
        values.put("b_search", items.get(18));
        // An entry with the same regno is overwritten.
        db.insertWithOnConflict("recent_history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    public ArrayList<ArrayList<String>> getAllEntries() {
        ArrayList<ArrayList<String>> list = new ArrayList<>();
        ArrayList<String> rowData;
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String[] projection = new String[]{"regauth", "regno", "regdate", "chassis", "engine", "regname", "type", "fuel_type", "maker", "fitupto", "insupto", "fuel_norms", "tax_upto", "b_id", "b_name", "b_price", "b_img", "b_vage", "b_search"};
        builder.setTables("recent_history");
        // No selection and no sort order, so every row comes back in whatever order SQLite
        // returns.
        Cursor cursor = builder.query(db, projection, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                rowData = new ArrayList<>();
                // Values are read by position in projection order, so each inner list holds 19
                // strings, with null wherever a column is null.
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    rowData.add(cursor.getString(i));
                }
                list.add(rowData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public int deleteByRegNo(String regno) {
        SQLiteDatabase db = getWritableDatabase();
        // regno is the primary key, so the result is 0 or 1.
        int rowsDeleted = db.delete("recent_history", "regno= ?", new String[]{regno});
        db.close();
        return rowsDeleted;
    }
}
