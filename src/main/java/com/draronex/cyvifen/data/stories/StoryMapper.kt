/*
 * Converts between stored story rows and Story objects. Only the id and viewed flag are stored.
 * The title, cover image and pages come from fixed resource tables keyed by id: ids 2 and 3 have
 * their own sets, and any other id falls back to story 1's set, including a null id, which is read
 * as 0. toEntity keeps only the id and viewed flag and drops the resource fields.
 */
package com.draronex.cyvifen.data.stories

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draronex.cyvifen.R
import com.draronex.cyvifen.domain.stories.Story
import com.draronex.cyvifen.domain.stories.StoryPage

class StoryMapper {

    fun toStory(entity: StoryEntity): Story {
        // A row with no id yet maps to 0, which selects story 1's resources below.
        val entityId = entity.id ?: 0L
        return Story(
            id = entityId,
            titleRes = getTitleRes(entityId),
            imageRes = getImageRes(entityId),
            pages = getPages(entityId),
            viewed = entity.viewed
        )
    }

    /**
     * The Story's resources are not kept here; toStory rebuilds them from the id on the next read.
     */
    fun toEntity(story: Story): StoryEntity {
        return StoryEntity(
            id = story.id,
            viewed = story.viewed
        )
    }

    @StringRes
    private fun getTitleRes(storyId: Long): Int {
        // Example: id 2 gives story_title_02, while ids 1, 0 and 7 all give story_title_01.
        return when (storyId) {
            2L -> R.string.story_title_02
            3L -> R.string.story_title_03
            else -> R.string.story_title_01
        }
    }

    @DrawableRes
    private fun getImageRes(storyId: Long): Int {
        // The cover is the same drawable as each story's first page image.
        return when (storyId) {
            2L -> R.drawable.img_story_02_01
            3L -> R.drawable.img_story_03_01
            else -> R.drawable.img_story_01_01
        }
    }

    private fun getPages(storyId: Long): List<StoryPage> {
        // Page count follows the id: story 1 has four pages, story 2 has three and story 3 has
        // four.
        return when (storyId) {
            2L -> getPagesForStory2()
            3L -> getPagesForStory3()
            else -> getPagesForStory1()
        }
    }

    /**
     * The pages are listed in numbered order, and a new list is built on each call.
     */
    private fun getPagesForStory1(): List<StoryPage> {
        return listOf(
            StoryPage(
                titleRes = R.string.story_title_01_01,
                descriptionRes = R.string.story_description_01_01,
                imageRes = R.drawable.img_story_01_01
            ),
            StoryPage(
                titleRes = R.string.story_title_01_02,
                descriptionRes = R.string.story_description_01_02,
                imageRes = R.drawable.img_story_01_02
            ),
            StoryPage(
                titleRes = R.string.story_title_01_03,
                descriptionRes = R.string.story_description_01_03,
                imageRes = R.drawable.img_story_01_03
            ),
            StoryPage(
                titleRes = R.string.story_title_01_04,
                descriptionRes = R.string.story_description_01_04,
                imageRes = R.drawable.img_story_01_04
            ),
        )
    }

    /**
     * Three pages, one fewer than stories 1 and 3.
     */
    private fun getPagesForStory2(): List<StoryPage> {
        return listOf(
            StoryPage(
                titleRes = R.string.story_title_02_01,
                descriptionRes = R.string.story_description_02_01,
                imageRes = R.drawable.img_story_02_01
            ),
            StoryPage(
                titleRes = R.string.story_title_02_02,
                descriptionRes = R.string.story_description_02_02,
                imageRes = R.drawable.img_story_02_02
            ),
            StoryPage(
                titleRes = R.string.story_title_02_03,
                descriptionRes = R.string.story_description_02_03,
                imageRes = R.drawable.img_story_02_03
            ),
        )
    }

    /**
     * Four pages, where the title, description and image all use the suffixes 03_01 to 03_04.
     */
    private fun getPagesForStory3(): List<StoryPage> {
        return listOf(
            StoryPage(
                titleRes = R.string.story_title_03_01,
                descriptionRes = R.string.story_description_03_01,
                imageRes = R.drawable.img_story_03_01
            ),
            StoryPage(
                titleRes = R.string.story_title_03_02,
                descriptionRes = R.string.story_description_03_02,
                imageRes = R.drawable.img_story_03_02
            ),
            StoryPage(
                titleRes = R.string.story_title_03_03,
                descriptionRes = R.string.story_description_03_03,
                imageRes = R.drawable.img_story_03_03
            ),
            StoryPage(
                titleRes = R.string.story_title_03_04,
                descriptionRes = R.string.story_description_03_04,
                imageRes = R.drawable.img_story_03_04
            ),
        )
    }
}
