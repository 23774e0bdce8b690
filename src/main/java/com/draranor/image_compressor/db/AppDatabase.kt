package com.draranor.image_compressor.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.compression.dao.CompressionDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class AppDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The first check skips the lock once the instance exists; inside the lock a second
            // check keeps two threads racing on a null INSTANCE from each building a database.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "appdatabase.db"
                ).allowMainThreadQueries().fallbackToDestructiveMigration().build().also { INSTANCE = it }
                instance
            }
        }

        suspend fun clearDb(context: Context) {
            withContext(Dispatchers.IO) {
                // The two clears run as separate calls, not in one transaction, so a failure after
                // the first leaves entries intact.
                getInstance(context).compressionDao().clearSelectedFiles()
                getInstance(context).compressionDao().clearCompressionModels()
            }
        }
    }

    abstract fun compressionDao(): CompressionDao

    fun dao(): CompressionDao = compressionDao()
}
