/*
 * Room database holding goals, steps, notes and viewed stories, each reached through its own DAO,
 * with Converters handling column types Room cannot store directly. Schema version 1 is not
 * exported, so no schema file is written.
 */
package com.draronex.cyvifen.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.draronex.cyvifen.data.goals.GoalEntity
import com.draronex.cyvifen.data.goals.GoalsDao
import com.draronex.cyvifen.data.notes.NoteEntity
import com.draronex.cyvifen.data.notes.NotesDao
import com.draronex.cyvifen.data.steps.StepEntity
import com.draronex.cyvifen.data.steps.StepsDao
import com.draronex.cyvifen.data.stories.StoriesDao
import com.draronex.cyvifen.data.stories.StoryEntity

/**
 * The app's database: goals with their steps and notes, and which stories were viewed.
 */
@Database(
    entities = [GoalEntity::class, StepEntity::class, NoteEntity::class, StoryEntity::class],
    version = 1,
    exportSchema = false
)
/**
 * Converters covers entity field types such as dates that have no native SQLite column.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun goalsDao(): GoalsDao
    abstract fun stepsDao(): StepsDao
    abstract fun notesDao(): NotesDao
    abstract fun storiesDao(): StoriesDao

    companion object {
        /**
         * Each call builds a new instance over the same "goals.db" file, so callers should keep
         * one.
         */
        fun create(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, "goals.db").build()
    }
}
