/*
 * Use case that marks the story with the given id as viewed, passing the id straight to the data
 * source.
 */
package com.draronex.cyvifen.domain.stories

import com.draronex.cyvifen.domain.InputUseCase

class UpdateStoryAsViewed(
    private val storiesDataSource: StoriesDataSource
) :
    InputUseCase<UpdateStoryAsViewed.Params> {

    class Params(val id: Long)

    override suspend fun execute(params: Params) {
        storiesDataSource.updateStoryAsViewed(params.id)
    }
}
