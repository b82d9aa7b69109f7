/*
 * Marks a goal finished: copies it with today's end date, completed set and the caller's success
 * flag, stores the copy through the data source and returns that copy.
 */
package com.draronex.cyvifen.domain.goals

import com.draronex.cyvifen.domain.InputOutputUseCase

import java.time.LocalDate

class CompleteGoal(
    private val goalsDataSource: GoalsDataSource
) : InputOutputUseCase<CompleteGoal.Params, Goal> {

    override suspend fun execute(params: Params): Goal {
        val copy = params.goal.copy(
            endDate = LocalDate.now(),
            completed = true,
            success = params.success
        )
        goalsDataSource.updateGoal(copy)
        return copy
    }

    class Params(val goal: Goal, val success: Boolean)
}
