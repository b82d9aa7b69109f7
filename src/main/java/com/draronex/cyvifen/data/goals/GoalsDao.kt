/*
 * Gives Room access to the goals table: reads split by the completed flag, plus insert, update and
 * delete calls, with ordered reads sorted by id.
 */
package com.draronex.cyvifen.data.goals

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface GoalsDao {

    @Query("SELECT * FROM goals WHERE completed = 0 ORDER BY id")
    fun getActive(): List<GoalEntity>

    @Query("SELECT * FROM goals WHERE completed = 1 ORDER BY id")
    fun getCompleted(): List<GoalEntity>

    @Query("SELECT * FROM goals ORDER BY id")
    fun getAll(): List<GoalEntity>

    /**
     * Returns rows in no set order, and ids that match no row are simply absent from the result.
     */
    @Query("SELECT * FROM goals WHERE id in (:ids)")
    fun get(ids: List<Long>): List<GoalEntity>

    @Query("SELECT * FROM goals WHERE id = :id ORDER BY id LIMIT 1")
    fun get(id: Long): GoalEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: GoalEntity): Long

    /**
     * With REPLACE, a goal whose id already exists replaces the stored row instead of making the
     * insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<GoalEntity>)

    @Update
    fun update(entity: GoalEntity)

    @Update
    fun update(entities: List<GoalEntity>)

    @Query("DELETE FROM goals WHERE id = :id")
    fun delete(id: Long)

    @Query("DELETE FROM goals")
    fun clear()

}
