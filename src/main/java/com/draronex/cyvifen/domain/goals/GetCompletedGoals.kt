/*
 * Returns the completed goals exactly as the data source lists them, with no filtering or updates.
 */
package com.draronex.cyvifen.domain.goals

import com.draronex.cyvifen.domain.OutputUseCase

class GetCompletedGoals(
    private val goalsDataSource: GoalsDataSource
) : OutputUseCase<List<Goal>> {

    override suspend fun execute(): List<Goal> {
        return goalsDataSource.getCompletedGoals()
    }
}
