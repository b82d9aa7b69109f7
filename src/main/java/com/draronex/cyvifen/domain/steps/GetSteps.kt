/*
 * Use case that loads the steps of one goal id and returns them in ascending order value.
 */
package com.draronex.cyvifen.domain.steps

import com.draronex.cyvifen.domain.InputOutputUseCase

class GetSteps(private val stepsDataSource: StepsDataSource): InputOutputUseCase<GetSteps.Params, List<Step>> {

    /**
     * sortedBy is stable, so steps that share an order value keep the sequence the data source
     * returned.
     */
    override suspend fun execute(params: Params) = stepsDataSource
        .getByGoalId(params.id)
        .sortedBy { it.order }

    class Params(val id: Long)
}
