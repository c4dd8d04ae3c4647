package com.zenlazo.learn.app.database

import androidx.room.Room
import androidx.room.RoomDatabase
import app.dict.dao.KanaDao
import app.dict.dao.StudyRecordDao
import app.dict.dao.WordDao
import app.dict.dao.WordDao2
import com.zenlazo.learn.common.base.appContext

/**
 * The app's local database: the Kana, DWord, Word and StudyRecord tables. Its implementation is
 * AppDatabase_Impl, which Room finds by name.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun getWordDao(): WordDao

    abstract fun getKanaDao(): KanaDao

    abstract fun getStudyRecordDao(): StudyRecordDao

    abstract fun getWordDao2(): WordDao2

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /** The app's one database, built on first use. */
        @JvmStatic
        fun getInstance(): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(appContext(), AppDatabase::class.java, "app_database").build()
                .also { instance = it }
        }
    }
}
