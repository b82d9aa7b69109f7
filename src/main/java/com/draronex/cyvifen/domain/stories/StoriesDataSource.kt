/*
 * Contract for reading, seeding and updating stories, including marking a single story as viewed
 * by its id.
 */
package com.draronex.cyvifen.domain.stories

interface StoriesDataSource {

    suspend fun getStories(): List<Story>
    suspend fun createStories()
    suspend fun updateStory(story: Story)
    suspend fun updateStoryAsViewed(id: Long)
}
