/*
 * Use case that saves a list of steps through the data source in one call; unlike note creation,
 * it declares no exception.
 */
package com.draronex.cyvifen.domain.steps

import com.draronex.cyvifen.domain.InputUseCase

class CreateSteps(private val stepsDataSource: StepsDataSource): InputUseCase<CreateSteps.Params> {

    override suspend fun execute(params: Params) {
        stepsDataSource.create(params.steps)
    }

    class Params(val steps: List<Step>)
}
