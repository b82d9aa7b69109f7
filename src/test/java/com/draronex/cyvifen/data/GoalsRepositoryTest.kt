/*
 * Checks GoalsRepository against an in-memory Room database built for each test instance. A goal
 * created through the repository comes back from the active list with the same fields. Once it is
 * updated as completed, it is listed only among completed goals.
 */
package com.draronex.cyvifen.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.draronex.cyvifen.data.db.AppDatabase
import com.draronex.cyvifen.data.goals.GoalMapper
import com.draronex.cyvifen.data.goals.GoalsRepository
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GoalsRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * allowMainThreadQueries lets the runBlocking test body call the DAO on the test thread. The
     * in-memory data is gone once close() runs after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val repository = GoalsRepository(context, db.goalsDao(), GoalMapper())

    @After
    fun close() = db.close()

    @Test
    fun createdGoalIsStoredWithItsFieldsAndListedAsActiveUntilCompleted() = runBlocking {
        val end = LocalDate.now().plusDays(10)
        // The last argument, 50, is the starting progress checked below.
        val created = repository.createGoal("img.jpg", "Run", "10 km", "Cake", end, 50)

        val active = repository.getActiveGoals().single()
        // The goal returned by createGoal must equal the one read back, id included.
        assertEquals(created, active)
        assertEquals(listOf("img.jpg", "Run", "10 km", "Cake"), listOf(active.imageName, active.title, active.description, active.reward))
        assertEquals(end, active.endDate)
        // No creation date is passed to createGoal, so today's date is set on the repository side.
        assertEquals(LocalDate.now(), active.createdDate)
        assertEquals(50, active.progress)

        // copy keeps every other field. Setting completed is what takes the goal off
        // getActiveGoals and puts it on getCompletedGoals.
        repository.updateGoal(active.copy(completed = true, success = true))
        assertEquals(emptyList<Any>(), repository.getActiveGoals())
        assertEquals(true, repository.getCompletedGoals().single().success)
    }
}
