/*
 * Exercises the Room-backed AppDatabase under Robolectric. Words, study records and kana are
 * written through their DAOs and read back, and the open-time schema check is run twice: once on
 * tables the database created itself, once on a table made by hand. Before each test the singleton
 * field is cleared through reflection, so getInstance() builds a database inside that test's app.
 * The db getter calls getInstance() on every use, so after the field is cleared the next access
 * builds a new instance.
 */
package com.zenlazo.learn.app.database

import android.database.sqlite.SQLiteDatabase
import com.zenlazo.learn.app.dict.common.DInter
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.word.common.StudyRecord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private val db get() = AppDatabase.getInstance()

    /** Each test runs a new app, so the app's one database is built anew for it. */
    @Before
    fun forgetInstance() {
        // A null receiver works only because the field is static; setting it to null makes the
        // next getInstance() build the database again.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aSavedWordIsFoundAgainAndUpdated() = runBlocking {
        val dao = db.getWordDao()
        val word = DWord("猫", "ねこ").apply {
            objectId = "w1"
            inters = mutableListOf(DInter("名", "cat", emptyList()))
        }
        dao.insertAll(listOf(word))
        val found = dao.findByObjectId("w1")!!
        assertEquals(word, found)
        // A newly stored word starts with collect false.
        assertFalse(found.collect)
        found.collect = true
        dao.updateWord(found)
        // The update is seen through the batch lookup by objectIds as well as through the single
        // lookup.
        assertTrue(dao.findByObjectIds(listOf("w1")).single().collect)
    }

    @Test
    fun aStudyRecordIsKeptPerDay() = runBlocking {
        val dao = db.getStudyRecordDao()
        dao.insert(StudyRecord(DAY, 60, 10, 5, 0, false).apply { objectId = "r1" })
        dao.insert(StudyRecord(DAY, 90, 12, 5, 1, false).apply { objectId = "r2" })
        val today = dao.queryByTime(DAY)!!
        // r1 and r2 share DAY. Afterwards only r2 is listed as unsynced and the day's query reads
        // r2's recitedNum of 12, so the day keeps one record, the later one.
        assertEquals(listOf("r2"), dao.queryUnsynced().map { it.objectId })
        assertEquals(12, today.recitedNum)
        // A time one day (86,400,000 ms) later finds no record.
        assertNull(dao.queryByTime(DAY + 86_400_000L))
        today.sync = true
        dao.update(today)
        // Once the record is marked synced and updated, the unsynced list is empty.
        assertEquals(emptyList<StudyRecord>(), dao.queryUnsynced())
    }

    @Test
    fun aKanaRowRoundTrips() = runBlocking {
        val kana = Kana(1, "あ", "ア", "a", source = "安;阿", collect = 1).apply { objectId = "k1" }
        db.getKanaDao().insert(kana)
        val found = db.getKanaDao().findByHiragana("あ")!!
        // The whole row compares equal after the round trip, including the named arguments source
        // and collect.
        assertEquals(kana, found)
        assertEquals("k1", found.objectId)
    }

    @Test
    fun theSchemaItMakesPassesItsCheck() = runBlocking {
        // Without the identity row the next open checks every table against the expected schema.
        db.openHelper.writableDatabase.execSQL("DROP TABLE room_master_table")
        // The database is closed and then forgotten, so the next access reopens the same file,
        // with the identity row gone.
        db.close()
        forgetInstance()
        // The reopen passes the check, and the Kana table is still empty, so the lookup gives
        // null.
        assertNull(db.getKanaDao().findByHiragana("あ"))
    }

    @Test
    fun aDatabaseWithAMismatchingTableIsRefused() {
        // The test file is created at the app's database path under the name app_database, so the
        // next getInstance() opens it.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("app_database")
        file.parentFile!!.mkdirs()
        // A Kana table with only an objectId column does not match the columns the Kana entity
        // expects.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { it.execSQL("CREATE TABLE Kana (objectId TEXT PRIMARY KEY)") }
        val e = assertThrows(IllegalStateException::class.java) {
            runBlocking { db.getKanaDao().findByHiragana("あ") }
        }
        // The message must name the table and the entity class; e.message is also passed as the
        // assertion message, so a failure shows it.
        assertTrue(e.message, e.message!!.contains("Kana(com.zenlazo.learn.app.kana.common.Kana)"))
    }

    private companion object {
        /**
         * A fixed timestamp in milliseconds, used as the day key of both study records.
         */
        const val DAY = 1_765_843_200_000L
    }
}
