/*
 * Defines one row of the goals table; leaving id null lets Room generate the key on insert.
 */
package com.draronex.cyvifen.data.goals

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

@Entity(tableName = "goals")
data class GoalEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val imageName: String,
    val title: String,
    val description: String,
    val reward: String,
    val createdDate: LocalDate,
    val endDate: LocalDate,
    val progress: Int,
    val completed: Boolean,
    val success: Boolean,
)
