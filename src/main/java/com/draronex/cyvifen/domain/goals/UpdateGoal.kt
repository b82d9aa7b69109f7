/*
 * Stores the given goal as is through the data source and returns that same instance, with no
 * fields changed.
 */
package com.draronex.cyvifen.domain.goals

import com.draronex.cyvifen.domain.InputOutputUseCase

class UpdateGoal(
    private val goalsDataSource: GoalsDataSource
) : InputOutputUseCase<UpdateGoal.Params, Goal> {

    override suspend fun execute(params: Params): Goal {
        goalsDataSource.updateGoal(params.goal)
        return params.goal
    }

    class Params(
        val goal: Goal
    )
}
