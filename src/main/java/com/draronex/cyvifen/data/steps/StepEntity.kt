/*
 * Room row for one step of a goal in the steps table; a null id makes Room generate the key on
 * insert.
 */
package com.draronex.cyvifen.data.steps

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "steps")
data class StepEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val goalId: Long,
    val title: String,
    val description: String,
    val completed: Boolean,
    val order: Int,
)
