// Stand-in for xUtils 2's com.lidroid.xutils.DbUtils (not on Maven Central).
// The one caller (DB/DBManagercun) creates it over a database file in a given folder; this
// replacement opens (or creates) that SQLite file.
package com.lidroid.xutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class DbUtils {

    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /** Opens dbDir/dbName, creating the folder and the file when they are missing. */
    public static DbUtils create(Context context, String dbDir, String dbName) {
        File dir = new File(dbDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, dbName);
        return new DbUtils(SQLiteDatabase.openOrCreateDatabase(file, null));
    }

}
