/*
 * Maps RecitePlan to the RECITE_PLAN SQLite table through greenDAO, with the String WORD_BOOK_ID
 * column as key. createTable and dropTable manage the schema. The two bindValues overloads write
 * an entity into a statement by 1-based parameter index, while readEntity and readKey read a
 * cursor row by 0-based offset. Property ordinals, SQL column order, bind indexes and cursor
 * offsets must all agree, so adding a field means editing every one of them in step.
 */
package com.selverel.cookbook.module.word.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selverel.cookbook.module.conversation.common.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class RecitePlanDao extends AbstractDao<RecitePlan, String> {

	public static final String TABLENAME = "RECITE_PLAN";
	
	/**
	 * Ordinals 0 to 10 match the cursor offsets used in readEntity; the true flag on wordBookId
	 * marks it as the primary key.
	 */
	public static class Properties{
		public final static Property wordBookId = new Property(0, String.class,
				"wordBookId", true, "WORD_BOOK_ID");
		public final static Property wordBookName = new Property(1, String.class,
				"wordBookName", false, "WORD_BOOK_NAME");
		public final static Property totalWordNum = new Property(2, int.class,
				"totalWordNum", false, "TOTAL_WORD_NUM");
		public final static Property dailyWordNum = new Property(3, int.class,
				"dailyWordNum", false, "DAILY_WORD_NUM");
		public final static Property totalRecitedNum = new Property(4, int.class,
				"totalRecitedNum", false, "TOTAL_RECITED_NUM");
		public final static Property todayRecitedNum = new Property(5, int.class,
				"todayRecitedNum", false, "TODAY_RECITED_NUM");
		public final static Property days = new Property(6, int.class, "days",
				false, "DAYS");
		public final static Property todayTime = new Property(7, long.class, "todayTime",
				false, "TODAY_TIME");
		public final static Property startTime = new Property(8, long.class,
				"startTime", false, "START_TIME");
		public final static Property endTime = new Property(9, long.class, "endTime",
				false, "END_TIME");
		public final static Property isLearning = new Property(10, boolean.class,
				"isLearning", false, "IS_LEARNING");
	}
	
	public RecitePlanDao(DaoConfig config){
		super(config);
	}
	
	/**
	 * DaoSession here comes from the conversation module's common package and is handed straight
	 * to the base class.
	 */
	public RecitePlanDao(DaoConfig config, DaoSession daoSession){
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// With ifNotExists true, repeated calls leave an existing table alone; with false, a
		// second call fails because the table already exists.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Every column but WORD_BOOK_NAME is NOT NULL, matching the primitive fields that always
		// bind a value; the boolean flag is kept as INTEGER 1 or 0.
		db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" ("
				+ "\"WORD_BOOK_ID\" TEXT PRIMARY KEY NOT NULL ,"
				+ "\"WORD_BOOK_NAME\" TEXT," + "\"TOTAL_WORD_NUM\" INTEGER NOT NULL ,"
				+ "\"DAILY_WORD_NUM\" INTEGER NOT NULL ,"
				+ "\"TOTAL_RECITED_NUM\" INTEGER NOT NULL ,"
				+ "\"TODAY_RECITED_NUM\" INTEGER NOT NULL ,"
				+ "\"DAYS\" INTEGER NOT NULL ,"
				+ "\"TODAY_TIME\" INTEGER NOT NULL ,"
				+ "\"START_TIME\" INTEGER NOT NULL ,"
				+ "\"END_TIME\" INTEGER NOT NULL ,"
				+ "\"IS_LEARNING\" INTEGER NOT NULL );");
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		// With ifExists false, dropping a table that is absent makes execSQL fail.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\""
				+ TABLENAME + "\"";
		db.execSQL(sql);
	}
	
	@Override
	protected final void bindValues(SQLiteStatement stmt, RecitePlan entity) {
		// Clearing first stops a reused statement from keeping the previous entity's values. A
		// null id or name is simply left unbound, which SQLite treats as NULL, so a null
		// wordBookId is rejected by the NOT NULL key on insert.
		stmt.clearBindings();

		String wordbookId = entity.getWordBookId();
		if (wordbookId != null) {
			stmt.bindString(1, wordbookId);
		}

		String wordBookName = entity.getWordBookName();
		if (wordBookName != null) {
			stmt.bindString(2, wordBookName);
		}
		stmt.bindLong(3, entity.getTotalWordNum());
		stmt.bindLong(4, entity.getDailyWordNum());
		stmt.bindLong(5, entity.getTotalRecitedNum());
		stmt.bindLong(6, entity.getTodayRecitedNum());
		stmt.bindLong(7, entity.getDays());
		stmt.bindLong(8, entity.getTodayTime());
		stmt.bindLong(9, entity.getStartTime());
		stmt.bindLong(10, entity.getEndTime());
		// true binds 1 and false binds 0; readEntity turns any nonzero stored value back into
		// true.
		stmt.bindLong(11, entity.getIsLearning() ? 1L : 0L);
	}
	
	@Override
	protected final void bindValues(DatabaseStatement stmt, RecitePlan entity) {
		stmt.clearBindings();

		String wordbookId = entity.getWordBookId();
		if (wordbookId != null) {
			stmt.bindString(1, wordbookId);
		}

		String wordBookName = entity.getWordBookName();
		if (wordBookName != null) {
			stmt.bindString(2, wordBookName);
		}
		stmt.bindLong(3, entity.getTotalWordNum());
		stmt.bindLong(4, entity.getDailyWordNum());
		stmt.bindLong(5, entity.getTotalRecitedNum());
		stmt.bindLong(6, entity.getTodayRecitedNum());
		stmt.bindLong(7, entity.getDays());
		stmt.bindLong(8, entity.getTodayTime());
		stmt.bindLong(9, entity.getStartTime());
		stmt.bindLong(10, entity.getEndTime());
		stmt.bindLong(11, entity.getIsLearning() ? 1L : 0L);
	}
	
	@Override
	public String getKey(RecitePlan entity) {
		// A null entity yields a null key instead of throwing.
		return entity != null ? entity.getWordBookId() : null;
	}
	
	@Override
	public boolean hasKey(RecitePlan entity) {
		// Requires a non-null entity, unlike getKey.
		return entity.getWordBookId() != null;
	}
	
	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}

	@Override
	public RecitePlan readEntity(Cursor cursor, int offset) {
		// Columns are read relative to offset so the row can sit after other columns in a joined
		// query; with offset 3, the id comes from column 3 and the flag from column 13. Only the
		// two string columns are null-checked, because the other columns are NOT NULL.
		RecitePlan entity = new RecitePlan( //
				cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // wordbookId
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // wordBookName
				cursor.getInt(offset + 2), // totalWordNum
				cursor.getInt(offset + 3), // dailyWordNum
				cursor.getInt(offset + 4), // totalRecitedNum
				cursor.getInt(offset + 5), // todayRecitedNum
				cursor.getInt(offset + 6), // days
				cursor.getLong(offset + 7), // todayTime
				cursor.getLong(offset + 8), // startTime
				cursor.getLong(offset + 9), // endTime
				cursor.getShort(offset + 10) != 0 // isLearning
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, RecitePlan entity, int offset) {
		// Overwrites every field of an existing instance in place, using the same offsets and null
		// handling as the constructing overload.
		entity.setWordBookId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setWordBookName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setTotalWordNum(cursor.getInt(offset + 2));
		entity.setDailyWordNum(cursor.getInt(offset + 3));
		entity.setTotalRecitedNum(cursor.getInt(offset + 4));
		entity.setTodayRecitedNum(cursor.getInt(offset + 5));
		entity.setDays(cursor.getInt(offset + 6));
		entity.setTodayTime(cursor.getLong(offset + 7));
		entity.setStartTime(cursor.getLong(offset + 8));
		entity.setEndTime(cursor.getLong(offset + 9));
		entity.setIsLearning(cursor.getShort(offset + 10) != 0);
	}
	
	@Override
	protected final String updateKeyAfterInsert(RecitePlan entity, long rowId) {
		// Returns the entity's own id and ignores rowId, because the TEXT key is supplied by the
		// caller rather than generated by SQLite.
		return entity.getWordBookId();
	}
	
	@Override
	public String readKey(Cursor cursor, int offset) {
		// Reads only the key column at offset, giving null when that column is NULL.
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset
				+ 0);
	}
}
