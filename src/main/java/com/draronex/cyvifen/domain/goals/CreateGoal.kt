/*
 * Creates a goal by passing each field of its parameters, unchanged and in order, to the data
 * source.
 */
package com.draronex.cyvifen.domain.goals

import com.draronex.cyvifen.domain.InputOutputUseCase

import java.time.LocalDate

class CreateGoal(private val goalsDataSource: GoalsDataSource) : InputOutputUseCase<CreateGoal.Params, Goal> {

    override suspend fun execute(params: Params): Goal {
        // The returned goal is the one the data source builds, not an object made here from the
        // parameters.
        return goalsDataSource.createGoal(
            params.imageName,
            params.title,
            params.description,
            params.reward,
            params.endDate,
            params.progress
        )
    }

    class Params(
        val imageName: String,
        val title: String,
        val description: String,
        val reward: String,
        val endDate: LocalDate,
        val progress: Int
    )
}
