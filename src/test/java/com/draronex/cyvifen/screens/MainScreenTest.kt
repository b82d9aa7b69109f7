/*
 * Tests main's content and the stories viewer on a tall screen, so every item fits on the screen
 * at once. Settings are written straight into the preferences DataStore and goals straight into
 * the database before launch, so the app loads them on start. Story navigation goes through the
 * tap zones, with pauses that advance the main looper past the app's tap debounce and the pager's
 * scroll. Two tests skip the UI and read MainViewModel from Koin to check story ordering and the
 * completed-goal periods.
 */
package com.draronex.cyvifen.screens

import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.draronex.cyvifen.R
import com.draronex.cyvifen.data.stories.StoriesDao
import com.draronex.cyvifen.di.dataStore
import com.draronex.cyvifen.domain.goals.GoalsDataSource
import com.draronex.cyvifen.domain.stories.UpdateStoryAsViewed
import com.draronex.cyvifen.presentation.MainActivity
import com.draronex.cyvifen.presentation.main.MainViewModel
import com.draronex.cyvifen.presentation.main.delegates.CompletedGoalDelegate
import com.draronex.cyvifen.presentation.main.delegates.CompletedGoalDelegate.PeriodType.DAYS
import com.draronex.cyvifen.presentation.main.delegates.CompletedGoalDelegate.PeriodType.MONTHS
import com.draronex.cyvifen.presentation.main.delegates.CompletedGoalDelegate.PeriodType.YEARS
import com.draronex.cyvifen.presentation.main.delegates.NewStoryDelegate
import com.draronex.cyvifen.presentation.main.delegates.StoryDelegate
import com.draronex.cyvifen.support.AppTest
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 3 (main screen) and 8 (stories), and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1330dp-xxhdpi") // the screen as texts() lays it out: 1080 x 3990 px
class MainScreenTest : AppTest() {
    /**
     * Fixed once per instance, so end dates and first-run dates share one reference day.
     */
    private val today = LocalDate.now()

    /** Settings as after onboarding and a first run [days] ago, written before the app reads them. */
    private fun ranBefore(days: Long, name: String = "", imageName: String = "") = runBlocking<Unit> {
        // Writes the preference keys by their raw names, in the same edit, so the app sees them
        // all together on its first read.
        context.dataStore.edit {
            it[booleanPreferencesKey("onboardingShown")] = true
            it[booleanPreferencesKey("firstRun")] = false
            it[stringPreferencesKey("firstRunDate")] = today.minusDays(days).toString()
            it[stringPreferencesKey("userName")] = name
            it[stringPreferencesKey("userImageName")] = imageName
        }
    }

    /** Goals in the app's database, one per end date; a goal that ended in the past is completed. */
    private fun goals(vararg ends: Pair<String, LocalDate>) = runBlocking(Dispatchers.IO) {
        // Runs on the IO dispatcher so database calls stay off the main looper.
        val goals = GlobalContext.get().get<GoalsDataSource>()
        ends.forEach { (title, end) ->
            val goal = goals.createGoal("", title, "", "", end, 0)
            // Only goals whose end date is already past are marked completed and successful, which
            // later decides their status icon.
            if (end < today) goals.updateGoal(goal.copy(completed = true, success = true))
        }
    }

    /** Lets a second pass: the app drops a tap within 500 ms of the last one, and the pager scrolls. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Waits until the stories strip exists and has bound at least one item.
     */
    private fun MainActivity.strip() = waitFor({ findViewById<RecyclerView>(R.id.rvStories) }) { it != null && it.childCount > 0 }

    /** The story on screen as "story title: page title" (the close button's word comes last). */
    private fun MainActivity.story() = texts().dropLast(1).let { "${it.last()}: ${it.first()}" }

    private fun MainActivity.tapZone(id: Int) {
        findViewById<View>(id).performClick()
        pause()
    }

    @Test
    fun mainGreetsTheUserAndShowsStoriesActiveGoalsAndCompletedGoalsOnRequest() {
        ranBefore(0, name = "Ann", imageName = "ann.jpg")
        goals("Run" to today.plusDays(5), "Swim" to today.minusMonths(2))
        val main = launch()

        val shown = waitFor({ main.texts() }) { "Run" in it }
        // The exact list shows the greeting with the stored name, one active goal with its days
        // left, and no completed goal until asked.
        assertEquals(listOf("Hello, Ann", "What will you work on today?", "Profile", "Stories", "Goals", "Add goal", "Run", "5 days left", "Show completed goals"), shown)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivProfile).visibility)
        // A first run today shows two stories in the strip.
        assertEquals(2, main.strip().childCount)

        main.findViewById<View>(R.id.btnShowCompleted).performClick()
        // drop(6) skips the header texts. The completed goal follows the active one, counted as 2
        // months ago.
        assertEquals(listOf("Run", "5 days left", "Swim", "2 months ago"), waitFor({ main.texts().drop(6) }) { "Swim" in it })
        val mark = main.findViewById<android.widget.ImageView>(R.id.ivStatus).drawable
        // A successful completed goal shows the check icon.
        assertEquals(R.drawable.ic_baseline_check_24, shadowOf(mark).createdFromResId)
    }

    /** Main after a first run three days ago, with the strip's story at [index] tapped. */
    private fun openStory(index: Int): MainActivity {
        ranBefore(3)
        val main = launch()
        // The pause before the tap keeps it clear of the 500 ms debounce. The pause after lets the
        // viewer open.
        pause()
        main.strip().getChildAt(index).performClick()
        pause()
        return main
    }

    @Test
    fun storiesOpenAtTheTappedStoryPageOnAcrossStoriesAndSortLastOnceViewed() {
        // Index 1 in the strip opens "Steps and notes" on its first page.
        val main = openStory(1)
        assertEquals(R.id.storiesFragment, main.destination())
        assertEquals("Steps and notes: Split it into steps", main.story())

        main.tapZone(R.id.vNextPage)
        assertEquals("Steps and notes: Tick them off", main.story())
        main.tapZone(R.id.vPreviousPage)
        assertEquals("Steps and notes: Split it into steps", main.story())
        // From "Split it into steps", three taps pass "Tick them off" and "Keep notes" and then
        // cross into the next story's first page. Tapping back then lands on that story's last
        // page.
        repeat(3) { main.tapZone(R.id.vNextPage) }
        assertEquals("Make it yours: Your profile", main.story())
        main.tapZone(R.id.vPreviousPage)
        assertEquals("Steps and notes: Keep notes", main.story())

        main.tapZone(R.id.vgClose)
        assertEquals(R.id.mainFragment, main.destination())
        val viewed = runBlocking(Dispatchers.IO) { GlobalContext.get().get<StoriesDao>().getAll() }
        // Story 1 was never opened, and stories 2 and 3 were both shown, so both are stored as
        // viewed.
        assertEquals(listOf(false, true, true), viewed.map { it.viewed })
        // Waits for the strip to rebind after returning from the viewer.
        val strip = waitFor({ main.strip() }) { it.getChildViewHolder(it.getChildAt(1)) is StoryDelegate.ViewHolder }
        // Order: the unviewed story is drawn as a new story first, and the viewed ones follow.
        assertEquals(listOf(NewStoryDelegate.ViewHolder::class, StoryDelegate.ViewHolder::class, StoryDelegate.ViewHolder::class),
            (0 until strip.childCount).map { strip.getChildViewHolder(strip.getChildAt(it))::class })
    }

    @Test
    fun storiesGoOnFromAStorySwipedTo() {
        val main = openStory(0)
        // Setting the pager directly stands in for a swipe to item 2.
        main.findViewById<ViewPager2>(R.id.vpStories).currentItem = 2 // as a swipe leaves it
        pause()
        // The tap is handled from the story the pager now shows, not from the one tapped on main.
        main.tapZone(R.id.vPreviousPage)
        assertEquals(R.id.storiesFragment, main.destination())
        assertEquals("Steps and notes: Split it into steps", main.story())
    }

    private fun storyIds(): List<Long> {
        val main = GlobalContext.get().get<MainViewModel>()
        // Waits until the view model has loaded stories, then keeps only their ids.
        return waitFor({ main.getAllStories() }) { it.isNotEmpty() }.map { it.id }
    }

    @Test
    fun twoStoriesDuringTheFirstThreeDaysThenAllWithUnviewedOnesFirst() {
        ranBefore(2)
        // With a first run 2 days ago, only stories 1 and 2 are offered.
        assertEquals(listOf(1L, 2L), storyIds())

        ranBefore(3)
        // At 3 days all three stories are offered. Marking story 1 viewed moves it last, and the
        // unviewed 2 and 3 keep id order.
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<UpdateStoryAsViewed>().execute(UpdateStoryAsViewed.Params(1)) }
        assertEquals(listOf(2L, 3L, 1L), storyIds())
    }

    @Test
    fun completedGoalsCountYearsElseMonthsElseDaysAgo() {
        ranBefore(0)
        // "a" ended 1 year 2 months ago and counts as 1 year, "b" counts as 1 month, and "c" and
        // "d" count as 27 and 1 days.
        goals("a" to today.minusYears(1).minusMonths(2), "b" to today.minusMonths(1), "c" to today.minusDays(27), "d" to today.minusDays(1))
        val main = GlobalContext.get().get<MainViewModel>()
        // The first load must finish before completed goals are requested.
        waitFor({ main.itemsLiveData.value }) { it != null }

        main.loadCompletedGoals()
        val completed = waitFor({ main.itemsLiveData.value!!.filterIsInstance<CompletedGoalDelegate.Item>() }) { it.size == 4 }
        // Completed goals come most recent first, so the order is the reverse of their ages.
        assertEquals(listOf("d" to (DAYS to 1), "c" to (DAYS to 27), "b" to (MONTHS to 1), "a" to (YEARS to 1)),
            completed.map { it.goal.title to (it.periodType to it.periodAgo) })
    }
}
