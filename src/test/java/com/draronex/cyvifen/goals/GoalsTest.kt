/*
 * End-to-end Robolectric tests of goals and their steps and notes, driven through MainActivity as
 * a user would and checked against the DAOs, the stored image files and the texts on screen. Rows
 * are seeded straight through the DAOs on the IO dispatcher, and start launches the app past
 * onboarding with or without pro. Every edit that the screens hand to the shared
 * GoalSharedViewModel goes through onGoal, which waits until its goal, steps or notes change.
 * saveGoal waits for the return to main, and screen waits for given texts. The later tests cover
 * the rules: pro-only features, when progress is recounted, and edits kept across recreation.
 */
package com.draronex.cyvifen.goals

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.extensions.ImageUtil
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.data.goals.GoalEntity
import com.draronex.cyvifen.data.goals.GoalsDao
import com.draronex.cyvifen.data.notes.NoteEntity
import com.draronex.cyvifen.data.notes.NotesDao
import com.draronex.cyvifen.data.steps.StepEntity
import com.draronex.cyvifen.data.steps.StepsDao
import com.draronex.cyvifen.di.dataStore
import com.draronex.cyvifen.presentation.MainActivity
import com.draronex.cyvifen.presentation.goals.GoalSharedViewModel
import com.draronex.cyvifen.support.AppTest
import com.google.android.material.tabs.TabLayout
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GoalsTest : AppTest() {

    @Test
    fun createGoalWithImageStepsAndNotes() {
        val app = start()
        app.tap("Add goal")
        assertEquals(R.id.createGoalFragment, app.destination())

        app.onGoal { type(R.id.etTitle, "Run a marathon") }
        app.onGoal { type(R.id.etDescription, "42 km") }
        app.onGoal { type(R.id.etReward, "New shoes") }
        val end = LocalDate.now().plusDays(10)
        app.onGoal { pickEndDate(end) }
        app.onGoal { pickImage(R.id.btnAddImage) }

        // Tab 1 holds the steps list and tab 2 the notes.
        app.tab(1)
        app.addStep("Buy shoes")
        app.addStep("Run 10 km")
        // Only the first of the two steps is ticked, which gives the stored progress of 50 below.
        app.check("Buy shoes")
        app.tab(2)
        app.tap("Add note")
        app.type(R.id.etNote, "Signed up")
        app.onGoal { save() }

        app.saveGoal()
        val goal = waitFor({ io { dao<GoalsDao>().getAll() } }) { it.isNotEmpty() }.single()
        assertEquals(listOf("Run a marathon", "42 km", "New shoes"), listOf(goal.title, goal.description, goal.reward))
        assertEquals(end, goal.endDate)
        // 1 completed step out of 2 is 50 percent.
        assertEquals(50, goal.progress)
        // A non-empty file under the stored image name shows the picked gallery file was copied
        // into the app's image storage.
        assertTrue(ImageUtil.getFileForImageName(context, goal.imageName).length() > 0)
        val steps = waitFor({ io { dao<StepsDao>().getByGoalId(goal.id!!) } }) { it.size == 2 }
        // Sorted by order so the check does not rest on the DAO's row order. The order must follow
        // the order in which the steps were added.
        assertEquals(listOf("Buy shoes" to true, "Run 10 km" to false), steps.sortedBy { it.order }.map { it.title to it.completed })
        assertEquals(listOf("Signed up"), waitFor({ io { dao<NotesDao>().getByGoalId(goal.id!!) } }) { it.isNotEmpty() }.map { it.text })

        // The end date 10 days ahead appears on the main row as "10 days left".
        assertTrue("10 days left" in app.screen { "Run a marathon" in it })
    }

    @Test
    fun editCompleteResumeAndDeleteGoal() {
        // The old image file is written first, so the test can show it is deleted once a new photo
        // replaces it.
        ImageUtil.getFileForImageName(context, "old.jpg").writeBytes(jpeg())
        val id = seedGoal("Read", imageName = "old.jpg")
        io { dao<StepsDao>().insert(StepEntity(goalId = id, title = "Chapter 1", description = "", completed = false, order = 1)) }
        io { dao<NotesDao>().insert(NoteEntity(goalId = id, imageName = "", text = "Started", dateTime = LocalDateTime.now())) }
        // pro is needed because resuming the completed goal later in this test is pro-only.
        val app = start(pro = true)

        app.tap("Read")
        assertEquals(R.id.editGoalFragment, app.destination())
        app.onGoal { type(R.id.etTitle, "Read 3 books") }
        // Leaving with an unsaved title opens the discard dialog. Its negative button keeps the
        // user on the edit screen with the title change still pending.
        app.back()
        (ShadowDialog.getLatestDialog() as AlertDialog).run {
            assertEquals("Your changes have not been saved.", findViewById<TextView>(android.R.id.message)!!.text.toString())
            getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        }
        val end = LocalDate.now().plusDays(20)
        app.onGoal { pickEndDate(end) }
        // vgMoreButton opens the image dialog too; item 0 takes a photo.
        app.onGoal { takePhoto(R.id.vgMoreButton) }
        app.saveGoal()
        var goal = waitFor({ io { dao<GoalsDao>().get(id)!! } }) { it.title == "Read 3 books" }
        assertEquals(end, goal.endDate)
        assertTrue(ImageUtil.getFileForImageName(context, goal.imageName).length() > 0)
        assertEquals(false, ImageUtil.getFileForImageName(context, "old.jpg").exists())
        assertTrue("20 days left" in app.screen { "Read 3 books" in it })

        app.tap("Read 3 books")
        app.click(R.id.btnComplete)
        // Item 0 of the completion choice records success, as the success flag checked next shows.
        chooseItem(0)
        goal = waitFor({ io { dao<GoalsDao>().get(id)!! } }) { it.completed }
        // Completing a goal also moves its end date to today.
        assertEquals(listOf(true, LocalDate.now()), listOf(goal.success, goal.endDate))
        // screen waits for the title to leave main before the assertion runs.
        assertFalse("Read 3 books" in app.screen { "Read 3 books" !in it })

        app.tap("Show completed goals")
        app.tap("Read 3 books")
        app.click(R.id.btnResume)
        goal = waitFor({ io { dao<GoalsDao>().get(id)!! } }) { !it.completed }
        // Resuming sets the end date one week from today, which main shows as "7 days left".
        assertEquals(LocalDate.now().plusWeeks(1), goal.endDate)
        assertTrue("Read 3 books" in app.screen { "7 days left" in it })

        app.tap("Read 3 books")
        app.click(R.id.btnDelete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deleting removes the goal row, its steps and notes, and its image file.
        waitFor({ io { dao<GoalsDao>().get(id) } }) { it == null }
        assertEquals(emptyList<Any>(), io { dao<StepsDao>().getByGoalId(id) + dao<NotesDao>().getByGoalId(id) })
        assertEquals(false, ImageUtil.getFileForImageName(context, goal.imageName).exists())
        assertFalse("Read 3 books" in app.screen { "Read 3 books" !in it })
    }

    @Test
    fun addEditDeleteCheckAndReorderSteps() {
        val id = seedGoal("Learn guitar")
        // Orders 1 to 3 make the list read Chords, Scales, Songs below the Add step row.
        listOf("Chords", "Scales", "Songs").forEachIndexed { i, title ->
            io { dao<StepsDao>().insert(StepEntity(goalId = id, title = title, description = "", completed = false, order = i + 1)) }
        }
        val app = start()
        app.tap("Learn guitar")
        app.onGoal { tab(1) }

        // Band is added at the end; the drag below moves it to the top.
        app.addStep("Band")
        app.tap("Scales")
        assertEquals(R.id.editStepFragment, app.destination())
        app.type(R.id.etStep, "Scales daily")
        app.onGoal { save() }
        app.tap("Songs")
        app.onGoal { click(R.id.btnDelete) }
        app.check("Chords")
        // Dropped onto Chords, Band takes the first place and pushes Chords and Scales daily down.
        app.onGoal { drag("Band", "Chords") }
        // Songs was deleted, so only three titles remain, in their dragged order.
        assertEquals(listOf("Band", "Chords", "Scales daily"), app.texts().filter { it in listOf("Band", "Chords", "Scales daily", "Songs") })

        app.saveGoal()
        val steps = waitFor({ io { dao<StepsDao>().getByGoalId(id) }.sortedBy { it.order } }) { it.size == 3 }
        assertEquals(listOf("Band" to false, "Chords" to true, "Scales daily" to false), steps.map { it.title to it.completed })
        // After the drag and the deletion the orders are numbered 1 to 3, with no gap where Songs
        // was.
        assertEquals(listOf(1, 2, 3), steps.map { it.order })
        // 1 completed step out of 3 is stored as 33.
        assertEquals(33, io { dao<GoalsDao>().get(id)!!.progress })
        app.screen { "Learn guitar" in it }
        // The goal's row on main shows the same stored value in its progress bar.
        assertEquals(33, app.row("Learn guitar").findViewById<ProgressBar>(R.id.progressIndicator)!!.progress)
    }

    @Test
    fun addEditAndDeleteNotesShownNewestFirstWithTheirDay() {
        // The goal was created two days ago, so a note's day counts from the creation date. The
        // note from two days ago is Day 1, yesterday's is Day 2 and today's is Day 3.
        val id = seedGoal("Meditate", created = LocalDate.now().minusDays(2))
        mapOf("Tired" to 2L, "Calm" to 1L).forEach { (text, daysAgo) ->
            io { dao<NotesDao>().insert(NoteEntity(goalId = id, imageName = "", text = text, dateTime = LocalDateTime.now().minusDays(daysAgo))) }
        }
        val app = start()
        app.tap("Meditate")
        app.onGoal { tab(2) }

        app.tap("Add note")
        assertEquals(R.id.createNoteFragment, app.destination())
        app.type(R.id.etNote, "Focused")
        app.onGoal { save() }
        app.tap("Calm")
        app.type(R.id.etNote, "Very calm")
        app.onGoal { save() }
        app.tap("Tired")
        app.onGoal { click(R.id.btnDelete) }
        val shown = app.screen { "Tired" !in it && "Very calm" in it }
        // Newest first: today's Focused (Day 3) sits above yesterday's edited Calm (Day 2), and
        // Tired is gone.
        assertEquals(listOf("Focused", "Day 3", "Very calm", "Day 2"), shown.filter { it.startsWith("Day ") || it in listOf("Focused", "Very calm", "Tired") })

        app.saveGoal()
        // Two notes already exist before the save, so the wait also needs the edited text to show
        // the save has landed.
        val notes = waitFor({ io { dao<NotesDao>().getByGoalId(id) } }) { it.size == 2 && it.any { n -> n.text == "Very calm" } }
        assertEquals(setOf("Focused", "Very calm"), notes.map { it.text }.toSet())
        assertTrue("Meditate" in app.screen { "Meditate" in it })
    }

    // --- rules ---

    @Test
    fun unsavedEditsSurviveARecreation() {
        val id = seedGoal("Cook")
        val app = start()
        app.tap("Cook")
        app.tab(1)
        app.addStep("Buy pasta")
        // Recreation replaces the activity while the unsaved step must survive. Saving from the
        // new activity has to store it.
        app.recreate()
        idle()
        // lastActivity() is the recreated activity; app is the one that was destroyed.
        lastActivity().saveGoal()
        assertEquals(listOf("Buy pasta"), waitFor({ io { dao<StepsDao>().getByGoalId(id) } }) { it.isNotEmpty() }.map { it.title })
    }

    @Test
    fun aFourthActiveGoalIsForProOnly() {
        // With three active goals and no pro, Add goal opens the pro screen instead of the editor.
        listOf("One", "Two", "Three").forEach { seedGoal(it) }
        val app = start()
        app.tap("Add goal")
        assertEquals(R.id.proFragment, app.destination())

        // A second start with pro set lets the same tap open the editor.
        val pro = start(pro = true)
        pro.tap("Add goal")
        assertEquals(R.id.createGoalFragment, pro.destination())
    }

    @Test
    fun progressIsRecountedFromCompletedStepsOnlyWhenTheStepsWereShown() {
        // Progress 40 does not match the steps (1 of 2 done would give 50), so any recount shows
        // up as a change.
        val id = seedGoal("Swim", progress = 40)
        listOf(true, false).forEachIndexed { i, done ->
            io { dao<StepsDao>().insert(StepEntity(goalId = id, title = "Lap $i", description = "", completed = done, order = i + 1)) }
        }
        val app = start()
        app.tap("Swim")
        app.onGoal { type(R.id.etTitle, "Swim more") }
        // Saved without opening the steps tab, so the stored 40 is kept.
        app.saveGoal()
        assertEquals(40, waitFor({ io { dao<GoalsDao>().get(id)!! } }) { it.title == "Swim more" }.progress)

        app.tap("Swim more")
        // Showing the steps tab makes the next save recount: 1 of 2 done gives 50.
        app.onGoal { tab(1) }
        app.saveGoal()
        assertEquals(50, waitFor({ io { dao<GoalsDao>().get(id)!!.progress } }) { it != 40 })
    }

    @Test
    fun onlyProUsersResumeACompletedGoal() {
        val id = seedGoal("Paint", completed = true)
        val app = start()
        app.tap("Show completed goals")
        app.tap("Paint")
        app.click(R.id.btnResume)
        assertEquals(R.id.proFragment, app.destination())
        // The pro screen opens instead, and the goal is still stored as completed.
        assertEquals(true, io { dao<GoalsDao>().get(id)!!.completed })
    }

    @Test
    fun aNoteImageIsForProOnly() {
        val id = seedGoal("Garden")
        io { dao<NotesDao>().insert(NoteEntity(goalId = id, imageName = "", text = "Seeds", dateTime = LocalDateTime.now())) }
        val app = start()
        app.tap("Garden")
        app.onGoal { tab(2) }
        app.tap("Seeds")
        // This first tap is on an existing note's editor; the one after the two backs is on a new
        // note.
        app.click(R.id.btnAddImage)
        assertEquals(R.id.proFragment, app.destination())
        // The first back leaves the pro screen; the second leaves the note editor and returns to
        // the goal's notes.
        app.back()
        app.back()
        app.tap("Add note")
        app.click(R.id.btnAddImage)
        assertEquals(R.id.proFragment, app.destination())
        app.back()

        // Set while the app runs, with no restart, so the add-image tap must read the pro flag
        // when it happens.
        runBlocking { settings.setUserPro(true) }
        app.pickImage(R.id.btnAddImage)
        app.type(R.id.etNote, "Sprouts")
        app.onGoal { save() }
        app.saveGoal()
        // Two notes after the save: the seeded Seeds and the new one, which single picks by its
        // text.
        val note = waitFor({ io { dao<NotesDao>().getByGoalId(id) } }) { it.size == 2 }.single { it.text == "Sprouts" }
        assertTrue(ImageUtil.getFileForImageName(context, note.imageName).length() > 0)
    }

    // --- helpers ---

    private fun seedGoal(title: String, end: LocalDate = LocalDate.now().plusDays(5), imageName: String = "", created: LocalDate = LocalDate.now(), progress: Int = 0, completed: Boolean = false): Long =
        io { dao<GoalsDao>().insert(GoalEntity(imageName = imageName, title = title, description = "", reward = "", createdDate = created, endDate = end, progress = progress, completed = completed, success = false)) }

    /** Launches the app past onboarding, the user pro or not, and waits for main's goals. */
    private fun start(pro: Boolean = false): MainActivity {
        // Settings are written before launching, so the first screen skips onboarding and the pro
        // flag is already in place.
        runBlocking { SettingsDataStore(context.dataStore).run { setOnboardingShown(true); setUserPro(pro) } }
        // Returns only after main shows Add goal, so every test starts from a loaded goal list.
        return launch().also { it.screen { texts -> texts.contains("Add goal") } }
    }

    /** The texts on screen once [done] holds for them. */
    private fun MainActivity.screen(done: (List<String>) -> Boolean): List<String> = waitFor({ texts() }, done)

    /**
     * Takes the DAO from the app's Koin container, with T inferred from the call site.
     */
    private inline fun <reified T : Any> dao(): T = GlobalContext.get().get()

    /**
     * Runs the block on the IO dispatcher, since Room rejects queries on the main thread by
     * default. The test waits until the block returns.
     */
    private fun <R> io(block: () -> R): R = runBlocking(Dispatchers.IO) { block() }

    /** The list row that shows [text]. */
    private fun MainActivity.row(text: String): View {
        // Climbs from the text up to the direct child of a RecyclerView. If no RecyclerView is
        // above it, the cast fails once the parent is no longer a View.
        var v = textView(text)
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun MainActivity.type(id: Int, text: String) {
        // The idle after setText lets the work triggered by the text change run before the next
        // step.
        findViewById<EditText>(id)!!.setText(text)
        idle()
    }

    /**
     * Runs [edit] and waits till the goal being edited, its steps or notes have it: the screens' shared
     * view model takes each change in a coroutine, as a user's next tap would find it.
     */
    private fun MainActivity.onGoal(edit: MainActivity.() -> Unit) {
        // This is the activity's instance, the one the goal screens share.
        val shared = getViewModel<GoalSharedViewModel>()
        // Kept as a lambda so each poll reads the current values. These are compared with the
        // snapshot taken before the edit.
        val state = { Triple(shared.goal, shared.steps, shared.notes) }
        val before = state()
        edit()
        // edit must change at least one of goal, steps or notes, or this wait has nothing to see.
        waitFor(state) { it != before }
    }

    /** Saves the goal being edited; the screen goes back to main once the save is done. */
    private fun MainActivity.saveGoal() {
        save()
        // Saving is asynchronous; arriving back on mainFragment marks it as finished.
        waitFor({ destination() }) { it == R.id.mainFragment }
    }

    private fun MainActivity.pickEndDate(date: LocalDate) {
        click(R.id.vgEndDate)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePickerDialog counts months from 0 and LocalDate from 1, so December is passed as
            // 11.
            updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    private fun MainActivity.save() {
        // This clicks the options menu's save item, the same R.id.save that the edit screens
        // handle.
        shadowOf(this).clickMenuItem(R.id.save)
        idle()
    }

    private fun MainActivity.tab(index: Int) {
        // Selecting the tab and then idling lets its content show before the next step.
        findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(index)!!.select()
        idle()
    }

    /**
     * A new step is added by tapping the Add step row, typing the title and saving inside onGoal,
     * so the shared steps hold it before this returns.
     */
    private fun MainActivity.addStep(title: String) {
        tap("Add step")
        type(R.id.etStep, title)
        onGoal { save() }
        textView(title)
    }

    /** Ticks (or unticks) the check box of a step. */
    private fun MainActivity.check(step: String) = onGoal { row(step).findViewById<View>(R.id.vgCheck)!!.performClick() }

    /** Holds the row of [text] and drags it onto the row of [onto], through the list's ItemTouchHelper. */
    private fun MainActivity.drag(text: String, onto: String) {
        // row stops at a direct child of a RecyclerView, so its parent is the list itself.
        val from = row(text)
        val list = from.parent as RecyclerView
        // All events share one down time, as a single gesture needs.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, from.width / 2f, y, 0))
            texts()
        }
        val startY = from.top + from.height / 2f
        // Aiming just inside the top of the target row carries the dragged row over it.
        val endY = row(onto).top + 1f
        touch(MotionEvent.ACTION_DOWN, startY)
        (list.getItemDecorationAt(0) as ItemTouchHelper).startDrag(list.getChildViewHolder(from))
        // Eleven moves for i from 0 to 10, each a further tenth of the way: 0%, 10% and so on up
        // to 100% of the distance.
        for (i in 0..10) touch(MotionEvent.ACTION_MOVE, startY + (endY - startY) * i / 10)
        // Lifting ends the drag. The selection goes back to idle, which calls
        // SimpleItemTouchHelper's listener.
        touch(MotionEvent.ACTION_UP, endY)
        idle()
    }

    /** Picks a photo from the gallery: the dialog's second item, answered as the picker would. */
    private fun MainActivity.pickImage(button: Int) {
        click(button)
        // Item 1 of the image dialog is the gallery.
        chooseItem(1)
        val file = File(context.cacheDir, "picked.jpg").apply { writeBytes(jpeg()) }
        // The pending picker request is answered directly with RESULT_OK and the file's URI.
        val request = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /** Takes a photo: the dialog's first item, the camera writing the FileProvider file it was given. */
    private fun MainActivity.takePhoto(button: Int) {
        click(button)
        chooseItem(0)
        val request = shadowOf(this).nextStartedActivityForResult
        // The camera request carries its target in EXTRA_OUTPUT. The test writes the JPEG there,
        // so the result intent can be empty.
        val output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        contentResolver.openOutputStream(output)!!.use { it.write(jpeg()) }
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        idle()
    }


    private fun jpeg(): ByteArray {
        // An 8x8 bitmap compressed as JPEG at quality 90 gives small but decodable image bytes for
        // every image the tests store.
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }
}
