/*
 * Maps Kanji objects to rows of the KANJI table for greenDAO's AbstractDao, keyed by the order
 * field. It creates and drops the table, binds entity fields to insert and update statements, and
 * rebuilds entities from cursor rows. The singleKanjiList field is turned into one TEXT column and
 * back by a SingleKanjiConverter owned by the DAO. Column positions stay consistent throughout:
 * the Properties ordinals 0 to 5 equal the cursor offsets, and statement bind indexes are those
 * ordinals plus one.
 */
package com.selverel.cookbook.module.kanji.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selverel.cookbook.module.conversation.common.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KANJI".
*/
public class KanjiDao extends AbstractDao<Kanji, Long> {

    public static final String TABLENAME = "KANJI";

    /**
     * Properties of entity Kanji.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Maps order to _id, the primary key, and marks it with the true flag as the key property.
         */
        public final static Property order = new Property(0, long.class, "order", true, "_id");
        public final static Property word = new Property(1, String.class, "word", false, "WORD");
        /**
         * Declared as String because the list is stored as converted text, not as its Java type.
         */
        public final static Property singleKanjiList = new Property(2, String.class, "singleKanjiList", false, "SINGLE_KANJI_LIST");
        public final static Property state = new Property(3, int.class, "state", false, "STATE");
        public final static Property level = new Property(4, int.class, "level", false, "LEVEL");
        public final static Property group = new Property(5, int.class, "group", false, "GROUP");
    }

    /**
     * A single converter instance serves every bind and read done by this DAO.
     */
    private final SingleKanjiConverter singleKanjiListConverter = new SingleKanjiConverter();

    public KanjiDao(DaoConfig config) {
        super(config);
    }
    
    public KanjiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each column name is double-quoted, which lets GROUP, an SQL keyword, be used as a column
        // name. Only WORD and SINGLE_KANJI_LIST accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"KANJI\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: order
                "\"WORD\" TEXT," + // 1: word
                "\"SINGLE_KANJI_LIST\" TEXT," + // 2: singleKanjiList
                "\"STATE\" INTEGER NOT NULL ," + // 3: state
                "\"LEVEL\" INTEGER NOT NULL ," + // 4: level
                "\"GROUP\" INTEGER NOT NULL );"); // 5: group
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KANJI\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Kanji entity) {
        // Clearing first makes a skipped bind (null word or list) leave NULL in that column,
        // instead of a value left over from the previous entity on a reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getOrder());
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
 
        List<SingleKanji> singleKanjiList = entity.getSingleKanjiList();
        if (singleKanjiList != null) {
            // The converter turns the list into the text stored in SINGLE_KANJI_LIST; a null list
            // leaves the column NULL.
            stmt.bindString(3, singleKanjiListConverter.convertToDatabaseValue(singleKanjiList));
        }
        stmt.bindLong(4, entity.getState());
        stmt.bindLong(5, entity.getLevel());
        stmt.bindLong(6, entity.getGroup());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Kanji entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getOrder());
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
 
        List<SingleKanji> singleKanjiList = entity.getSingleKanjiList();
        if (singleKanjiList != null) {
            stmt.bindString(3, singleKanjiListConverter.convertToDatabaseValue(singleKanjiList));
        }
        stmt.bindLong(4, entity.getState());
        stmt.bindLong(5, entity.getLevel());
        stmt.bindLong(6, entity.getGroup());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; the key is the first of
        // them.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Kanji readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+5 in Properties order, so with offset 0 the word comes
        // from column 1 and the group from column 5.
        Kanji entity = new Kanji(
            cursor.getLong(offset + 0), // order
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.isNull(offset + 2) ? null : singleKanjiListConverter.convertToEntityProperty(cursor.getString(offset + 2)), // singleKanjiList
            cursor.getInt(offset + 3), // state
            cursor.getInt(offset + 4), // level
            cursor.getInt(offset + 5) // group
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Kanji entity, int offset) {
        entity.setOrder(cursor.getLong(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSingleKanjiList(cursor.isNull(offset + 2) ? null : singleKanjiListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setState(cursor.getInt(offset + 3));
        entity.setLevel(cursor.getInt(offset + 4));
        entity.setGroup(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Kanji entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite's row id is that key, so after insert the
        // entity's order equals the stored _id.
        entity.setOrder(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Kanji entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getOrder();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Kanji entity) {
        // Calling this always throws; because order is a primitive long, an entity's key is never
        // absent.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets readEntity refill existing entities and allows updates through this
        // DAO.
        return true;
    }
    
}
