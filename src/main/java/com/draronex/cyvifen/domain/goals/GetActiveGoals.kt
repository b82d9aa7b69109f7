/*
 * Returns the active goals whose end date is today or later. Before that, any active goal whose
 * end date has passed is stored as completed and unsuccessful.
 */
package com.draronex.cyvifen.domain.goals

import com.draronex.cyvifen.domain.OutputUseCase

import java.time.LocalDate

class GetActiveGoals(
    private val goalsDataSource: GoalsDataSource
) : OutputUseCase<List<Goal>> {

    override suspend fun execute(): List<Goal> {
        val activeGoals = goalsDataSource.getActiveGoals()
        val today = LocalDate.now()
        // A goal ending today stays in the returned list, while one that ended yesterday counts as
        // expired.
        val (expiredGoals, goals) = activeGoals.partition { it.endDate < today }
        // Skips the write when nothing has expired.
        if (expiredGoals.isNotEmpty()) {
            val updatedExpiredGoals = expiredGoals.map {
                it.copy(completed = true, success = false)
            }
            goalsDataSource.updateGoals(updatedExpiredGoals)
        }
        return goals
    }
}
