/*
 * Maps EmergencyJapanese entities to the EMERGENCY_JAPANESE SQLite table for greenDAO, keyed by
 * the text column SENTENCE_ID. Properties, createTable, both bindValues overloads and both
 * readEntity methods share one column order, 0 to 9, so a column added or moved must change in all
 * of them at once. Writes bind fields to statement slots 1 to 10, one above the property ordinal,
 * and reads take cursor columns offset+0 to offset+9. The key comes from the entity, not from
 * SQLite, so an insert leaves it unchanged.
 */
package com.selverel.cookbook.module.conversation.emergency;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selverel.cookbook.module.conversation.common.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class EmergencyJapaneseDao extends AbstractDao<EmergencyJapanese, String> {

    /**
     * This is the table name greenDAO uses. The SQL strings below spell it out again, so a rename
     * must change every copy.
     */
    public static final String TABLENAME = "EMERGENCY_JAPANESE";

    /**
     * Column metadata in table order. The first number is the ordinal that readEntity adds to
     * offset, and the true flag marks SentenceId as the primary key.
     */
    public static class Properties {
        public final static Property SentenceId = new Property(0, String.class, "sentenceId", true, "SENTENCE_ID");;
        public final static Property Sentence = new Property(1, String.class, "sentence", false, "SENTENCE");
        public final static Property Kana= new Property(2, String.class, "kana", false, "KANA");
        public final static Property Romaji = new Property(3, String.class, "romaji", false, "ROMAJI");
        public final static Property Interpretation = new Property(4, String.class, "interpretation", false, "INTERPRETATION");
        public final static Property SentenceKana = new Property(5, String.class, "sentenceKana", false, "SENTENCE_KANA");
        public final static Property SingleKana = new Property(6, String.class, "singleKana", false, "SINGLE_KANA");
        public final static Property VoiceNetUri = new Property(7, String.class, "voiceNetUri", false, "VOICE_NET_URI");
        public final static Property VoiceLocalUri = new Property(8, String.class, "voiceLocalUri", false, "VOICE_LOCAL_URI");
        /**
         * State is a primitive int, so the column is NOT NULL and both bindValues overloads write
         * it without a null check.
         */
        public final static Property State = new Property(9, int.class, "state", false, "STATE");
    }

    public EmergencyJapaneseDao(DaoConfig config) {
        super(config);
    }

    public EmergencyJapaneseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "EMERGENCY_JAPANESE" (...). Calling it on an existing table then does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EMERGENCY_JAPANESE\" (" +
                "\"SENTENCE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: sentenceId
                "\"SENTENCE\" TEXT," + // 1: sentence
                "\"KANA\" TEXT," + // 2: kana
                "\"ROMAJI\" TEXT," + // 3: romaji
                "\"INTERPRETATION\" TEXT," + // 4: interpretation
                "\"SENTENCE_KANA\" TEXT," + // 5: sentenceKana
                "\"SINGLE_KANA\" TEXT," + // 6: singleKana
                "\"VOICE_NET_URI\" TEXT," + // 7: voiceNetUri
                "\"VOICE_LOCAL_URI\" TEXT," + // 8: voiceLocalUri
                "\"STATE\" INTEGER NOT NULL );"); // 9: state
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the sql is DROP TABLE "EMERGENCY_JAPANESE", which fails if the table
        // is missing; true inserts IF EXISTS before the name.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMERGENCY_JAPANESE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EmergencyJapanese entity) {
        // Clearing first matters because greenDAO reuses statements. A null field is skipped
        // below, and without the clear that slot would keep the previous entity's value instead of
        // NULL.
        stmt.clearBindings();

        String sentenceId = entity.getSentenceId();
        if (sentenceId != null) {
            // Slot 1 is the primary key. If sentenceId is null the slot stays unbound, so NULL
            // reaches a NOT NULL column and the row is rejected.
            stmt.bindString(1, sentenceId);
        }

        String sentence = entity.getSentence();
        if (sentence != null) {
            stmt.bindString(2, sentence);
        }

        String kana = entity.getKana();
        if (kana != null) {
            stmt.bindString(3, kana);
        }

        String romaji = entity.getRomaji();
        if (romaji != null) {
            stmt.bindString(4, romaji);
        }

        String interpretation = entity.getInterpretation();
        if (interpretation != null) {
            stmt.bindString(5, interpretation);
        }

        String sentenceKana = entity.getSentenceKana();
        if (sentenceKana != null) {
            stmt.bindString(6, sentenceKana);
        }

        String singleKana = entity.getSingleKana();
        if (singleKana != null) {
            stmt.bindString(7, singleKana);
        }

        String voiceNetUri = entity.getVoiceNetUri();
        if (voiceNetUri != null) {
            stmt.bindString(8, voiceNetUri);
        }

        String voiceLocalUri = entity.getVoiceLocalUri();
        if (voiceLocalUri != null) {
            stmt.bindString(9, voiceLocalUri);
        }
        // Slot 10 matches property ordinal 9.
        stmt.bindLong(10, entity.getState());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmergencyJapanese entity) {
        // Binds exactly as the SQLiteStatement overload does, but through greenDAO's Database
        // statement wrapper, so the two must be kept identical.
        stmt.clearBindings();

        String sentenceId = entity.getSentenceId();
        if (sentenceId != null) {
            stmt.bindString(1, sentenceId);
        }

        String sentence = entity.getSentence();
        if (sentence != null) {
            stmt.bindString(2, sentence);
        }

        String kana = entity.getKana();
        if (kana != null) {
            stmt.bindString(3, kana);
        }

        String romaji = entity.getRomaji();
        if (romaji != null) {
            stmt.bindString(4, romaji);
        }

        String interpretation = entity.getInterpretation();
        if (interpretation != null) {
            stmt.bindString(5, interpretation);
        }

        String sentenceKana = entity.getSentenceKana();
        if (sentenceKana != null) {
            stmt.bindString(6, sentenceKana);
        }

        String singleKana = entity.getSingleKana();
        if (singleKana != null) {
            stmt.bindString(7, singleKana);
        }

        String voiceNetUri = entity.getVoiceNetUri();
        if (voiceNetUri != null) {
            stmt.bindString(8, voiceNetUri);
        }

        String voiceLocalUri = entity.getVoiceLocalUri();
        if (voiceLocalUri != null) {
            stmt.bindString(9, voiceLocalUri);
        }
        stmt.bindLong(10, entity.getState());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at offset, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public EmergencyJapanese readEntity(Cursor cursor, int offset) {
        // Columns are read by position in the constructor's argument order, and each text column
        // maps NULL to null. For example, with offset 3, sentenceId comes from column 3 and state
        // from column 12.
        EmergencyJapanese entity = new EmergencyJapanese(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // sentenceId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sentence
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // kana
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // romaji
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // interpretation
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sentenceKana
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // singleKana
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // voiceNetUri
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // voiceLocalUri
                cursor.getInt(offset + 9) // state
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EmergencyJapanese entity, int offset) {
        // Refills an existing entity in place from the same columns. It overwrites every field, so
        // a column that is now NULL sets its field to null.
        entity.setSentenceId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSentence(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKana(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRomaji(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInterpretation(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSentenceKana(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSingleKana(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVoiceNetUri(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVoiceLocalUri(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setState(cursor.getInt(offset + 9));
    }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(EmergencyJapanese entity, long rowId) {
        // The SQLite row id is ignored because the key is the text sentenceId already on the
        // entity.
        return entity.getSentenceId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(EmergencyJapanese entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getSentenceId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(EmergencyJapanese entity) {
        // An entity counts as keyed whenever sentenceId is non-null, even if it is an empty
        // string.
        return entity.getSentenceId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets rows be updated after insert, not only inserted or deleted.
        return true;
    }
    
}
