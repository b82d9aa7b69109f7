/*
 * Room queries on the steps table, with single and list forms of get, insert, update and delete,
 * plus a read and a delete for a whole goal. None of the calls are suspend functions.
 */
package com.draronex.cyvifen.data.steps

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface StepsDao {
    @Query("select * from steps")
    fun getAll(): List<StepEntity>

    @Query("select * from steps where goalId = (:id)")
    fun getByGoalId(id: Long): List<StepEntity>

    @Query("select * from steps where id = (:id)")
    fun get(id: Long): StepEntity

    @Query("select * from steps where id IN (:ids)")
    fun get(ids: List<Long>): List<StepEntity>

    /**
     * Returns the row id that Room assigned to the new step.
     */
    @Insert
    fun insert(entity: StepEntity): Long

    @Insert
    fun insert(entities: List<StepEntity>)

    @Update
    fun update(entity: StepEntity)

    /**
     * Rows are matched by primary key, and entities with no matching row are left out.
     */
    @Update
    fun update(entities: List<StepEntity>)

    @Query("delete from steps where id = (:id)")
    fun delete(id: Long)

    @Query("delete from steps where id IN (:ids)")
    fun delete(ids: List<Long>)

    @Query("delete from steps where goalId = (:id)")
    fun deleteByGoalId(id: Long)

    /**
     * Removes every step of every goal.
     */
    @Query("delete from steps")
    fun clear()
}
