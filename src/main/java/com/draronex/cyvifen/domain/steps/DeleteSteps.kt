/*
 * Use case that removes steps by id, using the data source's list overload of delete rather than
 * the single-id one.
 */
package com.draronex.cyvifen.domain.steps

import com.draronex.cyvifen.domain.InputUseCase

class DeleteSteps(private val stepsDataSource: StepsDataSource): InputUseCase<DeleteSteps.Params> {

    override suspend fun execute(params: Params) {
        stepsDataSource.delete(params.ids)
    }

    class Params(val ids: List<Long>)
}
