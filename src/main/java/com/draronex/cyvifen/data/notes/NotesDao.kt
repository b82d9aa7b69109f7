/*
 * Room DAO for notes with lookups and deletes by id, id list or goalId. Its functions are not
 * suspend, so Room by default rejects calling them on the main thread.
 */
package com.draronex.cyvifen.data.notes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface NotesDao {

    /**
     * REPLACE overwrites a row with the same id, and the returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(note: NoteEntity): Long

    /**
     * With no conflict strategy, Room aborts this insert on a duplicate id.
     */
    @Insert
    fun insert(notes: List<NoteEntity>)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM notes WHERE id=:id")
    fun get(id: Long): NoteEntity?

    @Query("SELECT * FROM notes WHERE id IN (:ids)")
    fun get(ids: List<Long>): List<NoteEntity>

    @Query("SELECT * FROM notes")
    fun getAll(): List<NoteEntity>

    @Query("SELECT * FROM notes WHERE goalId=:id")
    fun getByGoalId(id: Long): List<NoteEntity>

    @Update
    fun update(note: NoteEntity)

    @Update
    fun update(notes: List<NoteEntity>)

    @Query("DELETE FROM notes WHERE id=:id")
    fun delete(id: Long)

    /**
     * Removes every note of one goal.
     */
    @Query("DELETE FROM notes WHERE goalId=:id")
    fun deleteByGoalId(id: Long)

    @Query("DELETE FROM notes WHERE id IN (:ids)")
    fun delete(ids: List<Long>)

    /**
     * Empties the whole table.
     */
    @Query("DELETE FROM notes")
    fun clear()
}
