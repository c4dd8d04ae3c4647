/*
 * Maps Word objects to rows of the SQLite table WORD for the greenDAO framework, which calls these
 * methods during inserts, updates, loads and refreshes. Three views of one 23-column layout must
 * stay aligned: the CREATE TABLE column order, the 1-based parameter indexes in both bindValues
 * overloads, and the 0-based cursor offsets used by readKey and both readEntity methods. Each of
 * these matches the ordinals declared in Properties. Part of speech and the example list go
 * through two converter objects, which turn them into text on write and back into objects on read.
 * The primary key is the string wordId supplied by the caller, not the SQLite row id.
 */
package com.selverel.cookbook.module.word.entity;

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
 * The second type parameter, String, makes wordId the key type for every lookup, delete and
 * identity-scope entry that the base class performs.
 */
public class WordDao extends AbstractDao<Word, String> {

    public static final String TABLENAME = "WORD";

    /**
     * Each DAO instance creates its own converter, and both bindValues overloads and both
     * readEntity methods use it, so the stored text form depends only on PartOfSpeechConverter.
     */
    private final PartOfSpeechConverter partOfSpeechConverter = new PartOfSpeechConverter();
    /**
     * Holds the list of Example objects as one TEXT value in EXAMPLE_LIST; bindValues writes
     * through this converter and both readEntity methods read through it.
     */
    private final ExampleListConverter exampleListConverter = new ExampleListConverter();

    /**
     * Builds the DAO with no session, so it works without a DaoSession context.
     */
    public WordDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO with the session it belongs to, which the base class keeps.
     */
    public WordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "WORD" (...), so
        // running it on an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes each cursor position used by readEntity: WORD_ID is position 0
        // and ERROR_TIMES is position 22. Adding or reordering a column means changing the bind
        // indexes, the read offsets and Properties together. Only word, kana, tone,
        // interpretation, level, state and familiarity are NOT NULL besides the key.
        db.execSQL("CREATE TABLE " + constraint + "\"WORD\" (" +
                "\"WORD_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: wordId
                "\"WORD\" TEXT NOT NULL ," + // 1: word
                "\"KANA\" TEXT NOT NULL ," + // 2: kana
                "\"TONE\" TEXT NOT NULL ," + // 3: tone
                "\"INTERPRETATION\" TEXT NOT NULL ," + // 4: interpretation
                "\"PART_OF_SPEECH\" TEXT," + // 5: partOfSpeech
                "\"EXAMPLE_LIST\" TEXT," + // 6: exampleList
                "\"LEVEL\" INTEGER NOT NULL ," + // 7: level
                "\"STATE\" INTEGER NOT NULL ," + // 8: state
                "\"FAMILIARITY\" INTEGER NOT NULL ," + // 9: familiarity
                "\"WORDBOOK_ID\" TEXT," + // 10: wordbookId
                "\"VOICE_NET_URI\" TEXT," + // 11: voiceNetUri
                "\"VOICE_LOCAL_URI\" TEXT," + // 12: voiceLocalUri
                "\"PICTURE_URI\" TEXT," + // 13: pictureUri
                "\"VIDEO_NET_URI\" TEXT," + // 14: videoNetUri
                "\"VIDEO_LOCAL_URI\" TEXT," + // 15: videoLocalUri
                "\"WORD_SPLIT\" TEXT," + // 16: wordSplit
                "\"KANA_SPLIT\" TEXT," + // 17: kanaSplit
                "\"REVIEW\" INTEGER," + // 18: review
                "\"COLLECT\" INTEGER," + // 19: collect
                "\"START_TIME\" INTEGER," + // 20: startTime
                "\"END_TIME\" INTEGER," + // 21: endTime
                "\"ERROR_TIMES\" INTEGER);"); // 22: errorTimes
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error from
        // execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Word entity) {
        // Bindings are cleared first because the statement object is reused across entities. Any
        // parameter skipped below because its value is null is then left as SQL NULL, and no value
        // from the previous entity carries over.
        stmt.clearBindings();

        String wordId = entity.getWordId();
        if (wordId != null) {
            // Parameter indexes are 1-based, so each one is the Property ordinal plus one. For
            // example, wordId has ordinal 0 and is bound to parameter 1.
            stmt.bindString(1, wordId);
        }
        // Bound without a null check because these four columns are NOT NULL; Android's bindString
        // throws IllegalArgumentException when given a null value.
        stmt.bindString(2, entity.getWord());
        stmt.bindString(3, entity.getKana());
        stmt.bindString(4, entity.getTone());
        stmt.bindString(5, entity.getInterpretation());

        PartOfSpeech partOfSpeech = entity.getPartOfSpeech();
        if (partOfSpeech != null) {
            // The enum-like value is stored as the converter's string, so a query on
            // Properties.partOfSpeech must compare against that string form.
            stmt.bindString(6, partOfSpeechConverter.toDatabaseValue(partOfSpeech));
        }

        List<Example> exampleList = entity.getExampleList();
        if (exampleList != null) {
            // The whole list is written as one string. An empty list still goes through the
            // converter, while a null list leaves the column NULL, so the two cases stay distinct
            // when read back.
            stmt.bindString(7, exampleListConverter.toDatabaseValue(exampleList));
        }
        // The primitive int getters for level, state and familiarity are widened to long for
        // bindLong, and these three are always bound.
        stmt.bindLong(8, entity.getLevel());
        stmt.bindLong(9, entity.getState());
        stmt.bindLong(10, entity.getFamiliarity());

        String wordbookId = entity.getWordbookId();
        if (wordbookId != null) {
            stmt.bindString(11, wordbookId);
        }

        String voiceNetUri = entity.getVoiceNetUri();
        if (voiceNetUri != null) {
            stmt.bindString(12, voiceNetUri);
        }

        String voiceLocalUri = entity.getVoiceLocalUri();
        if (voiceLocalUri != null) {
            stmt.bindString(13, voiceLocalUri);
        }

        String pictureUri = entity.getPictureUri();
        if (pictureUri != null) {
            stmt.bindString(14, pictureUri);
        }

        String videoNetUri = entity.getVideoNetUri();
        if (videoNetUri != null) {
            stmt.bindString(15, videoNetUri);
        }

        String videoLocalUri = entity.getVideoLocalUri();
        if (videoLocalUri != null) {
            stmt.bindString(16, videoLocalUri);
        }

        String wordSplit = entity.getWordSplit();
        if (wordSplit != null) {
            stmt.bindString(17, wordSplit);
        }

        String kanaSplit = entity.getKanaSplit();
        if (kanaSplit != null) {
            stmt.bindString(18, kanaSplit);
        }

        Integer review = entity.getReview();
        if (review != null) {
            // A boxed Integer is unboxed only after the null check, so a missing review stays NULL
            // instead of becoming 0.
            stmt.bindLong(19, review);
        }

        Integer collect = entity.getCollect();
        if (collect != null) {
            stmt.bindLong(20, collect);
        }

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            // The timestamps are Long values stored in INTEGER columns at full 64-bit width; they
            // are bound only when present.
            stmt.bindLong(21, startTime);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(22, endTime);
        }

        Integer errorTimes = entity.getErrorTimes();
        if (errorTimes != null) {
            // Parameter 23 is the last one and matches ERROR_TIMES, Property ordinal 22.
            stmt.bindLong(23, errorTimes);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Word entity) {
        // This overload follows the same binding order and null rules as the SQLiteStatement
        // version, using greenDAO's statement wrapper. A change to one overload must be repeated
        // in the other.
        stmt.clearBindings();

        String wordId = entity.getWordId();
        if (wordId != null) {
            stmt.bindString(1, wordId);
        }
        stmt.bindString(2, entity.getWord());
        stmt.bindString(3, entity.getKana());
        stmt.bindString(4, entity.getTone());
        stmt.bindString(5, entity.getInterpretation());

        PartOfSpeech partOfSpeech = entity.getPartOfSpeech();
        if (partOfSpeech != null) {
            stmt.bindString(6, partOfSpeechConverter.toDatabaseValue(partOfSpeech));
        }

        List<Example> exampleList = entity.getExampleList();
        if (exampleList != null) {
            stmt.bindString(7, exampleListConverter.toDatabaseValue(exampleList));
        }
        stmt.bindLong(8, entity.getLevel());
        stmt.bindLong(9, entity.getState());
        stmt.bindLong(10, entity.getFamiliarity());

        String wordbookId = entity.getWordbookId();
        if (wordbookId != null) {
            stmt.bindString(11, wordbookId);
        }

        String voiceNetUri = entity.getVoiceNetUri();
        if (voiceNetUri != null) {
            stmt.bindString(12, voiceNetUri);
        }

        String voiceLocalUri = entity.getVoiceLocalUri();
        if (voiceLocalUri != null) {
            stmt.bindString(13, voiceLocalUri);
        }

        String pictureUri = entity.getPictureUri();
        if (pictureUri != null) {
            stmt.bindString(14, pictureUri);
        }

        String videoNetUri = entity.getVideoNetUri();
        if (videoNetUri != null) {
            stmt.bindString(15, videoNetUri);
        }

        String videoLocalUri = entity.getVideoLocalUri();
        if (videoLocalUri != null) {
            stmt.bindString(16, videoLocalUri);
        }

        String wordSplit = entity.getWordSplit();
        if (wordSplit != null) {
            stmt.bindString(17, wordSplit);
        }

        String kanaSplit = entity.getKanaSplit();
        if (kanaSplit != null) {
            stmt.bindString(18, kanaSplit);
        }

        Integer review = entity.getReview();
        if (review != null) {
            stmt.bindLong(19, review);
        }

        Integer collect = entity.getCollect();
        if (collect != null) {
            stmt.bindLong(20, collect);
        }

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(21, startTime);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(22, endTime);
        }

        Integer errorTimes = entity.getErrorTimes();
        if (errorTimes != null) {
            stmt.bindLong(23, errorTimes);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row, which can be nonzero
        // when other columns come first. A NULL key is returned as null rather than as a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Word readEntity(Cursor cursor, int offset) {
        // Builds the object from consecutive columns starting at offset. For example, with offset
        // 3 the level is read from cursor column 10. Nullable columns are checked with isNull
        // first because getInt and getLong would turn NULL into 0.
        Word entity = new Word( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // wordId
                cursor.getString(offset + 1), // word
                cursor.getString(offset + 2), // kana
                cursor.getString(offset + 3), // tone
                cursor.getString(offset + 4), // interpretation
                cursor.isNull(offset + 5) ? null : partOfSpeechConverter.toEntityProperty(cursor.getString(offset + 5)), // partOfSpeech
                cursor.isNull(offset + 6) ? null : exampleListConverter.toEntityProperty(cursor.getString(offset + 6)), // exampleList
                cursor.getInt(offset + 7), // level
                cursor.getInt(offset + 8), // state
                cursor.getInt(offset + 9), // familiarity
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // wordbookId
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // voiceNetUri
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // voiceLocalUri
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pictureUri
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // videoNetUri
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // videoLocalUri
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // wordSplit
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // kanaSplit
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // review
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // collect
                cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // startTime
                cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // endTime
                cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22) // errorTimes
        );
        // Returns a new, unattached instance, and the caller handles identity-scope caching.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Word entity, int offset) {
        // Overwrites every field of an existing instance in the same column order as the
        // constructor. A NULL column therefore clears the field instead of keeping its old value.
        entity.setWordId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWord(cursor.getString(offset + 1));
        entity.setKana(cursor.getString(offset + 2));
        entity.setTone(cursor.getString(offset + 3));
        entity.setInterpretation(cursor.getString(offset + 4));
        // The converter is called only for non-NULL text, so it never receives null from this
        // method.
        entity.setPartOfSpeech(cursor.isNull(offset + 5) ? null : partOfSpeechConverter.toEntityProperty(cursor.getString(offset + 5)));
        entity.setExampleList(cursor.isNull(offset + 6) ? null : exampleListConverter.toEntityProperty(cursor.getString(offset + 6)));
        entity.setLevel(cursor.getInt(offset + 7));
        entity.setState(cursor.getInt(offset + 8));
        entity.setFamiliarity(cursor.getInt(offset + 9));
        entity.setWordbookId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVoiceNetUri(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVoiceLocalUri(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPictureUri(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVideoNetUri(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVideoLocalUri(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWordSplit(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setKanaSplit(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // For boxed fields, the isNull check keeps null distinct from a stored 0.
        entity.setReview(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setCollect(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setStartTime(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setEndTime(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setErrorTimes(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
    }

    @Override
    protected final String updateKeyAfterInsert(Word entity, long rowId) {
        // The row id from SQLite is ignored because the key is the caller-supplied wordId. An
        // insert therefore leaves the key exactly as it was set on the entity.
        return entity.getWordId();
    }

    @Override
    public String getKey(Word entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getWordId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Word entity) {
        // greenDAO uses this to decide whether the entity already has a key. Here that is simply
        // whether wordId is set, since no key is ever generated.
        return entity.getWordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class refresh existing Word instances in place through the
        // setter-based readEntity.
        return true;
    }

    /** Properties of entity Word.
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, key flag and column name. The
         * ordinal must equal the cursor offset used in readEntity, and the ordinal plus one must
         * equal the bind index.
         */
        public final static Property wordId = new Property(0, String.class, "wordId", true, "WORD_ID");
        public final static Property word = new Property(1, String.class, "word", false, "WORD");
        public final static Property kana = new Property(2, String.class, "kana", false, "KANA");
        public final static Property tone = new Property(3, String.class, "tone", false, "TONE");
        public final static Property interpretation = new Property(4, String.class, "interpretation", false, "INTERPRETATION");
        /**
         * Typed as String, not PartOfSpeech, because the column holds the converter's text. Query
         * conditions on this property need the converted string value.
         */
        public final static Property partOfSpeech = new Property(5, String.class, "partOfSpeech", false, "PART_OF_SPEECH");
        /**
         * Also typed as String because the whole example list is stored as a single converted text
         * value.
         */
        public final static Property exampleList = new Property(6, String.class, "exampleList", false, "EXAMPLE_LIST");
        /**
         * int.class marks level, state and familiarity as non-null primitives, matching their NOT
         * NULL columns.
         */
        public final static Property level = new Property(7, int.class, "level", false, "LEVEL");
        public final static Property state = new Property(8, int.class, "state", false, "STATE");
        public final static Property familiarity = new Property(9, int.class, "familiarity", false, "FAMILIARITY");
        public final static Property wordbookId = new Property(10, String.class, "wordbookId", false, "WORDBOOK_ID");
        public final static Property voiceNetUri = new Property(11, String.class, "voiceNetUri", false, "VOICE_NET_URI");
        public final static Property voiceLocalUri = new Property(12, String.class, "voiceLocalUri", false, "VOICE_LOCAL_URI");
        public final static Property pictureUri = new Property(13, String.class, "pictureUri", false, "PICTURE_URI");
        public final static Property videoNetUri = new Property(14, String.class, "videoNetUri", false, "VIDEO_NET_URI");
        public final static Property videoLocalUri = new Property(15, String.class, "videoLocalUri", false, "VIDEO_LOCAL_URI");
        public final static Property wordSplit = new Property(16, String.class, "wordSplit", false, "WORD_SPLIT");
        public final static Property kanaSplit = new Property(17, String.class, "kanaSplit", false, "KANA_SPLIT");
        /**
         * The boxed types Integer and Long, used from here on, mark columns that may be NULL.
         */
        public final static Property review = new Property(18, Integer.class, "review", false, "REVIEW");
        public final static Property collect = new Property(19, Integer.class, "collect", false, "COLLECT");
        public final static Property startTime = new Property(20, Long.class, "startTime", false, "START_TIME");
        public final static Property endTime = new Property(21, Long.class, "endTime", false, "END_TIME");
        /**
         * ERROR_TIMES has ordinal 22, the last column, bound at parameter 23 and read at offset
         * plus 22.
         */
        public final static Property errorTimes = new Property(22, Integer.class, "errorTimes", false, "ERROR_TIMES");
    }

}
