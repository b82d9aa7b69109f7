/*
 * Implements StoriesDataSource on top of the Room DAO. Every read and write goes through
 * StoriesDao, and StoryMapper converts between rows and Story objects with their resources.
 */
package com.draronex.cyvifen.data.stories

import com.draronex.cyvifen.domain.stories.StoriesDataSource
import com.draronex.cyvifen.domain.stories.Story

class StoriesRepository(
    private val storyMapper: StoryMapper,
    private val storiesDao: StoriesDao
) : StoriesDataSource {

    override suspend fun getStories(): List<Story> {
        return storiesDao.getAll().map(storyMapper::toStory)
    }

    override suspend fun createStories() {
        // Seeds ids 1 to 3, all unviewed. Because the insert uses REPLACE, calling this again
        // resets any viewed flags on those ids.
        val entities = (1 .. 3).map {
            StoryEntity(
                id = it.toLong(),
                viewed = false
            )
        }
        storiesDao.insert(entities)
    }

    override suspend fun updateStory(story: Story) {
        storiesDao.update(storyMapper.toEntity(story))
    }

    override suspend fun updateStoryAsViewed(id: Long) {
        storiesDao.updateStoryAsViewed(id)
    }
}
