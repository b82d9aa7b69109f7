/*
 * Room access to story rows: read all, insert a batch, rewrite one row, or mark one id as viewed.
 */
package com.draronex.cyvifen.data.stories

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface StoriesDao {

    @Query("SELECT * FROM StoryEntity")
    fun getAll(): List<StoryEntity>

    /**
     * REPLACE overwrites a row whose id already exists, including its stored viewed flag.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(storyEntities: List<StoryEntity>)

    @Update
    fun update(story: StoryEntity)

    @Query("UPDATE StoryEntity SET viewed = 1 WHERE id = :id")
    fun updateStoryAsViewed(id: Long)
}
