/*
 * Use case that saves a changed story by passing it straight to the data source's updateStory.
 */
package com.draronex.cyvifen.domain.stories

import com.draronex.cyvifen.domain.InputUseCase

class UpdateStory(
    private val storiesDataSource: StoriesDataSource
) :
    InputUseCase<UpdateStory.Params> {

    class Params(val story: Story)

    override suspend fun execute(params: Params) {
        storiesDataSource.updateStory(params.story)
    }
}
