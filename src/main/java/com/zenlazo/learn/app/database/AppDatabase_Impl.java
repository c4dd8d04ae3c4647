/*
 * Room database implementation for four tables: Kana, DWord, Word and StudyRecord.
 * createOpenHelper wraps a RoomOpenHelper whose delegate creates or drops the tables, hooks up the
 * invalidation tracker on each open, and checks every table against the expected columns and
 * indices. The DAO getters each build one instance on first use and return it afterwards, using
 * double-checked locking on volatile fields. clearAllTables empties the same four tables in one
 * transaction. No auto-migrations or type converters are declared.
 */
package com.zenlazo.learn.app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dict.dao.KanaDao;
import app.dict.dao.KanaDaoImpl;
import app.dict.dao.StudyRecordDao;
import app.dict.dao.StudyRecordDaoImpl;
import app.dict.dao.WordDao;
import app.dict.dao.WordDao2;
import app.dict.dao.WordDaoImpl;
import app.dict.dao.WordDaoImpl2;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is filled once by its getter. Being volatile, a thread
     * reading it outside the lock sees a fully built instance.
     */
    public volatile WordDaoImpl dWordDao;

    /**
     * Backs getKanaDao.
     */
    public volatile KanaDaoImpl kanaDao;

    /**
     * Backs getStudyRecordDao.
     */
    public volatile StudyRecordDaoImpl studyRecordDao;

    /**
     * Backs getWordDao2.
     */
    public volatile WordDaoImpl2 wordDao2;

    /** Stored in room_master_table; a database made with another schema is refused on open. */
    private static final String IDENTITY_HASH = "Kana,DWord,Word,StudyRecord:1";

    /**
     * Used by clearAllTables and dropAllTables. The schema check declares no foreign keys, so the
     * order of these names does not matter for deleting or dropping.
     */
    private static final String[] TABLES = {"Kana", "DWord", "Word", "StudyRecord"};

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        // The four deletes run in one transaction, so if one throws, none of them take effect.
        runInTransaction(() -> {
            for (String table : TABLES) {
                // DELETE FROM removes the rows but keeps each table and its indices.
                _db.execSQL("DELETE FROM `" + table + "`");
            }
        });
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker is given only the plain table names below.
        HashMap _numArguments = new HashMap(0);
        HashMap _nestedField = new HashMap(0);
        // These four table names are the same tables that createOpenHelper checks. A table added to one list
        // needs adding to the other.
        return new InvalidationTracker(this,_numArguments,_nestedField,"Kana","DWord","Word","StudyRecord");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) sets the schema version to 1.
        final RoomOpenHelper database = new RoomOpenHelper(config,new RoomOpenHelper.Delegate(1) {
            // The schema that the check below expects, written from its columns and indices.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // objectId is the text primary key. Every other Kana column is NOT NULL except
                // associate, source and example.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Kana` (`no` INTEGER NOT NULL, `hiragana` TEXT NOT NULL, `katakana` TEXT NOT NULL, `romaji` TEXT NOT NULL, `type` INTEGER NOT NULL, `associate` TEXT, `source` TEXT, `example` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `familiarity` INTEGER NOT NULL, `errorTimes` INTEGER NOT NULL, `errorReviewTimes` INTEGER NOT NULL, `collect` INTEGER NOT NULL, `easy` INTEGER NOT NULL, `review` INTEGER NOT NULL, `objectId` TEXT NOT NULL, PRIMARY KEY(`objectId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DWord` (`word` TEXT NOT NULL, `kana` TEXT NOT NULL, `romaji` TEXT NOT NULL, `tone` TEXT, `kanji` TEXT, `foreign` TEXT, `sound` INTEGER NOT NULL, `sword` TEXT NOT NULL, `skana` TEXT NOT NULL, `level` INTEGER NOT NULL, `note` TEXT, `verbs` TEXT, `inter` TEXT NOT NULL, `inters` TEXT NOT NULL, `collect` INTEGER NOT NULL, `objectId` TEXT NOT NULL, PRIMARY KEY(`objectId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Word` (`no` INTEGER NOT NULL, `wordId` TEXT NOT NULL, `type` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `familiarity` INTEGER NOT NULL, `errorTimes` INTEGER NOT NULL, `errorReviewTimes` INTEGER NOT NULL, `collect` INTEGER NOT NULL, `easy` INTEGER NOT NULL, `review` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `planId` TEXT NOT NULL, `objectId` TEXT NOT NULL, PRIMARY KEY(`objectId`))");
                // This is a non-unique index on planId. The check for Word below expects it by
                // this exact name.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Word_planId` ON `Word` (`planId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `StudyRecord` (`studyTime` INTEGER NOT NULL, `planNum` INTEGER NOT NULL, `recitedNum` INTEGER NOT NULL, `reviewedNum` INTEGER NOT NULL, `complete` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `objectId` TEXT NOT NULL, PRIMARY KEY(`objectId`))");
                // The unique index allows at most one StudyRecord row for each studyTime value.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StudyRecord_studyTime` ON `StudyRecord` (`studyTime`)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS lets a drop succeed even when some of the tables were never created.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // Nothing else runs for a new database once the tables exist.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open connection is stored for RoomDatabase's own use, and then the
                // invalidation tracker is set up on it. Both happen on every open.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            // Checks that every table in the opened database matches the expected schema
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each Column gives the name, SQLite type, NOT NULL flag, default (none) and
                // position in the primary key, where 0 means not part of it. The map is sized to
                // the 17 Kana columns.
                HashMap _columnsKana = new HashMap(17);
                _columnsKana.put("no", new TableInfo.Column("no", "INTEGER", true, 0, null, 1));
                _columnsKana.put("hiragana", new TableInfo.Column("hiragana", "TEXT", true, 0, null, 1));
                _columnsKana.put("katakana", new TableInfo.Column("katakana", "TEXT", true, 0, null, 1));
                _columnsKana.put("romaji", new TableInfo.Column("romaji", "TEXT", true, 0, null, 1));
                _columnsKana.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsKana.put("associate", new TableInfo.Column("associate", "TEXT", false, 0, null, 1));
                _columnsKana.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
                _columnsKana.put("example", new TableInfo.Column("example", "TEXT", false, 0, null, 1));
                _columnsKana.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                _columnsKana.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
                _columnsKana.put("familiarity", new TableInfo.Column("familiarity", "INTEGER", true, 0, null, 1));
                _columnsKana.put("errorTimes", new TableInfo.Column("errorTimes", "INTEGER", true, 0, null, 1));
                _columnsKana.put("errorReviewTimes", new TableInfo.Column("errorReviewTimes", "INTEGER", true, 0, null, 1));
                _columnsKana.put("collect", new TableInfo.Column("collect", "INTEGER", true, 0, null, 1));
                _columnsKana.put("easy", new TableInfo.Column("easy", "INTEGER", true, 0, null, 1));
                _columnsKana.put("review", new TableInfo.Column("review", "INTEGER", true, 0, null, 1));
                // Position 1 makes objectId the first and only primary key column.
                _columnsKana.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, 1));
                HashSet _foreignKeysKana = new HashSet(0);
                HashSet _indicesKana = new HashSet(0);
                TableInfo _infoKana = new TableInfo("Kana", _columnsKana, _foreignKeysKana, _indicesKana);
                // TableInfo.read takes the live table's layout. equals then compares columns,
                // foreign keys and indices, so an extra, missing or retyped column fails the
                // check.
                TableInfo _existingKana = TableInfo.read(supportSQLiteDatabase, "Kana");
                if (!_infoKana.equals(_existingKana)) {
                    // The first mismatch ends the check, so later tables are not examined. The
                    // message names the table and entity class and prints both layouts.
                    return new RoomOpenHelper.ValidationResult(false,
                            "Kana(com.zenlazo.learn.app.kana.common.Kana).\n Expected:\n" + _infoKana + "\n Found:\n" + _existingKana);
                }
                HashMap _columnsDWord = new HashMap(16);
                _columnsDWord.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
                _columnsDWord.put("kana", new TableInfo.Column("kana", "TEXT", true, 0, null, 1));
                _columnsDWord.put("romaji", new TableInfo.Column("romaji", "TEXT", true, 0, null, 1));
                // tone, kanji and foreign are the nullable DWord columns, matching the CREATE
                // statement.
                _columnsDWord.put("tone", new TableInfo.Column("tone", "TEXT", false, 0, null, 1));
                _columnsDWord.put("kanji", new TableInfo.Column("kanji", "TEXT", false, 0, null, 1));
                _columnsDWord.put("foreign", new TableInfo.Column("foreign", "TEXT", false, 0, null, 1));
                _columnsDWord.put("sound", new TableInfo.Column("sound", "INTEGER", true, 0, null, 1));
                _columnsDWord.put("sword", new TableInfo.Column("sword", "TEXT", true, 0, null, 1));
                _columnsDWord.put("skana", new TableInfo.Column("skana", "TEXT", true, 0, null, 1));
                _columnsDWord.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
                _columnsDWord.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                _columnsDWord.put("verbs", new TableInfo.Column("verbs", "TEXT", false, 0, null, 1));
                _columnsDWord.put("inter", new TableInfo.Column("inter", "TEXT", true, 0, null, 1));
                _columnsDWord.put("inters", new TableInfo.Column("inters", "TEXT", true, 0, null, 1));
                _columnsDWord.put("collect", new TableInfo.Column("collect", "INTEGER", true, 0, null, 1));
                _columnsDWord.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, 1));
                HashSet _foreignKeysDWord = new HashSet(0);
                HashSet _indicesDWord = new HashSet(0);
                TableInfo _infoDWord = new TableInfo("DWord", _columnsDWord, _foreignKeysDWord, _indicesDWord);
                TableInfo _existingDWord = TableInfo.read(supportSQLiteDatabase, "DWord");
                if (!_infoDWord.equals(_existingDWord)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "DWord(com.zenlazo.learn.app.dict.common.DWord).\n Expected:\n" + _infoDWord + "\n Found:\n"
                            + _existingDWord);
                }
                // Word is checked the same way, and it also has one index.
                HashMap _columnsWord = new HashMap(14);
                _columnsWord.put("no", new TableInfo.Column("no", "INTEGER", true, 0, null, 1));
                _columnsWord.put("wordId", new TableInfo.Column("wordId", "TEXT", true, 0, null, 1));
                _columnsWord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsWord.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                _columnsWord.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
                _columnsWord.put("familiarity", new TableInfo.Column("familiarity", "INTEGER", true, 0, null, 1));
                _columnsWord.put("errorTimes", new TableInfo.Column("errorTimes", "INTEGER", true, 0, null, 1));
                _columnsWord.put("errorReviewTimes", new TableInfo.Column("errorReviewTimes", "INTEGER", true, 0, null, 1));
                _columnsWord.put("collect", new TableInfo.Column("collect", "INTEGER", true, 0, null, 1));
                _columnsWord.put("easy", new TableInfo.Column("easy", "INTEGER", true, 0, null, 1));
                _columnsWord.put("review", new TableInfo.Column("review", "INTEGER", true, 0, null, 1));
                _columnsWord.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, 1));
                _columnsWord.put("planId", new TableInfo.Column("planId", "TEXT", true, 0, null, 1));
                _columnsWord.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, 1));
                HashSet _foreignKeysWord = new HashSet(0);
                HashSet _indicesWord = new HashSet(1);
                // false marks the index as non-unique, on planId in ascending order, to match the
                // CREATE INDEX statement.
                _indicesWord.add(new TableInfo.Index("index_Word_planId", false, Arrays.asList("planId"),
                        Arrays.asList("ASC")));
                TableInfo _infoWord = new TableInfo("Word", _columnsWord, _foreignKeysWord, _indicesWord);
                TableInfo _existingWord = TableInfo.read(supportSQLiteDatabase, "Word");
                if (!_infoWord.equals(_existingWord)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "Word(com.zenlazo.learn.app.word.common.Word).\n Expected:\n" + _infoWord + "\n Found:\n" + _existingWord);
                }
                // StudyRecord has seven columns and its unique studyTime index.
                HashMap _columnsStudyRecord = new HashMap(7);
                _columnsStudyRecord.put("studyTime", new TableInfo.Column("studyTime", "INTEGER", true, 0, null, 1));
                _columnsStudyRecord.put("planNum", new TableInfo.Column("planNum", "INTEGER", true, 0, null, 1));
                _columnsStudyRecord.put("recitedNum", new TableInfo.Column("recitedNum", "INTEGER", true, 0, null, 1));
                _columnsStudyRecord.put("reviewedNum", new TableInfo.Column("reviewedNum", "INTEGER", true, 0, null, 1));
                _columnsStudyRecord.put("complete", new TableInfo.Column("complete", "INTEGER", true, 0, null, 1));
                _columnsStudyRecord.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, 1));
                _columnsStudyRecord.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, 1));
                HashSet _foreignKeysStudyRecord = new HashSet(0);
                HashSet _indicesStudyRecord = new HashSet(1);
                // true marks this index as unique, matching CREATE UNIQUE INDEX.
                _indicesStudyRecord.add(new TableInfo.Index("index_StudyRecord_studyTime", true, Arrays.asList("studyTime"),
                        Arrays.asList("ASC")));
                TableInfo _infoStudyRecord = new TableInfo("StudyRecord", _columnsStudyRecord, _foreignKeysStudyRecord, _indicesStudyRecord);
                TableInfo _existingStudyRecord = TableInfo.read(supportSQLiteDatabase, "StudyRecord");
                if (!_infoStudyRecord.equals(_existingStudyRecord)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "StudyRecord(com.zenlazo.learn.app.word.common.StudyRecord).\n Expected:\n" + _infoStudyRecord
                            + "\n Found:\n" + _existingStudyRecord);
                }
                // Reached only when all four tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The RoomOpenHelper is passed as the callback, so the helper made by the factory drives
        // its create and open steps.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, database, false, false);
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, and the next method asks for no specs.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface maps to an empty list, meaning none of them needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        final List<Class<?>> _noConverters = Collections.emptyList();
        _typeConvertersMap.put(KanaDao.class, _noConverters);
        _typeConvertersMap.put(WordDao.class, _noConverters);
        _typeConvertersMap.put(WordDao2.class, _noConverters);
        _typeConvertersMap.put(StudyRecordDao.class, _noConverters);
        return _typeConvertersMap;
    }

    @Override
    public WordDao getWordDao() {
        // The fast path reads without locking. The null check is repeated inside the lock, so if
        // two threads both see null here, only the first to enter creates the WordDaoImpl and both
        // return that one object.
        if (dWordDao != null) {
            return dWordDao;
        } else {
            synchronized(this) {
                if(dWordDao == null) {
                    dWordDao = new WordDaoImpl(this);
                }
                return dWordDao;
            }
        }
    }

    @Override
    public KanaDao getKanaDao() {
        // Same double-checked pattern as getWordDao, for kanaDao.
        if (kanaDao != null) {
            return kanaDao;
        } else {
            synchronized(this) {
                if(kanaDao == null) {
                    kanaDao = new KanaDaoImpl(this);
                }
                return kanaDao;
            }
        }
    }

    @Override
    public StudyRecordDao getStudyRecordDao() {
        // Same double-checked pattern, for studyRecordDao.
        if (studyRecordDao != null) {
            return studyRecordDao;
        } else {
            synchronized(this) {
                if(studyRecordDao == null) {
                    studyRecordDao = new StudyRecordDaoImpl(this);
                }
                return studyRecordDao;
            }
        }
    }

    @Override
    public WordDao2 getWordDao2() {
        // Same double-checked pattern, for wordDao2.
        if (wordDao2 != null) {
            return wordDao2;
        } else {
            synchronized(this) {
                if(wordDao2 == null) {
                    wordDao2 = new WordDaoImpl2(this);
                }
                return wordDao2;
            }
        }
    }
}
