/*
 * Reopens a goal: copies it with completed and success both cleared and its end date set one week
 * from today, then stores the copy and returns it.
 */
package com.draronex.cyvifen.domain.goals

import com.draronex.cyvifen.domain.InputOutputUseCase

import java.time.LocalDate

class ResumeGoal(
    private val goalsDataSource: GoalsDataSource
) : InputOutputUseCase<ResumeGoal.Params, Goal> {

    override suspend fun execute(params: Params): Goal {
        val resumedGoal = params.goal.copy(
            endDate = LocalDate.now().plusWeeks(1),
            completed = false,
            success = false
        )
        goalsDataSource.updateGoal(resumedGoal)
        return resumedGoal
    }

    class Params(
        val goal: Goal
    )
}
