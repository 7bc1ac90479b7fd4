package app.sqlite.asset;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Opens a database shipped in assets/databases/&lt;name&gt;.
 */
public class AssetDatabaseHelper extends SQLiteAssetHelper {
    public AssetDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
