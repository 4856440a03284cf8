/*
 * Defines the schema of the exam database through SQLiteOpenHelper. onCreate issues nine CREATE
 * TABLE statements, one for each table-name constant. The entity classes in this package carry
 * public fields named after those columns. SQLiteOpenHelper calls onCreate only when the database
 * file is first created, and calls onOpen on every successful open.
 */
package com.pelvitro.nurseexam.DB;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/*
* 程序的数据库的帮助类
* */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * 数据库名字
     */
    private static final String DATABASE_NAME = "TestDB.db";

    /**
     * 数据库版本号
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * 数据库里的考试记录
     */
    public static final String QUES_EXAMINATION = "ques_examination";

    /**
     * 每道文字题的ID，题的内容，时间，类型，分析,是否错题，是否出现为已知题，问题
     */
    public static final String QUES_WEN = "ques_wen";

    /**
     * 数据库里问题的答案表：选择题
     */
    public static final String QUES_ANSWER = "ques_answer";

    /**
     * 数据库里问题的答案表：回答文字提问题
     */
    public static final String QUES_WEN_ANSWER = "ques_wen_answer";

    /**
     * 数据库里问题的答案表：选择过的答案的记录
     */
    public static final String QUES_ANSWER_RECORD = "ques_answer_record";

    /**
     * 数据库里正确的答案
     */
    public static final String QUES_CORRECT = "ques_correct";


    /**
     * 数据库里类型的题
     */
    public static final String QUES_CLASS = "ques_class";

    /**
     * 数据库对应的问题和类型
     */
    public static final String QUES_CLASS_SELECT = "ques_class_select";

    /**
     * 数据库里的问题卷
     */
    public static final String QUES_WEN_PUZZLES = "ques_wen_puzzles";


    /**
     * Passes the error handler on to SQLiteOpenHelper, which calls it when it finds the database
     * file corrupt.
     */
    public DatabaseHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    /**
     * The caller chooses the file name and version; asking for a higher version later triggers
     * onUpgrade, which changes nothing here.
     */
    public DatabaseHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Bracketed names are valid SQLite identifier quoting. Defaults written as '1' or '0' are
        // text literals, but INTEGER affinity stores them as the numbers 1 and 0.
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("CREATE TABLE [" + QUES_WEN + "] (");
        // AUTOINCREMENT gives each inserted row a q_id larger than any used before, even after
        // deletions.
        sBuffer.append("[q_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,");
        sBuffer.append("[q_content] TEXT,");
        sBuffer.append("[q_time] INTEGER,");
        sBuffer.append("[q_type] INTEGER NOT NULL DEFAULT '1', ");
        sBuffer.append("[q_analysis] TEXT,");
        sBuffer.append("[q_cuo] INTEGER NOT NULL DEFAULT '0', ");
        sBuffer.append("[q_stem_type] INTEGER NOT NULL DEFAULT '0', ");
        sBuffer.append("[statetype] INTEGER , ");
        sBuffer.append("[qc_type] INTEGER , ");
        sBuffer.append("[questions] VARCHAR DEFAULT NULL , ");
        sBuffer.append("[qt_id] INTEGER , ");
        sBuffer.append("[q_private] INTEGER , ");
        sBuffer.append("[year_topic] VARCHAR DEFAULT NULL , ");
        sBuffer.append("[picture] VARCHAR DEFAULT NULL , ");
        sBuffer.append("[q_stem] VARCHAR DEFAULT NULL , ");
        sBuffer.append("[q_chuxian] INTEGER NOT NULL DEFAULT '0')");
        // No IF NOT EXISTS clause is used, so each statement depends on onCreate running only
        // against a fresh, empty database; a second run would fail on the existing table.
        db.execSQL(sBuffer.toString());

        // Columns match QuesClass except its type field, which has no column here; qs_id defaults
        // to 0 when an insert omits it.
        StringBuffer sBuffe = new StringBuffer();
        sBuffe.append("CREATE TABLE [" + QUES_CLASS + "] (");
        sBuffe.append("[qc_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,");
        sBuffe.append("[qc_name] VARCHAR DEFAULT NULL,");
        sBuffe.append("[number] INTEGER ,");
        sBuffe.append("[qs_id] INTEGER NOT NULL DEFAULT '0')");
        db.execSQL(sBuffe.toString());

        // Columns match the three fields of Correct; qd_id and q_id may be NULL.
        StringBuffer sBuff = new StringBuffer();
        sBuff.append("CREATE TABLE [" + QUES_CORRECT + "] (");
        sBuff.append("[qco_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,");
        sBuff.append("[qd_id] INTEGER DEFAULT NULL,");
        sBuff.append("[q_id] INTEGER DEFAULT NULL)");
        db.execSQL(sBuff.toString());

        // Columns match Answer except its isCheck and strid fields, which have no column in this
        // table.
        StringBuffer sBuf = new StringBuffer();
        sBuf.append("CREATE TABLE [" + QUES_ANSWER + "] (");
        sBuf.append("[qd_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,");
        sBuf.append("[qd_content] TEXT ,");
        sBuf.append("[type] INTEGER ,");
        sBuf.append("[q_id] INTEGER DEFAULT NULL)");
        db.execSQL(sBuf.toString());

        // Columns match the three fields of Classselect.
        StringBuffer sBu = new StringBuffer();
        sBu.append("CREATE TABLE [" + QUES_CLASS_SELECT + "] (");
        sBu.append("[qcs_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,");
        sBu.append("[qc_id] INTEGER DEFAULT NULL ,");
        sBu.append("[q_id] INTEGER DEFAULT NULL)");
        db.execSQL(sBu.toString());

        StringBuffer sB = new StringBuffer();
        // WenAnswer has no field for _id and spells is_type as istype, so those two column and
        // field names differ. da_type and is_type default to 1.
        sB.append("CREATE TABLE [" + QUES_WEN_ANSWER + "] (");
        sB.append("[_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,");
        sB.append("[qc_id] INTEGER DEFAULT NULL ,");
        sB.append("[q_id] INTEGER DEFAULT NULL ,");
        sB.append("[uid] INTEGER DEFAULT NULL ,");
        sB.append("[ar_time] INTEGER DEFAULT NULL ,");
        sB.append("[ar_qdid] VARCHAR DEFAULT NULL ,");
        sB.append("[ar_type] INTEGER DEFAULT NULL ,");
        sB.append("[da_type] INTEGER NOT NULL DEFAULT '1',");
        sB.append("[is_type] INTEGER NOT NULL DEFAULT '1')");
        db.execSQL(sB.toString());

        // When an insert leaves uid out it becomes 1, while the other non-key columns stay NULL.
        StringBuffer sBB = new StringBuffer();
        sBB.append("CREATE TABLE [" + QUES_EXAMINATION + "] (");
        sBB.append("[e_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,");
        sBB.append("[e_type] INTEGER DEFAULT NULL ,");
        sBB.append("[whe_long] VARCHAR DEFAULT NULL ,");
        sBB.append("[total_number] INTEGER DEFAULT NULL ,");
        sBB.append("[correct] INTEGER DEFAULT NULL ,");
        sBB.append("[time] VARCHAR DEFAULT NULL ,");
        sBB.append("[uid] INTEGER NOT NULL DEFAULT '1')");
        db.execSQL(sBB.toString());

        StringBuffer sBBB = new StringBuffer();
        // Field names match QACorrect, which also carries an e_id with no column here; ar_type
        // defaults to 1.
        sBBB.append("CREATE TABLE [" + QUES_ANSWER_RECORD + "] (");
        sBBB.append("[ar_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,");
        sBBB.append("[q_id] INTEGER DEFAULT NULL ,");
        sBBB.append("[uid] INTEGER DEFAULT NULL ,");
        sBBB.append("[ar_time] INTEGER DEFAULT NULL ,");
        sBBB.append("[ar_qdid] VARCHAR DEFAULT NULL ,");
        sBBB.append("[ar_type] INTEGER NOT NULL DEFAULT '1')");
        db.execSQL(sBBB.toString());

        StringBuffer sBBBB = new StringBuffer();
        // Columns match Puzzles; ques_wen also has a qt_id column, but the schema declares no
        // constraint linking the two.
        sBBBB.append("CREATE TABLE [" + QUES_WEN_PUZZLES + "] (");
        sBBBB.append("[qt_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,");
        sBBBB.append("[qc_id] INTEGER DEFAULT NULL ,");
        sBBBB.append("[title] VARCHAR DEFAULT NULL ,");
        sBBBB.append("[time] INTEGER DEFAULT NULL)");
        db.execSQL(sBBBB.toString());

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Runs after onCreate on a new database and on every later successful open.
        super.onOpen(db);
        // 每次成功打开数据库后首先被执行
        Log.d("数据库打开", "DatabaseHelper" + " onOpen");

    }

}
