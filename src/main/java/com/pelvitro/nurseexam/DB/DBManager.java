/*
 * Local SQLite store for a question bank: batch writers copy lists of model objects into tables
 * with replace inside one transaction per call, and readers run SELECTs and copy each cursor row
 * into new model objects, matching columns by name. Most readers come in pairs: a public method
 * builds the SQL, binds the arguments and returns an open cursor, and a list method walks that
 * cursor, fills one object per row and closes it. All database work goes through one writable
 * handle opened in the constructor and released by closeDB, so closeDB must be the last call on an
 * instance. Comma-separated id lists become bound IN (...) lists through listArgs and
 * placeholders, and the exam draws pick rows at random with ORDER BY RANDOM() and a LIMIT. Four
 * cursor builders also leave their cursor in the shared field c, which queryWennumkaoshiTigan
 * reads.
 */
package com.pelvitro.nurseexam.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public  class DBManager {
	/**
	 * Shared cursor. Only queryTheCursor222, querypuzz222, queryTheCursor2221 and
	 * queryTheCursorso222 assign it instead of using a local. Methods that declare their own local
	 * c shadow this field, so a list wrapper that calls one of those four closes the same object
	 * through its local name.
	 */
	private Cursor c;
	/**
	 * Counter for chaSizeq. The constructor, chaSize and chawen1 set it back to 0, and after
	 * chaSizeq returns it still holds that call's count.
	 */
	private int num;
	/**
	 * Built once from the given database name and version; its only use is to hand out db.
	 */
	private final DatabaseHelper helper;
	/**
	 * The one writable handle that every query and write uses until closeDB closes it.
	 */
	private final SQLiteDatabase db;
	private int num1;
	/**
	 * Opens the database as soon as the object is built, so any setup the helper runs inside
	 * getWritableDatabase happens on the calling thread. Passing null as the cursor factory
	 * selects the default factory.
	 */
	public DBManager(Context context,String name,int  version) {

		num=0;
		helper = new DatabaseHelper(context,name,null,version);
		db = helper.getWritableDatabase();
	}

	/**
	 * Writes each QuesClass as one ques_class row. The whole list goes through a single
	 * transaction, so it costs one commit instead of one per row and the rows become visible
	 * together when endTransaction runs.
	 */
	public void addClass(List<QuesClass> clas ){ // 增加一条数据
		Log.d("增加数据", "DBManager --> add");
		// Each beginTransaction is paired with the endTransaction in finally.
		// setTransactionSuccessful is reached only if the loop completes; if it is skipped,
		// endTransaction rolls the batch back.
		db.beginTransaction(); // 手动设置tion
		try {
			for (QuesClass cla : clas) {

				ContentValues values = new ContentValues();
				values.put("qc_name", cla.qc_name);
				values.put("qs_id",cla.qs_id);
				values.put("number", cla.number);
				values.put("qc_id",cla.qc_id);
				// When the row clashes with a stored row on a unique or primary key, replace
				// deletes the old row and inserts this one, so importing the same ids again
				// overwrites them instead of duplicating them. If the database rejects a row,
				// replace returns -1 instead of throwing, so the loop moves on and the other rows
				// still commit.
				db.replace("ques_class", null, values);
			}
			db.setTransactionSuccessful(); // 设置有效
		}catch (Exception e){

			// A null list throws NullPointerException at the for-each. It is caught here and
			// logged, and nothing is committed. An empty list commits an empty transaction.
			Log.e("错误",""+e);
			e.printStackTrace();
		}
		finally {
			db.endTransaction(); // 处理完
		}
	}

	/**
	 * Same batch pattern for ques_wen_puzzles. queryPuzz later finds these rows by their qc_id.
	 */
	public void addpuzz(List<Puzzles> clas ){ // 增加一条uset数据
		Log.d("增加数据", "DBManager --> add");
		db.beginTransaction(); // 手动设置tion
		try {

			for (Puzzles cla : clas) {

				ContentValues values = new ContentValues();
				values.put("qt_id", cla.qt_id);
				values.put("qc_id",cla.qc_id);
				values.put("title",cla.title);
				values.put("time", cla.time);
				db.replace("ques_wen_puzzles", null, values);
			}
			db.setTransactionSuccessful(); // 设置有效
		}catch (Exception e){

			Log.e("错误",""+e);
			e.printStackTrace();
		}
		finally {
			db.endTransaction(); // 处理完
		}
	}

	/**
	 * Stores a single Examination in its own transaction. e_id is not among the values written,
	 * although queryExamination reads it back, so that column gets whatever value the table
	 * definition gives a new row.
	 */
	public void addexamination(Examination clas ){ // 增加一条uset数据
		Log.d("增加数据", "DBManager --> add");
		db.beginTransaction(); // 手动设置tion
		try {

			{
				ContentValues values = new ContentValues();
				values.put("e_type", clas.e_type);

				values.put("whe_long",clas.whe_long);
				values.put("total_number",clas.total_number);
				values.put("correct", clas.correct);
				values.put("time", clas.time);
				values.put("uid", clas.uid);
				db.replace("ques_examination", null, values);
			}
			db.setTransactionSuccessful(); // 设置有效
		}catch (Exception e){

			Log.e("错误",""+e);
			e.printStackTrace();
		}
		finally {
			db.endTransaction(); // 处理完
		}
	}

	/**
	 * Reads every ques_examination row, in the order SQLite returns them. Columns are located by
	 * name, so their order in the table does not matter. A name the table lacks makes
	 * getColumnIndex return -1, and getInt(-1) then throws.
	 */
	public List<Examination> queryExamination() {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<Examination> persons = new ArrayList<Examination>();
		Cursor c = queryExamina();
		while (c.moveToNext()) {
			Examination person = new Examination();
			person.e_id = c.getInt(c.getColumnIndex("e_id"));
			person.e_type= c.getInt(c.getColumnIndex("e_type"));
			person.whe_long = c.getString(c.getColumnIndex("whe_long"));
			person.total_number=c.getInt(c.getColumnIndex("total_number"));
			person.correct =c.getInt(c.getColumnIndex("correct"));
			person.time=c.getInt(c.getColumnIndex("time"));
			person.uid=c.getInt(c.getColumnIndex("uid"));
			persons.add(person);
		}
		// The cursor is released once all rows are copied. When there are no rows, the method
		// returns an empty list, never null.
		c.close();
		return persons;
	}

	/**
	 * Writes answer records into ques_answer_record, including ar_id. Under replace, a record
	 * whose key matches a stored one overwrites that stored row.
	 */
	public void addqac(List<QACorrect> clas ){ // 增加一条uset数据
		Log.d("增加数据", "DBManager --> add");
		db.beginTransaction(); // 手动设置tion
		try {

			for (QACorrect cla : clas) {

				ContentValues values = new ContentValues();
				values.put("ar_id",cla.ar_id);
				values.put("q_id", cla.q_id);
				values.put("uid",cla.uid);
				values.put("ar_time", cla.ar_time);
				values.put("ar_qdid", cla.ar_qdid);
				values.put("ar_type",cla.ar_type);

				db.replace("ques_answer_record", null, values);
			}
			db.setTransactionSuccessful(); // 设置有效
		}catch (Exception e){

			Log.e("错误",""+e);
			e.printStackTrace();
		}
		finally {
			db.endTransaction(); // 处理完
		}
	}


	/**
	 * Maps every ques_answer_record row. Besides the columns addqac writes, it also reads e_id.
	 */
	public List<QACorrect> queryqac() {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<QACorrect> persons = new ArrayList<QACorrect>();
		Cursor c = queryQACorrect();
		while (c.moveToNext()) {
			QACorrect person = new QACorrect();
			person.ar_id = c.getInt(c.getColumnIndex("ar_id"));
			person.e_id = c.getInt(c.getColumnIndex("e_id"));
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.uid=c.getInt(c.getColumnIndex("uid"));
			person.ar_time =c.getInt(c.getColumnIndex("ar_time"));
			person.ar_qdid=c.getString(c.getColumnIndex("ar_qdid"));
			person.ar_type=c.getInt(c.getColumnIndex("ar_type"));
			persons.add(person);
		}
		c.close();
		return persons;
	}



	/**
	 * Returns all ques_class rows. It also copies the number column, which queryClasss and
	 * queryClassser leave unread.
	 */
	public List<QuesClass> queryClass() {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<QuesClass> persons = new ArrayList<QuesClass>();
		Cursor c = queryTheCursor();
		while (c.moveToNext()) {
			QuesClass person = new QuesClass();
			person.qc_id = c.getInt(c.getColumnIndex("qc_id"));
			person.qc_name = c.getString(c.getColumnIndex("qc_name"));
			person.qs_id = c.getInt(c.getColumnIndex("qs_id"));
			person.number =c.getInt(c.getColumnIndex("number"));
			persons.add(person);
		}
		c.close();
		return persons;
	}
	/**
	 * Filters ques_class on statetype through queryTheCursors. number is not copied, so it keeps
	 * whatever value new QuesClass() gives it.
	 */
	public List<QuesClass> queryClasss(String stype) {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<QuesClass> persons = new ArrayList<QuesClass>();
		Cursor c = queryTheCursors(stype);
		while (c.moveToNext()) {
			QuesClass person = new QuesClass();
			person.qc_id = c.getInt(c.getColumnIndex("qc_id"));
			person.qc_name = c.getString(c.getColumnIndex("qc_name"));
			person.qs_id = c.getInt(c.getColumnIndex("qs_id"));
			persons.add(person);
		}
		c.close();
		return persons;
	}
	/**
	 * Same mapping as queryClasss, but the filter is on qs_id.
	 */
	public List<QuesClass> queryClassser(String erid) {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<QuesClass> persons = new ArrayList<QuesClass>();
		Cursor c = queryTheCursorser(erid);
		while (c.moveToNext()) {
			QuesClass person = new QuesClass();
			person.qc_id = c.getInt(c.getColumnIndex("qc_id"));
			person.qc_name = c.getString(c.getColumnIndex("qc_name"));
			person.qs_id = c.getInt(c.getColumnIndex("qs_id"));
			persons.add(person);
		}
		c.close();
		return persons;
	}
	/**
	 * Returns the ques_wen_puzzles rows whose qc_id equals erid; the argument is bound, not
	 * spliced into the SQL.
	 */
	public List<Puzzles> queryPuzz(String erid) {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<Puzzles> persons = new ArrayList<Puzzles>();
		Cursor c = queryThepuzz(erid);
		while (c.moveToNext()) {
			Puzzles person = new Puzzles();
			person.qc_id = c.getInt(c.getColumnIndex("qc_id"));
			person.qt_id = c.getInt(c.getColumnIndex("qt_id"));
			person.title = c.getString(c.getColumnIndex("title"));
			person.time = c.getInt(c.getColumnIndex("time"));
			persons.add(person);
		}
		c.close();
		return persons;
	}
	/**
	 * Returns an open cursor over all of ques_class; the caller owns it and must close it.
	 */
	public Cursor queryTheCursor() {
		Cursor c = db.rawQuery("SELECT * FROM ques_class", null);
		return c;
	}
	/**
	 * stype is bound to the placeholder. Because String.valueOf turns a null argument into the
	 * text null, a null stype is bound as that four-letter word, and it never equals a SQL NULL in
	 * the column.
	 */
	public Cursor queryTheCursors(String stype) {
		Cursor c = db.rawQuery("SELECT * FROM ques_class where statetype=?", new String[]{String.valueOf(stype)});
		return c;
	}
	/**
	 * Open cursor of the ques_class rows whose qs_id equals erid; the caller closes it.
	 */
	public Cursor queryTheCursorser(String erid) {
		Cursor c = db.rawQuery("SELECT * FROM ques_class where qs_id=?", new String[]{String.valueOf(erid)});
		return c;
	}
	public Cursor queryThepuzz(String erid) {
		Cursor c = db.rawQuery("SELECT * FROM ques_wen_puzzles where qc_id=?", new String[]{String.valueOf(erid)});
		return c;
	}
	/**
	 * Unfiltered cursors over ques_examination (here) and ques_answer_record (below). Their
	 * wrappers close them after mapping.
	 */
	public Cursor queryExamina() {
		Cursor c = db.rawQuery("SELECT * FROM ques_examination", null);
		return c;
	}
	public Cursor queryQACorrect() {
		Cursor c = db.rawQuery("SELECT * FROM ques_answer_record", null);
		return c;
	}
	/**
	 * Closes the shared handle. Every other method uses db, so this must be the last call on the
	 * instance; any later call fails because the database is already closed.
	 */
	public void closeDB() { // 关闭数据库
		Log.d("关闭数据库", "DBManager --> closeDB");
		db.close();
	}

	/**
	 * Writes question rows into ques_wen, sixteen columns per row. The WenTi mappers below read
	 * these same column names back, so renaming a column here means renaming it there too.
	 */
	public void addwen(List<WenTi> wts ){ // 增加一条uset数据
		Log.d("增加数据", "DBManager --> add");
		db.beginTransaction(); // 手动设置tion
		try {

			for (WenTi wt : wts) {

				ContentValues values = new ContentValues();
				values.put("q_content", wt.q_content);
				values.put("q_analysis",wt.q_analysis);
				values.put("q_id",wt.q_id);
				values.put("q_time", wt.q_time);
				values.put("q_cuo",wt.q_cuo);
				values.put("q_type", wt.q_type);
				values.put("q_chuxian",wt.q_chuxian);
				values.put("statetype", wt.statetype);
				values.put("questions",wt.questions);
				values.put("q_stem_type", wt.q_stem_type);
				values.put("q_stem",wt.q_stem);
				values.put("qc_type", wt.qc_type);
				values.put("picture", wt.picture);
				values.put("qt_id", wt.qt_id);
				values.put("year_topic", wt.year_topic);
				values.put("q_private",wt.q_private);
				db.replace("ques_wen", null, values);
			}
			db.setTransactionSuccessful(); // 设置有效
		}catch (Exception e){

			Log.e("错误",""+e);
			e.printStackTrace();
		}
		finally {
			db.endTransaction(); // 处理完
		}
	}

	/**
	 * Stores qco_id, q_id and qd_id rows in ques_correct; queryCorrect reads them back by q_id.
	 */
	public void addcorrect(List<Correct> corrects ){ // 增加一条uset数据
		Log.d("增加数据", "DBManager --> add");
		db.beginTransaction(); // 手动设置tion
		try {

			for (Correct correct : corrects) {

				ContentValues values = new ContentValues();
				values.put("qco_id", correct.qco_id);
				values.put("q_id",correct.q_id);
				values.put("qd_id",correct.qd_id);
				db.replace("ques_correct", null, values);
			}
			db.setTransactionSuccessful(); // 设置有效
		}catch (Exception e){

			Log.e("错误",""+e);
			e.printStackTrace();
		}
		finally {
			db.endTransaction(); // 处理完
		}
	}

	/**
	 * Stores answer choices in ques_answer; queryAnswer fetches the choices of one question by
	 * q_id.
	 */
	public void addanswer(List<Answer> answers ){ // 增加一条uset数据
		Log.d("增加数据", "DBManager --> add");
		db.beginTransaction(); // 手动设置tion
		try {

			for (Answer answer : answers) {

				ContentValues values = new ContentValues();
				values.put("qd_content", answer.qd_content);
				values.put("qd_id",answer.qd_id);
				values.put("type",answer.type);
				values.put("q_id", answer.q_id);
				db.replace("ques_answer", null, values);
			}
			db.setTransactionSuccessful(); // 设置有效
		}catch (Exception e){

			Log.e("错误",""+e);
			e.printStackTrace();
		}
		finally {
			db.endTransaction(); // 处理完
		}
	}

	/**
	 * Stores rows that link a q_id to a qc_id in ques_class_select. chaSizeq, chaSize,
	 * chaclassSelect and chaTiclassSelect all look these rows up by qc_id.
	 */
	public void addClassselect(List<Classselect> classselects ){ // 增加一条uset数据
		Log.d("增加数据", "DBManager --> add");
		db.beginTransaction(); // 手动设置tion
		try {

			for (Classselect classselect : classselects) {

				ContentValues values = new ContentValues();
				values.put("qcs_id", classselect.qcs_id);
				values.put("q_id",classselect.q_id);
				values.put("qc_id",classselect.qc_id);
				db.replace("ques_class_select", null, values);
			}
			db.setTransactionSuccessful(); // 设置有效
		}catch (Exception e){

			Log.e("错误",""+e);
			e.printStackTrace();
		}
		finally {
			db.endTransaction(); // 处理完
		}
	}
	/**
	 * Stores per-user answer rows in ques_wen_answer, using the same one-transaction batch as the
	 * other writers.
	 */
	public void addwenanwars(List<WenAnswer> wenAnswers  ){ // 增加一条uset数据
		Log.d("增加数据", "DBManager --> add");
		db.beginTransaction(); // 手动设置tion
		try {

			for (WenAnswer wenAnswer : wenAnswers) {

				ContentValues values = new ContentValues();
				values.put("qc_id", wenAnswer.qc_id);
				values.put("q_id",wenAnswer.q_id);
				values.put("uid",wenAnswer.uid);
				values.put("ar_time", wenAnswer.ar_time);
				values.put("ar_qdid", wenAnswer.ar_qdid);
				values.put("ar_type",wenAnswer.ar_type);
				values.put("da_type", wenAnswer.da_type);
				// The Java field istype is written to the column is_type, and the three WenAnswer
				// readers map it back the same way.
				values.put("is_type", wenAnswer.istype);
				db.replace("ques_wen_answer", null, values);
			}
			db.setTransactionSuccessful(); // 设置有效
		}catch (Exception e){
			Log.e("错误",""+e);
			e.printStackTrace();

		}
		finally {
			db.endTransaction(); // 处理完
		}
	}
	/**
	 * Returns every ques_class_select row. The overload that takes an int narrows the result to
	 * one qc_id.
	 */
	public List<Classselect> queryClassselect() {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<Classselect> persons = new ArrayList<Classselect>();
		Cursor c = queryTheCursor1();
		while (c.moveToNext()) {
			Classselect person = new Classselect();
			person.qcs_id = c.getInt(c.getColumnIndex("qcs_id"));
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.qc_id = c.getInt(c.getColumnIndex("qc_id"));
			persons.add(person);
		}
		c.close();
		return persons;
	}
	public Cursor queryTheCursor1() {
		Cursor c = db.rawQuery("SELECT * FROM ques_class_select", null);
		return c;
	}

	/**
	 * Returns the ques_wen rows whose q_id appears in the comma-separated ids; for example, "3,
	 * 7,12" binds 3, 7 and 12. The result follows SQLite's row order, not the order of ids, and an
	 * id with no stored row simply adds nothing.
	 */
	public List<WenTi> queryWen(String ids) {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<WenTi> persons = new ArrayList<WenTi>();
		Cursor c = queryTheCursor2(ids);
		while (c.moveToNext()) {
			WenTi person = new WenTi();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.q_time = c.getInt(c.getColumnIndex("q_time"));
			person.q_cuo = c.getInt(c.getColumnIndex("q_cuo"));
			person.q_type =c.getInt(c.getColumnIndex("q_type"));
			person.q_chuxian=c.getInt(c.getColumnIndex("q_chuxian"));
			person.statetype=c.getInt(c.getColumnIndex("statetype"));
			person.q_content = c.getString(c.getColumnIndex("q_content"));
			person.q_analysis = c.getString(c.getColumnIndex("q_analysis"));
			person.q_stem_type=c.getInt(c.getColumnIndex("q_stem_type"));
			person.q_stem=c.getString(c.getColumnIndex("q_stem"));
			person.questions=c.getString(c.getColumnIndex("questions"));
			person.statetype=c.getInt(c.getColumnIndex("statetype"));
			person.qc_type=c.getInt(c.getColumnIndex("qc_type"));
			person.picture=c.getString(c.getColumnIndex("picture"));
			person.qt_id=c.getInt(c.getColumnIndex("qt_id"));
			person.q_private=c.getInt(c.getColumnIndex("q_private"));
			person.year_topic=c.getString(c.getColumnIndex("year_topic"));
			persons.add(person);
		}
		c.close();
		return persons;
	}

	/**
	 * Returns one page of at most 30 questions that have the given statetype and a q_id in ids.
	 * The page starts at row offset yeshu, as built by queryTheCursornumber.
	 */
	public List<WenTi> queryWennumber(String ids, int yeshu, String stem) {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<WenTi> persons = new ArrayList<WenTi>();
		Cursor c = queryTheCursornumber(ids,yeshu,stem);
		while (c.moveToNext()) {
			WenTi person = new WenTi();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.q_time = c.getInt(c.getColumnIndex("q_time"));
			person.q_cuo = c.getInt(c.getColumnIndex("q_cuo"));
			person.q_type =c.getInt(c.getColumnIndex("q_type"));
			person.q_chuxian=c.getInt(c.getColumnIndex("q_chuxian"));
			person.statetype=c.getInt(c.getColumnIndex("statetype"));
			person.q_content = c.getString(c.getColumnIndex("q_content"));
			person.q_analysis = c.getString(c.getColumnIndex("q_analysis"));
			person.q_stem_type=c.getInt(c.getColumnIndex("q_stem_type"));
			person.q_stem=c.getString(c.getColumnIndex("q_stem"));
			person.questions=c.getString(c.getColumnIndex("questions"));
			person.statetype=c.getInt(c.getColumnIndex("statetype"));
			person.qc_type=c.getInt(c.getColumnIndex("qc_type"));
			person.picture=c.getString(c.getColumnIndex("picture"));
			person.qt_id=c.getInt(c.getColumnIndex("qt_id"));
			person.q_private=c.getInt(c.getColumnIndex("q_private"));
			person.year_topic=c.getString(c.getColumnIndex("year_topic"));
			persons.add(person);
		}
		c.close();
		return persons;
	}

	/**
	 * Loads every ques_wen row into memory in a single call.
	 */
	public List<WenTi> queryAllWen() {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<WenTi> persons = new ArrayList<WenTi>();
		Cursor c = queryAllTheCursor();
		while (c.moveToNext()) {
			WenTi person = new WenTi();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.q_time = c.getInt(c.getColumnIndex("q_time"));
			person.q_cuo = c.getInt(c.getColumnIndex("q_cuo"));
			person.q_type =c.getInt(c.getColumnIndex("q_type"));
			person.q_chuxian=c.getInt(c.getColumnIndex("q_chuxian"));
			person.statetype=c.getInt(c.getColumnIndex("statetype"));
			person.q_content = c.getString(c.getColumnIndex("q_content"));
			person.q_analysis = c.getString(c.getColumnIndex("q_analysis"));
			person.q_stem_type=c.getInt(c.getColumnIndex("q_stem_type"));
			person.q_stem=c.getString(c.getColumnIndex("q_stem"));
			person.picture=c.getString(c.getColumnIndex("picture"));
			person.statetype=c.getInt(c.getColumnIndex("statetype"));
			person.qc_type=c.getInt(c.getColumnIndex("qc_type"));
			person.qt_id=c.getInt(c.getColumnIndex("qt_id"));
			person.q_private=c.getInt(c.getColumnIndex("q_private"));
			person.year_topic=c.getString(c.getColumnIndex("year_topic"));
			person.questions=c.getString(c.getColumnIndex("questions"));
			persons.add(person);
		}
		c.close();
		return persons;
	}
/**
 * Builds one ? per id, so each id is bound as an argument rather than spliced into the SQL text.
 * For ids "4,9" the SQL ends in( ?,? ) with arguments {"4","9"}. A null ids gives zero
 * placeholders, and SQLite accepts the resulting empty IN list and matches no row.
 */
public Cursor queryTheCursor2(String ids) {
		String[] idArgs = listArgs(ids);
		Cursor c = db.rawQuery("SELECT * FROM ques_wen where q_id in( "+placeholders(idArgs.length) +" )", idArgs);
	return c;
}
	/**
	 * statetype goes into args[0] because its placeholder comes first in the SQL, and the ids are
	 * copied in from index 1. For ids "5,6", statetype "1" and yeshu 30, args is {"1","5","6"},
	 * and LIMIT 30,30 skips 30 rows and returns at most the next 30.
	 */
	public Cursor queryTheCursornumber(String ids,int yeshu,String statetype) {
		String[] idArgs = listArgs(ids);
		String[] args = new String[idArgs.length + 1];
		args[0] = String.valueOf(statetype);
		System.arraycopy(idArgs, 0, args, 1, idArgs.length);
		// yeshu is concatenated as the offset in LIMIT offset,count. With no ORDER BY, the pages
		// follow whatever row order SQLite produces.
		Cursor c = db.rawQuery("SELECT * FROM ques_wen where statetype=? and q_id in( "+placeholders(idArgs.length) +" )  LIMIT "+yeshu+",30", args);
		return c;
	}
public Cursor queryAllTheCursor() {
	Cursor c = db.rawQuery("SELECT * FROM ques_wen", null);
	return c;
}

	/**
	 * Splits on commas and trims each part, so " 1, 2 ,3" becomes {"1","2","3"}. String.split
	 * drops trailing empty parts, so "1,2," gives two items, while "1,,2" keeps an empty middle
	 * item. Null gives an empty array instead of throwing.
	 */
	private static String[] listArgs(String list) {
		if (list == null) {
			return new String[0];
		}
		String[] parts = list.split(",");
		for (int i = 0; i < parts.length; i++) {
			parts[i] = parts[i].trim();
		}
		return parts;
	}

	/**
	 * Joins count question marks with commas; for example, 3 gives ?,?,? and 0 gives an empty
	 * string.
	 */
	private static String placeholders(int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append('?');
		}
		return sb.toString();
	}

	/**
	 * Random sample of up to number questions that have the given statetype and a q_id in ids,
	 * drawn by queryTheCursor22.
	 */
	public List<WenTi> queryWennum(String ids,int number,String statetype) {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<WenTi> persons = new ArrayList<WenTi>();
		Cursor c = queryTheCursor22(ids, number,statetype);
		while (c.moveToNext()) {
			WenTi person = new WenTi();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.q_time = c.getInt(c.getColumnIndex("q_time"));
			person.q_cuo = c.getInt(c.getColumnIndex("q_cuo"));
			person.q_type =c.getInt(c.getColumnIndex("q_type"));
			person.q_chuxian=c.getInt(c.getColumnIndex("q_chuxian"));
			person.q_content = c.getString(c.getColumnIndex("q_content"));
			person.q_analysis = c.getString(c.getColumnIndex("q_analysis"));
			person.questions=c.getString(c.getColumnIndex("questions"));
			person.q_stem_type=c.getInt(c.getColumnIndex("q_stem_type"));
			person.q_stem=c.getString(c.getColumnIndex("q_stem"));
			person.picture=c.getString(c.getColumnIndex("picture"));
			person.statetype=c.getInt(c.getColumnIndex("statetype"));
			person.qc_type=c.getInt(c.getColumnIndex("qc_type"));
			person.qt_id=c.getInt(c.getColumnIndex("qt_id"));
			person.q_private=c.getInt(c.getColumnIndex("q_private"));
			person.year_topic=c.getString(c.getColumnIndex("year_topic"));
			persons.add(person);
		}
		c.close();
		return persons;
	}

	/**
	 * Random sample of up to number questions whose statetype equals state and whose questions
	 * column equals tixing.
	 */
	public List<WenTi> queryWennumkaoshi(String state,int number,String tixing)
	{
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<WenTi> persons = new ArrayList<WenTi>();
		Cursor c = queryTheCursorkaoshi(state,number,tixing);
		while (c.moveToNext()) {
			WenTi person = new WenTi();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.q_time = c.getInt(c.getColumnIndex("q_time"));
			person.q_cuo = c.getInt(c.getColumnIndex("q_cuo"));
			person.q_type =c.getInt(c.getColumnIndex("q_type"));
			person.q_chuxian=c.getInt(c.getColumnIndex("q_chuxian"));
			person.q_content = c.getString(c.getColumnIndex("q_content"));
			person.q_analysis = c.getString(c.getColumnIndex("q_analysis"));
			person.questions=c.getString(c.getColumnIndex("questions"));
			person.q_stem_type=c.getInt(c.getColumnIndex("q_stem_type"));
			person.q_stem=c.getString(c.getColumnIndex("q_stem"));
			person.picture=c.getString(c.getColumnIndex("picture"));
			person.statetype=c.getInt(c.getColumnIndex("statetype"));
			person.qc_type=c.getInt(c.getColumnIndex("qc_type"));
			person.qt_id=c.getInt(c.getColumnIndex("qt_id"));
			person.q_private=c.getInt(c.getColumnIndex("q_private"));
			person.year_topic=c.getString(c.getColumnIndex("year_topic"));
			persons.add(person);
		}
		c.close();
		return persons;
	}
	/**
	 * Like queryWennumkaoshi, except the questions column may equal either tixing or questions.
	 */
	public List<WenTi> queryWennumkaoshi2(String state,int number,String tixing, String questions)
	{
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<WenTi> persons = new ArrayList<WenTi>();
		Cursor c = queryTheCursorkaoshi2(state,number,tixing,questions);
		while (c.moveToNext()) {
			WenTi person = new WenTi();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.q_time = c.getInt(c.getColumnIndex("q_time"));
			person.q_cuo = c.getInt(c.getColumnIndex("q_cuo"));
			person.q_type =c.getInt(c.getColumnIndex("q_type"));
			person.q_chuxian=c.getInt(c.getColumnIndex("q_chuxian"));
			person.q_content = c.getString(c.getColumnIndex("q_content"));
			person.q_analysis = c.getString(c.getColumnIndex("q_analysis"));
			person.questions=c.getString(c.getColumnIndex("questions"));
			person.q_stem_type=c.getInt(c.getColumnIndex("q_stem_type"));
			person.q_stem=c.getString(c.getColumnIndex("q_stem"));
			person.picture=c.getString(c.getColumnIndex("picture"));
			person.statetype=c.getInt(c.getColumnIndex("statetype"));
			person.qc_type=c.getInt(c.getColumnIndex("qc_type"));
			person.qt_id=c.getInt(c.getColumnIndex("qt_id"));
			person.q_private=c.getInt(c.getColumnIndex("q_private"));
			person.year_topic=c.getString(c.getColumnIndex("year_topic"));
			persons.add(person);
		}
		c.close();
		return persons;
	}

	/**
	 * Fills WenTi with the same sixteen column reads as queryWennumkaoshi.
	 */
	public List<WenTi> queryWennumkaoshiTigan(String state,int number)
	{
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<WenTi> persons = new ArrayList<WenTi>();
		// reads from the cursor last stored in the field by an earlier query
		while (c.moveToNext()) {
			WenTi person = new WenTi();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.q_time = c.getInt(c.getColumnIndex("q_time"));
			person.q_cuo = c.getInt(c.getColumnIndex("q_cuo"));
			person.q_type =c.getInt(c.getColumnIndex("q_type"));
			person.q_chuxian=c.getInt(c.getColumnIndex("q_chuxian"));
			person.q_content = c.getString(c.getColumnIndex("q_content"));
			person.q_analysis = c.getString(c.getColumnIndex("q_analysis"));
			person.questions=c.getString(c.getColumnIndex("questions"));
			person.q_stem_type=c.getInt(c.getColumnIndex("q_stem_type"));
			person.q_stem=c.getString(c.getColumnIndex("q_stem"));
			person.picture=c.getString(c.getColumnIndex("picture"));
			person.statetype=c.getInt(c.getColumnIndex("statetype"));
			person.qc_type=c.getInt(c.getColumnIndex("qc_type"));
			person.qt_id=c.getInt(c.getColumnIndex("qt_id"));
			person.q_private=c.getInt(c.getColumnIndex("q_private"));
			person.year_topic=c.getString(c.getColumnIndex("year_topic"));
			persons.add(person);
		}
		c.close();
		return persons;
	}








	/**
	 * Random exam draw through queryTheCursor222. stem 2 samples one row per shared q_stem, and
	 * stem 1 samples single rows that are filtered on q_stem_type 1.
	 */
	public List<WenTi> queryWennumkaoshimoni(String state,int number,String type,int stem, String tixing) {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<WenTi> persons = new ArrayList<WenTi>();
		Cursor c = queryTheCursor222(state,number,type,stem,tixing);
		while (c.moveToNext()) {
			WenTi person = new WenTi();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.q_time = c.getInt(c.getColumnIndex("q_time"));
			person.q_cuo = c.getInt(c.getColumnIndex("q_cuo"));
			person.q_type =c.getInt(c.getColumnIndex("q_type"));
			person.q_stem_type=c.getInt(c.getColumnIndex("q_stem_type"));
			person.q_stem=c.getString(c.getColumnIndex("q_stem"));
			person.q_chuxian=c.getInt(c.getColumnIndex("q_chuxian"));
			person.q_content = c.getString(c.getColumnIndex("q_content"));
			person.q_analysis = c.getString(c.getColumnIndex("q_analysis"));
			person.questions=c.getString(c.getColumnIndex("questions"));
			person.picture=c.getString(c.getColumnIndex("picture"));
			person.statetype=c.getInt(c.getColumnIndex("statetype"));
			person.qc_type=c.getInt(c.getColumnIndex("qc_type"));
			person.qt_id=c.getInt(c.getColumnIndex("qt_id"));
			person.q_private=c.getInt(c.getColumnIndex("q_private"));
			person.year_topic=c.getString(c.getColumnIndex("year_topic"));
			persons.add(person);
		}
		c.close();
		return persons;
	}

	/**
	 * Returns every ques_wen row with the given qt_id, the same key that ques_wen_puzzles rows
	 * carry. The cursor comes from querypuzz222, which also leaves it in the field c.
	 */
	public List<WenTi> queryWenkaoshimoni(String qtid) {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<WenTi> persons = new ArrayList<WenTi>();
		Cursor c = querypuzz222(qtid);
		while (c.moveToNext()) {
			WenTi person = new WenTi();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.q_time = c.getInt(c.getColumnIndex("q_time"));
			person.q_cuo = c.getInt(c.getColumnIndex("q_cuo"));
			person.q_type =c.getInt(c.getColumnIndex("q_type"));
			person.q_stem_type=c.getInt(c.getColumnIndex("q_stem_type"));
			person.q_stem=c.getString(c.getColumnIndex("q_stem"));
			person.q_chuxian=c.getInt(c.getColumnIndex("q_chuxian"));
			person.q_content = c.getString(c.getColumnIndex("q_content"));
			person.q_analysis = c.getString(c.getColumnIndex("q_analysis"));
			person.questions=c.getString(c.getColumnIndex("questions"));
			person.picture=c.getString(c.getColumnIndex("picture"));
			person.statetype=c.getInt(c.getColumnIndex("statetype"));
			person.qc_type=c.getInt(c.getColumnIndex("qc_type"));
			person.qt_id=c.getInt(c.getColumnIndex("qt_id"));
			person.q_private=c.getInt(c.getColumnIndex("q_private"));
			person.year_topic=c.getString(c.getColumnIndex("year_topic"));
			persons.add(person);
		}
		c.close();
		return persons;
	}


	/**
	 * Like queryWennumkaoshimoni, but without the questions filter.
	 */
	public List<WenTi> queryWennumkaoshimoni1(String state,int number,String type,int stem) {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<WenTi> persons = new ArrayList<WenTi>();
		Cursor c = queryTheCursor2221(state,number,type,stem);
		while (c.moveToNext()) {
			WenTi person = new WenTi();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.q_time = c.getInt(c.getColumnIndex("q_time"));
			person.q_cuo = c.getInt(c.getColumnIndex("q_cuo"));
			person.q_type =c.getInt(c.getColumnIndex("q_type"));
			person.q_stem_type=c.getInt(c.getColumnIndex("q_stem_type"));
			person.q_stem=c.getString(c.getColumnIndex("q_stem"));
			person.q_chuxian=c.getInt(c.getColumnIndex("q_chuxian"));
			person.q_content = c.getString(c.getColumnIndex("q_content"));
			person.q_analysis = c.getString(c.getColumnIndex("q_analysis"));
			person.questions=c.getString(c.getColumnIndex("questions"));
			person.picture=c.getString(c.getColumnIndex("picture"));
			person.statetype=c.getInt(c.getColumnIndex("statetype"));
			person.qc_type=c.getInt(c.getColumnIndex("qc_type"));
			person.qt_id=c.getInt(c.getColumnIndex("qt_id"));
			person.q_private=c.getInt(c.getColumnIndex("q_private"));
			person.year_topic=c.getString(c.getColumnIndex("year_topic"));
			persons.add(person);
		}
		c.close();
		return persons;
	}



	/**
	 * Like queryWennumkaoshimoni, except the questions column may equal either tixing1 or tixing2.
	 */
	public List<WenTi> queryWennumkaoshimoni2(String state,int number,String type,int stem,String tixing1, String tixing2) {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<WenTi> persons = new ArrayList<WenTi>();
		Cursor c = queryTheCurso222(state,number,type,stem,tixing1,tixing2);
		while (c.moveToNext()) {
			WenTi person = new WenTi();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.q_time = c.getInt(c.getColumnIndex("q_time"));
			person.q_cuo = c.getInt(c.getColumnIndex("q_cuo"));
			person.q_type =c.getInt(c.getColumnIndex("q_type"));
			person.q_stem_type=c.getInt(c.getColumnIndex("q_stem_type"));
			person.q_stem=c.getString(c.getColumnIndex("q_stem"));
			person.q_chuxian=c.getInt(c.getColumnIndex("q_chuxian"));
			person.q_content = c.getString(c.getColumnIndex("q_content"));
			person.q_analysis = c.getString(c.getColumnIndex("q_analysis"));
			person.questions=c.getString(c.getColumnIndex("questions"));
			person.picture=c.getString(c.getColumnIndex("picture"));
			person.statetype=c.getInt(c.getColumnIndex("statetype"));
			person.qc_type=c.getInt(c.getColumnIndex("qc_type"));
			person.qt_id=c.getInt(c.getColumnIndex("qt_id"));
			person.q_private=c.getInt(c.getColumnIndex("q_private"));
			person.year_topic=c.getString(c.getColumnIndex("year_topic"));
			persons.add(person);
		}
		c.close();
		return persons;
	}



	/**
	 * Returns every question with this exact q_stem text, statetype and qc_type. After a grouped
	 * draw has returned one row per stem, this call can fetch all the rows under that stem.
	 */
	public List<WenTi> queryWenzikaoshimoni(String typeks,String qctype,String stem) {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<WenTi> persons = new ArrayList<WenTi>();
		Cursor c = queryzi222(typeks, qctype,stem);
		while (c.moveToNext()) {
			WenTi person = new WenTi();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.q_time = c.getInt(c.getColumnIndex("q_time"));
			person.q_cuo = c.getInt(c.getColumnIndex("q_cuo"));
			person.q_type =c.getInt(c.getColumnIndex("q_type"));
			person.q_stem_type=c.getInt(c.getColumnIndex("q_stem_type"));
			person.q_stem=c.getString(c.getColumnIndex("q_stem"));
			person.q_chuxian=c.getInt(c.getColumnIndex("q_chuxian"));
			person.q_content = c.getString(c.getColumnIndex("q_content"));
			person.q_analysis = c.getString(c.getColumnIndex("q_analysis"));
			person.questions=c.getString(c.getColumnIndex("questions"));
			person.picture=c.getString(c.getColumnIndex("picture"));
			person.statetype=c.getInt(c.getColumnIndex("statetype"));
			person.qc_type=c.getInt(c.getColumnIndex("qc_type"));
			person.qt_id=c.getInt(c.getColumnIndex("qt_id"));
			person.q_private=c.getInt(c.getColumnIndex("q_private"));
			person.year_topic=c.getString(c.getColumnIndex("year_topic"));
			persons.add(person);
		}
		c.close();
		return persons;
	}

/**
 * ORDER BY RANDOM() shuffles the matching rows and LIMIT num keeps the first num of them. num 0
 * returns no rows, and in SQLite a negative num removes the limit. The arguments use the same
 * statetype-first layout as queryTheCursornumber.
 */
public Cursor queryTheCursor22(String ids, int num,String statetype) {
		String[] idArgs = listArgs(ids);
		String[] args = new String[idArgs.length + 1];
		args[0] = String.valueOf(statetype);
		System.arraycopy(idArgs, 0, args, 1, idArgs.length);
		Cursor c = db.rawQuery("SELECT * FROM ques_wen where statetype=? and q_id in( "+placeholders(idArgs.length) +" ) ORDER BY RANDOM() LIMIT "+num, args);
		return c;
	}

	/**
	 * Both filters are bound: state is compared with statetype and tixing with questions. num is
	 * concatenated into LIMIT.
	 */
	public Cursor queryTheCursorkaoshi(String state, int num, String tixing) {
		Cursor c = db.rawQuery("SELECT * FROM ques_wen where statetype= ? and questions= ? ORDER BY RANDOM() LIMIT " + num,
				new String[]{String.valueOf(state), String.valueOf(tixing)});
		return c;
	}
	/**
	 * The parentheses keep the or inside the statetype filter; without them, a row whose questions
	 * column matched the second value would be returned whatever its statetype.
	 */
	public Cursor queryTheCursorkaoshi2(String state, int num, String tixing,String questions) {
		Cursor c = db.rawQuery("SELECT * FROM ques_wen where statetype= ? and( questions= ? or  questions= ? )" +
				"ORDER BY RANDOM() LIMIT " + num, new String[]{String.valueOf(state), String.valueOf(tixing), String.valueOf(questions)});
		return c;
	}

	/**
	 * stem is inlined as the q_stem_type value and also picks the SQL. For 2, group by q_stem
	 * keeps one row per distinct stem before shuffling, so LIMIT counts stems rather than rows,
	 * and SQLite chooses which row of each group is returned. For 1, rows are sampled one by one.
	 */
	public Cursor queryTheCursor222(String state, int num, String type, int stem, String tixing) {
		if (stem==2){

			// Assigns the field c rather than a local, so this cursor also stays in the field
			// after the call.
			c = db.rawQuery("SELECT * FROM ques_wen where  statetype= ? and  q_stem_type="+stem+" and questions= ?  and  qc_type= ? " +
					"group by   q_stem  ORDER BY RANDOM() LIMIT " +num,
					new String[]{String.valueOf(state), String.valueOf(tixing), String.valueOf(type)});
		}
		else if (stem==1){
			// The placeholders here run statetype, qc_type, questions, unlike the stem 2 branch,
			// so type is listed before tixing in the argument array.
			c = db.rawQuery("SELECT * FROM ques_wen where  statetype= ? and  q_stem_type="+stem+" and   qc_type= ? and  questions=  ? ORDER BY RANDOM() LIMIT " + num,
					new String[]{String.valueOf(state), String.valueOf(type), String.valueOf(tixing)});
		}
		return c;
	}

	public Cursor querypuzz222(String qtid) {

		// Stores the cursor in the field c as well as returning it.
		c =db.rawQuery("SELECT * FROM ques_wen where  qt_id= ?", new String[]{String.valueOf(qtid)});

		return c;
	}



	/**
	 * Same two-way stem switch as queryTheCursor222, without the questions filter. For example,
	 * stem 2 with num 10 returns at most ten distinct stems for the given statetype and qc_type.
	 */
	public Cursor queryTheCursor2221(String state, int num, String type, int stem) {
		if (stem==2){

			c = db.rawQuery("SELECT * FROM ques_wen where  statetype= ? and  q_stem_type="+stem+"" +
					" and qc_type= ? group by   q_stem   ORDER BY RANDOM() LIMIT " +num,
					new String[]{String.valueOf(state), String.valueOf(type)});

		}
		else if (stem==1){
			c = db.rawQuery("SELECT * FROM ques_wen where  statetype= ? and  q_stem_type="+stem+" and  qc_type= ?   ORDER BY RANDOM() LIMIT " + num,
					new String[]{String.valueOf(state), String.valueOf(type)});

		}
		return c;
	}

	/**
	 * Same stem switch, with the questions filter widened to tixing or tixing2. Both branches bind
	 * state, type, tixing and tixing2 in that order, which matches the placeholder order in both
	 * SQL strings.
	 */
	public Cursor queryTheCurso222(String state, int num, String type, int stem, String tixing,String tixing2) {
		if (stem==2){

			c = db.rawQuery("SELECT * FROM ques_wen where  statetype= ? and  q_stem_type="+stem+"" +
					" and qc_type= ? and (questions= ? or questions=? ) group by   q_stem   ORDER BY RANDOM() LIMIT " +num,
					new String[]{String.valueOf(state), String.valueOf(type), String.valueOf(tixing), String.valueOf(tixing2)});

		}
		else if (stem==1){
			c = db.rawQuery("SELECT * FROM ques_wen where  statetype= ? and  q_stem_type="+stem+" and  qc_type= ? and (questions= ? or questions=?) ORDER BY RANDOM() LIMIT " + num,
					new String[]{String.valueOf(state), String.valueOf(type), String.valueOf(tixing), String.valueOf(tixing2)});
		}
		return c;
	}


	/**
	 * The argument order follows the SQL: stem for q_stem, typeks for statetype and qctype for
	 * qc_type.
	 */
	public Cursor queryzi222(String typeks, String qctype,String stem) {
		Cursor c = db.rawQuery("SELECT * FROM ques_wen where  q_stem= ? and statetype=? and qc_type=?",
				new String[]{String.valueOf(stem), String.valueOf(typeks), String.valueOf(qctype)});
		return c;
	}

	/**
	 * Returns the ques_answer choices stored for question id, as an ArrayList rather than a List.
	 */
	public ArrayList<Answer> queryAnswer(int id) {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<Answer> persons = new ArrayList<Answer>();
		Cursor c = queryTheCursor3(id);
		while (c.moveToNext()) {
			Answer person = new Answer();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.qd_id = c.getInt(c.getColumnIndex("qd_id"));
			person.type = c.getInt(c.getColumnIndex("type"));
			person.qd_content = c.getString(c.getColumnIndex("qd_content"));
			persons.add(person);
		}
		c.close();
		return persons;
	}
	public Cursor queryTheCursor3(int id) {
		// The int id is written straight into the SQL text, so no argument array is passed.
		Cursor c = db.rawQuery("SELECT * FROM ques_answer WHERE q_id="+id, null);
		return c;
	}
	/**
	 * Deletes every row of the table given by name, outside any transaction. name is concatenated
	 * into the SQL, so it must name an existing table, otherwise execSQL throws SQLException.
	 */
	public void cleanclass(String name)
	{
		Log.d("关闭数据库", "DBManager --> closeDB");
		db.execSQL("DELETE FROM " + name);
	}

	/**
	 * Returns the ques_class_select rows for one qc_id through chaSize; the result is the same as
	 * chaclassSelect for the same id.
	 */
	public ArrayList<Classselect>  queryClassselect(int id) {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<Classselect> persons = new ArrayList<Classselect>();
		Cursor c = chaSize(id);
		while (c.moveToNext()) {
			Classselect person = new Classselect();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.qcs_id = c.getInt(c.getColumnIndex("qcs_id"));
			person.qc_id = c.getInt(c.getColumnIndex("qc_id"));
			persons.add(person);
		}
		c.close();
		return persons;
	}

/**
 * Returns the open cursor; queryClassselect(int) closes it.
 */
public Cursor chaSize(int id)
{
	num=0;
	Cursor cr=db.rawQuery("select * from ques_class_select where  qc_id="+id,null);
return cr;
}

	/**
	 * Counts the matching rows by stepping through the cursor: three rows with qc_id equal to id
	 * give 3, and none give 0. The counting is done in the field num, so the count is also left
	 * there after the call.
	 */
	public int chaSizeq(int id)
	{
		num=0;
		Cursor cr=db.rawQuery("select * from ques_class_select where  qc_id="+id,null);
		while (cr.moveToNext()) {
					num++;
		}
		cr.close();
		return num;
	}
	/**
	 * Reads only nine WenTi fields, so questions, picture, statetype and the other fields it does
	 * not read keep what new WenTi() gives them. Because chawen1 also requires statetype 1, a
	 * question with any other statetype yields an empty list.
	 */
	public ArrayList<WenTi>  queryWenTiti(int id) {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<WenTi> persons = new ArrayList<WenTi>();
		Cursor c = chawen1(id);
		while (c.moveToNext()) {
			WenTi person = new WenTi();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.q_time = c.getInt(c.getColumnIndex("q_time"));
			person.q_cuo = c.getInt(c.getColumnIndex("q_cuo"));
			person.q_type =c.getInt(c.getColumnIndex("q_type"));
			person.q_chuxian=c.getInt(c.getColumnIndex("q_chuxian"));
			person.q_content = c.getString(c.getColumnIndex("q_content"));
			person.q_analysis = c.getString(c.getColumnIndex("q_analysis"));
			person.q_stem_type=c.getInt(c.getColumnIndex("q_stem_type"));
			person.q_stem =c.getString(c.getColumnIndex("q_stem"));
			persons.add(person);
		}
		c.close();
		return persons;
	}
	public Cursor  chawen1(int id)
	{
		num=0;
		// Matches a single q_id and only when statetype is 1; the caller closes the cursor.
		Cursor cr=db.rawQuery("select * from ques_wen where statetype=1 and q_id="+id,null);
		return cr;
	}

	/**
	 * Builds the query inline instead of through chaSize, but maps and returns the same rows as
	 * queryClassselect(int).
	 */
	public ArrayList<Classselect> chaclassSelect(int id) {
		ArrayList<Classselect> persons = new ArrayList<Classselect>();
		Cursor c =db.rawQuery("select * from ques_class_select where  qc_id="+id,null);
		while (c.moveToNext()) {
			Classselect person = new Classselect();
			person.qcs_id = c.getInt(c.getColumnIndex("qcs_id"));
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.qc_id = c.getInt(c.getColumnIndex("qc_id"));
			persons.add(person);
		}
		c.close();
		return persons;
	}


	/**
	 * Draws up to 120 random ques_class_select rows whose qc_id is in the comma-separated id list.
	 * A q_id linked to several of the listed qc_id values can come back once per link.
	 */
	public ArrayList<Classselect> chaTiclassSelect(String id,String type) {
		ArrayList<Classselect> persons = new ArrayList<Classselect>();
		String[] idArgs = listArgs(id);
		Cursor c =db.rawQuery("SELECT * FROM ques_class_select where  qc_id in( "+placeholders(idArgs.length) +") ORDER BY RANDOM() LIMIT  120", idArgs );
		while (c.moveToNext()) {
			Classselect person = new Classselect();
			person.qcs_id = c.getInt(c.getColumnIndex("qcs_id"));
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.qc_id = c.getInt(c.getColumnIndex("qc_id"));
			persons.add(person);
		}
		c.close();
		return persons;
	}

	/**
	 * Like queryWenTiti without the statetype 1 filter; it reads the same nine fields.
	 */
	public ArrayList<WenTi> chawen(int id) {
		ArrayList<WenTi> persons = new ArrayList<WenTi>();
		Cursor c =db.rawQuery("select * from ques_wen where  q_id="+id, null);
		while (c.moveToNext()) {
			WenTi person = new WenTi();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.q_time = c.getInt(c.getColumnIndex("q_time"));
			person.q_cuo = c.getInt(c.getColumnIndex("q_cuo"));
			person.q_type =c.getInt(c.getColumnIndex("q_type"));
			person.q_chuxian=c.getInt(c.getColumnIndex("q_chuxian"));
			person.q_content = c.getString(c.getColumnIndex("q_content"));
			person.q_analysis = c.getString(c.getColumnIndex("q_analysis"));
			person.q_stem_type=c.getInt(c.getColumnIndex("q_stem_type"));
			person.q_stem =c.getString(c.getColumnIndex("q_stem"));
			persons.add(person);
		}
		c.close();
		return persons;
	}

	/**
	 * Returns the ques_correct rows whose q_id equals id, as built by queryTheCursor4.
	 */
	public List<Correct> queryCorrect(int id) {
		Log.d("查询所有人", "DBManager --> query");
		ArrayList<Correct> persons = new ArrayList<Correct>();
		Cursor c = queryTheCursor4(id);
		while (c.moveToNext()) {
			Correct person = new Correct();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.qco_id = c.getInt(c.getColumnIndex("qco_id"));
			person.qd_id = c.getInt(c.getColumnIndex("qd_id"));
			persons.add(person);
		}
		c.close();
		return persons;
	}

	public Cursor queryTheCursor4(int id) {
		Cursor c = db.rawQuery("SELECT * FROM ques_correct where q_id = " + id, null);
		return c;
	}

	/**
	 * id is compared with qc_id, not q_id, so this returns one user's ques_wen_answer rows for one
	 * qc_id.
	 */
	public List<WenAnswer> querywenanswer(int id,int uid) {
		Log.d("查询问题答案", "DBManager --> query");
		ArrayList<WenAnswer> persons = new ArrayList<WenAnswer>();
		Cursor c = queryTheCursor5(id,uid);
		while (c.moveToNext()) {
			WenAnswer person = new WenAnswer();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.qc_id = c.getInt(c.getColumnIndex("qc_id"));
			person.uid = c.getInt(c.getColumnIndex("uid"));
			person.ar_time =c.getInt(c.getColumnIndex("ar_time"));
			person.ar_qdid = c.getString(c.getColumnIndex("ar_qdid"));
			person.ar_type =c.getInt(c.getColumnIndex("ar_type"));
			person.da_type=c.getInt(c.getColumnIndex("da_type"));
			person.istype=c.getInt(c.getColumnIndex("is_type"));
			persons.add(person);
		}
		c.close();
		return persons;
	}

	public Cursor queryTheCursor5(int id,int uid) {
		Cursor c = db.rawQuery("SELECT * FROM ques_wen_answer where qc_id = " + id+" and uid = "+uid, null);
		return c;
	}

	/**
	 * Returns one user's answer rows across every qc_id.
	 */
	public List<WenAnswer> querywenanswerr(int uid) {
		Log.d("查询问题答案", "DBManager --> query");
		ArrayList<WenAnswer> persons = new ArrayList<WenAnswer>();
		Cursor c = queryTheCursor55(uid);
		while (c.moveToNext()) {
			WenAnswer person = new WenAnswer();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.qc_id = c.getInt(c.getColumnIndex("qc_id"));
			person.uid = c.getInt(c.getColumnIndex("uid"));
			person.ar_time =c.getInt(c.getColumnIndex("ar_time"));
			person.ar_qdid = c.getString(c.getColumnIndex("ar_qdid"));
			person.ar_type =c.getInt(c.getColumnIndex("ar_type"));
			person.da_type=c.getInt(c.getColumnIndex("da_type"));
			person.istype=c.getInt(c.getColumnIndex("is_type"));
			persons.add(person);
		}
		c.close();
		return persons;
	}

	public Cursor queryTheCursor55(int uid) {
		Cursor c = db.rawQuery("SELECT * FROM ques_wen_answer where  uid = "+uid, null);
		return c;
	}


	/**
	 * Returns the answer rows of every user in ques_wen_answer.
	 */
	public List<WenAnswer> querywenan() {
		Log.d("查询问题答案", "DBManager --> query");
		ArrayList<WenAnswer> persons = new ArrayList<WenAnswer>();
		Cursor c = queryTheCursor6();
		while (c.moveToNext()) {
			WenAnswer person = new WenAnswer();
			person.q_id = c.getInt(c.getColumnIndex("q_id"));
			person.qc_id = c.getInt(c.getColumnIndex("qc_id"));
			person.uid = c.getInt(c.getColumnIndex("uid"));
			person.ar_time =c.getInt(c.getColumnIndex("ar_time"));
			person.ar_qdid = c.getString(c.getColumnIndex("ar_qdid"));
			person.ar_type =c.getInt(c.getColumnIndex("ar_type"));
			person.da_type=c.getInt(c.getColumnIndex("da_type"));
			person.istype=c.getInt(c.getColumnIndex("is_type"));
			persons.add(person);
		}
		c.close();
		return persons;
	}

	public Cursor queryTheCursor6() {
		Cursor c = db.rawQuery("SELECT * FROM ques_wen_answer", null);
		return c;
	}
}
