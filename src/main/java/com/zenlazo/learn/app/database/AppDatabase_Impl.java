package com.zenlazo.learn.app.database;

import androidx.room.c_2;
import androidx.room.i_2;
import androidx.room.k_2;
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

/**
 * Database for the Kana, DWord, Word and StudyRecord tables. Each DAO is created on first request
 * and then reused for the life of this instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * All four DAO fields are volatile because the getters read them outside the lock. Without it,
     * another thread could see a DAO that is not fully built.
     */
    public volatile WordDaoImpl dWordDao;

    public volatile KanaDaoImpl kanaDao;

    public volatile StudyRecordDaoImpl studyRecordDao;

    public volatile WordDaoImpl2 wordDao2;

    @Override
    public i_2 c() {
        HashMap _numArguments = new HashMap(0);
        HashMap _nestedField = new HashMap(0);
        // These four table names are the same tables that d checks. A table added to one list
        // needs adding to the other.
        return new i_2(this,_numArguments,_nestedField,"Kana","DWord","Word","StudyRecord");
    }

    @Override
    public SupportSQLiteOpenHelper d(c_2 config) {
        final k_2 database = new k_2(config,new k_2.a_2() {
            // Checks that every table in the opened database matches the expected schema
            @Override
            public k_2.b_2 a(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each column map is sized to its table's column count: 17, 16, 14 and 7.
                HashMap _columnsKana = new HashMap(17);
                // Every column entry must match the opened database exactly, including its
                // declared type and final flag, or the table counts as mismatched.
                _columnsKana.put("no", new b0.b_2.a_2(0, 1, "no", "INTEGER", null, true));
                _columnsKana.put("hiragana", new b0.b_2.a_2(0, 1, "hiragana", "TEXT", null, true));
                _columnsKana.put("katakana", new b0.b_2.a_2(0, 1, "katakana", "TEXT", null, true));
                _columnsKana.put("romaji", new b0.b_2.a_2(0, 1, "romaji", "TEXT", null, true));
                _columnsKana.put("type", new b0.b_2.a_2(0, 1, "type", "INTEGER", null, true));
                _columnsKana.put("associate", new b0.b_2.a_2(0, 1, "associate", "TEXT", null, false));
                _columnsKana.put("source", new b0.b_2.a_2(0, 1, "source", "TEXT", null, false));
                _columnsKana.put("example", new b0.b_2.a_2(0, 1, "example", "TEXT", null, false));
                _columnsKana.put("startTime", new b0.b_2.a_2(0, 1, "startTime", "INTEGER", null, true));
                _columnsKana.put("endTime", new b0.b_2.a_2(0, 1, "endTime", "INTEGER", null, true));
                _columnsKana.put("familiarity", new b0.b_2.a_2(0, 1, "familiarity", "INTEGER", null, true));
                _columnsKana.put("errorTimes", new b0.b_2.a_2(0, 1, "errorTimes", "INTEGER", null, true));
                _columnsKana.put("errorReviewTimes", new b0.b_2.a_2(0, 1, "errorReviewTimes", "INTEGER", null, true));
                _columnsKana.put("collect", new b0.b_2.a_2(0, 1, "collect", "INTEGER", null, true));
                _columnsKana.put("easy", new b0.b_2.a_2(0, 1, "easy", "INTEGER", null, true));
                _columnsKana.put("review", new b0.b_2.a_2(0, 1, "review", "INTEGER", null, true));
                // In all four tables objectId is the only column whose first argument is 1; every
                // other column passes 0.
                _columnsKana.put("objectId", new b0.b_2.a_2(1, 1, "objectId", "TEXT", null, true));
                HashSet _foreignKeysKana = new HashSet(0);
                HashSet _indicesKana = new HashSet(0);
                b0.b_2 _infoKana = new b0.b_2("Kana", _columnsKana, _foreignKeysKana, _indicesKana);
                // Reads the table description as it currently exists in the opened database.
                b0.b_2 _existingKana = b0.b_2.a(supportSQLiteDatabase, "Kana");
                // Checking stops at the first mismatching table, so later tables are not compared
                // and only one mismatch is reported.
                if (!_infoKana.equals(_existingKana)) {
                    // The message names the table and its entity class, followed by the expected
                    // and found descriptions.
                    return new k_2.b_2(false,
                            "Kana(com.zenlazo.learn.app.kana.common.Kana).\n Expected:\n" + _infoKana + "\n Found:\n" + _existingKana);
                }
                HashMap _columnsDWord = new HashMap(16);
                _columnsDWord.put("word", new b0.b_2.a_2(0, 1, "word", "TEXT", null, true));
                _columnsDWord.put("kana", new b0.b_2.a_2(0, 1, "kana", "TEXT", null, true));
                _columnsDWord.put("romaji", new b0.b_2.a_2(0, 1, "romaji", "TEXT", null, true));
                _columnsDWord.put("tone", new b0.b_2.a_2(0, 1, "tone", "TEXT", null, false));
                _columnsDWord.put("kanji", new b0.b_2.a_2(0, 1, "kanji", "TEXT", null, false));
                _columnsDWord.put("foreign", new b0.b_2.a_2(0, 1, "foreign", "TEXT", null, false));
                _columnsDWord.put("sound", new b0.b_2.a_2(0, 1, "sound", "INTEGER", null, true));
                _columnsDWord.put("sword", new b0.b_2.a_2(0, 1, "sword", "TEXT", null, true));
                _columnsDWord.put("skana", new b0.b_2.a_2(0, 1, "skana", "TEXT", null, true));
                _columnsDWord.put("level", new b0.b_2.a_2(0, 1, "level", "INTEGER", null, true));
                _columnsDWord.put("note", new b0.b_2.a_2(0, 1, "note", "TEXT", null, false));
                _columnsDWord.put("verbs", new b0.b_2.a_2(0, 1, "verbs", "TEXT", null, false));
                _columnsDWord.put("inter", new b0.b_2.a_2(0, 1, "inter", "TEXT", null, true));
                _columnsDWord.put("inters", new b0.b_2.a_2(0, 1, "inters", "TEXT", null, true));
                _columnsDWord.put("collect", new b0.b_2.a_2(0, 1, "collect", "INTEGER", null, true));
                _columnsDWord.put("objectId", new b0.b_2.a_2(1, 1, "objectId", "TEXT", null, true));
                HashSet _foreignKeysDWord = new HashSet(0);
                HashSet _indicesDWord = new HashSet(0);
                b0.b_2 _infoDWord = new b0.b_2("DWord", _columnsDWord, _foreignKeysDWord, _indicesDWord);
                b0.b_2 _existingDWord = b0.b_2.a(supportSQLiteDatabase, "DWord");
                if (!_infoDWord.equals(_existingDWord)) {
                    return new k_2.b_2(false,
                            "DWord(com.zenlazo.learn.app.dict.common.DWord).\n Expected:\n" + _infoDWord + "\n Found:\n"
                            + _existingDWord);
                }
                HashMap _columnsWord = new HashMap(14);
                _columnsWord.put("no", new b0.b_2.a_2(0, 1, "no", "INTEGER", null, true));
                _columnsWord.put("wordId", new b0.b_2.a_2(0, 1, "wordId", "TEXT", null, true));
                _columnsWord.put("type", new b0.b_2.a_2(0, 1, "type", "INTEGER", null, true));
                _columnsWord.put("startTime", new b0.b_2.a_2(0, 1, "startTime", "INTEGER", null, true));
                _columnsWord.put("endTime", new b0.b_2.a_2(0, 1, "endTime", "INTEGER", null, true));
                _columnsWord.put("familiarity", new b0.b_2.a_2(0, 1, "familiarity", "INTEGER", null, true));
                _columnsWord.put("errorTimes", new b0.b_2.a_2(0, 1, "errorTimes", "INTEGER", null, true));
                _columnsWord.put("errorReviewTimes", new b0.b_2.a_2(0, 1, "errorReviewTimes", "INTEGER", null, true));
                _columnsWord.put("collect", new b0.b_2.a_2(0, 1, "collect", "INTEGER", null, true));
                _columnsWord.put("easy", new b0.b_2.a_2(0, 1, "easy", "INTEGER", null, true));
                _columnsWord.put("review", new b0.b_2.a_2(0, 1, "review", "INTEGER", null, true));
                _columnsWord.put("sync", new b0.b_2.a_2(0, 1, "sync", "INTEGER", null, true));
                _columnsWord.put("planId", new b0.b_2.a_2(0, 1, "planId", "TEXT", null, true));
                _columnsWord.put("objectId", new b0.b_2.a_2(1, 1, "objectId", "TEXT", null, true));
                HashSet _foreignKeysWord = new HashSet(0);
                HashSet _indicesWord = new HashSet(1);
                // Word must carry exactly one index, index_Word_planId, on planId ascending with
                // the flag false. A missing, renamed or extra index fails the check.
                _indicesWord.add(new b0.b_2.d_2("index_Word_planId", false, Arrays.asList("planId"),
                        Arrays.asList("ASC")));
                b0.b_2 _infoWord = new b0.b_2("Word", _columnsWord, _foreignKeysWord, _indicesWord);
                b0.b_2 _existingWord = b0.b_2.a(supportSQLiteDatabase, "Word");
                if (!_infoWord.equals(_existingWord)) {
                    return new k_2.b_2(false,
                            "Word(com.zenlazo.learn.app.word.common.Word).\n Expected:\n" + _infoWord + "\n Found:\n" + _existingWord);
                }
                HashMap _columnsStudyRecord = new HashMap(7);
                _columnsStudyRecord.put("studyTime", new b0.b_2.a_2(0, 1, "studyTime", "INTEGER", null, true));
                _columnsStudyRecord.put("planNum", new b0.b_2.a_2(0, 1, "planNum", "INTEGER", null, true));
                _columnsStudyRecord.put("recitedNum", new b0.b_2.a_2(0, 1, "recitedNum", "INTEGER", null, true));
                _columnsStudyRecord.put("reviewedNum", new b0.b_2.a_2(0, 1, "reviewedNum", "INTEGER", null, true));
                _columnsStudyRecord.put("complete", new b0.b_2.a_2(0, 1, "complete", "INTEGER", null, true));
                _columnsStudyRecord.put("sync", new b0.b_2.a_2(0, 1, "sync", "INTEGER", null, true));
                _columnsStudyRecord.put("objectId", new b0.b_2.a_2(1, 1, "objectId", "TEXT", null, true));
                HashSet _foreignKeysStudyRecord = new HashSet(0);
                HashSet _indicesStudyRecord = new HashSet(1);
                // StudyRecord's only index, on studyTime ascending, passes true where the Word
                // index passes false. Changing either makes the check fail.
                _indicesStudyRecord.add(new b0.b_2.d_2("index_StudyRecord_studyTime", true, Arrays.asList("studyTime"),
                        Arrays.asList("ASC")));
                b0.b_2 _infoStudyRecord = new b0.b_2("StudyRecord", _columnsStudyRecord, _foreignKeysStudyRecord, _indicesStudyRecord);
                b0.b_2 _existingStudyRecord = b0.b_2.a(supportSQLiteDatabase, "StudyRecord");
                if (!_infoStudyRecord.equals(_existingStudyRecord)) {
                    return new k_2.b_2(false,
                            "StudyRecord(com.zenlazo.learn.app.word.common.StudyRecord).\n Expected:\n" + _infoStudyRecord
                            + "\n Found:\n" + _existingStudyRecord);
                }
                // Reached only when all four tables match their expected descriptions.
                return new k_2.b_2(true, null);
            }
        });
        // database is passed as the helper's callback, so the schema check above runs through the
        // helper built here.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.b, config.c, database);
        final SupportSQLiteOpenHelper _helper = config.a.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<? extends a0.b_2> e() {
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends a0.a_2>> f() {
        return new HashSet<Class<? extends a0.a_2>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        // Every DAO maps to the same immutable empty list, so nothing may be added to it.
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
        // Fast path without locking once the DAO exists. The second null check inside the lock
        // keeps two racing threads from each creating one.
        if (dWordDao != null) {
            return dWordDao;
        } else {
            // All four getters lock on this database, so their first calls wait on each other and
            // on any other code synchronized on this instance.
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
