/*
 * Provides one shared DbUtils handle over region.db, a database shipped as a raw resource and
 * copied into the app's databases folder on first use. getInstance returns the singleton. init
 * tests whether the file opens and copies it over when it does not, then builds the handle. getDB
 * returns that static handle, so init must run first, because getDB returns null until a copy has
 * succeeded.
 */
package com.pelvitro.nurseexam.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.lidroid.xutils.DbUtils;
import com.pelvitro.nurseexam.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBManagercun {


    private static final String DATABASE_PATH = "/data/data/com.pelvitro.nurseexam/databases";
    private static final String databaseFilename = DATABASE_PATH + "/region.db";
    private static final String dbName = "region.db";
    private Context context;
    private static DBManagercun instance = null;
    /**
     * Static, so it is shared by every caller, and init skips all work once it is non-null.
     */
    private static DbUtils db = null;


    private DBManagercun() {
    }

    public static DBManagercun getInstance() {

        synchronized (DBManagercun.class) {
            if (null == instance) {
                instance = new DBManagercun();
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        if (db == null) {
            boolean dbExist = checkDataBase();
            if (!dbExist) {
                //数据库不存在时，从 /res/raw 下的数据库文件复制到包路径中
                copyDataBase();
                // On a read or write error copyDataBase deletes the partly written file, and it
                // writes nothing if the output cannot be opened. A missing file here means the
                // copy failed, so db stays null and a later init tries again.
                if (!new File(databaseFilename).exists()) {
                    return;
                }
            }

            db = DbUtils.create(context, DATABASE_PATH, dbName);

        }

    }

    public static DbUtils getDB() {
        return db;
    }

    //查询数据库是否存在
    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;

        try {
            // Opening read-only throws SQLiteException when the file is absent or not a readable
            // database; that leaves checkDB null, so the method returns false.
            checkDB = SQLiteDatabase.openDatabase(databaseFilename, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {

        }

        if (checkDB != null) {

            checkDB.close();

        }

        return checkDB == null ? false : true;
    }

    //复制数据库到 databases里面
    public void copyDataBase() {
        // 判断文件夹是否存在，没有就创建一个
        File dir = new File(DATABASE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(databaseFilename);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return;
        }
        InputStream is = null;
        try {
            // 开始复制db文件
            is = context.getResources()
                    .openRawResource(R.raw.region);
            byte[] buffer = new byte[8192];
            int count = 0;

            // read returns -1 at the end of the resource, which ends the loop; each pass writes
            // only the count bytes actually read into the 8192-byte buffer.
            while ((count = is.read(buffer)) > 0) {
                os.write(buffer, 0, count);
                os.flush();

            }
            is.close();
            os.close();


        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(is);
            closeQuietly(os);
            // Removing the partial file keeps a truncated copy from passing the existence check in
            // init.
            new File(databaseFilename).delete();
        }
    }

    /**
     * Null-safe, and it swallows a failing close so that cleanup after an error cannot throw a
     * second exception.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

}
