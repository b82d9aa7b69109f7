/*
 * Use case that writes changes to several steps at once through the list overload of the data
 * source's update.
 */
package com.draronex.cyvifen.domain.steps

import com.draronex.cyvifen.domain.InputUseCase

class UpdateSteps(private val stepsDataSource: StepsDataSource): InputUseCase<UpdateSteps.Params> {

    override suspend fun execute(params: Params) {
        stepsDataSource.update(params.steps)
    }

    class Params(val steps: List<Step>)
}
