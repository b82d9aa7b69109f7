/*
 * Room row for one story: its id and its viewed flag.
 */
package com.draronex.cyvifen.data.stories

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class StoryEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val viewed: Boolean
)
