/*
 * Returns the stories, seeding the data source when it is empty, and keeps only the first two
 * until three whole days have passed since the stored first run date.
 */
package com.draronex.cyvifen.domain.stories

import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.domain.OutputUseCase
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class GetStories(
    private val settings: SettingsDataStore,
    private val storiesDataSource: StoriesDataSource
) :
    OutputUseCase<List<Story>> {

    override suspend fun execute(): List<Story> {
        var stories = storiesDataSource.getStories()

        if (stories.isEmpty()) {
            storiesDataSource.createStories()
            stories = storiesDataSource.getStories()
        }

        // Counts whole days between the two dates: a first run two days ago gives 2, so take(2)
        // applies, while three days ago gives 3 and every story is kept.
        val isDaysPassedLessThanThree =
            ChronoUnit.DAYS.between(settings.getFirstRunDate(), LocalDate.now()) < 3

        stories = if (isDaysPassedLessThanThree) stories.take(2) else stories

        return stories
    }
}
