/*
 * Holds one row of the goals table; id stays null until insertion, when the insert adapter binds
 * it as SQL NULL.
 */
package app.goals.data

import java.time.LocalDate

data class GoalEntity(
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
    val order: Int,
    val categoryId: Long,
    val categoryOrder: Int
)
