package com.draronex.cyvifen.support

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.edit
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.draronex.cyvifen.R
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.di.dataStore
import com.draronex.cyvifen.presentation.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Base of the tests that run the app as it starts: App (from the manifest) and MainActivity.
 * The settings DataStore outlives one test's Application, so each test starts from empty settings.
 */
abstract class AppTest {
    protected val context: Context get() = ApplicationProvider.getApplicationContext()
    protected val settings: SettingsDataStore get() = GlobalContext.get().get()

    /** FileProvider, too, keeps the paths of the first test's files folder for the whole process. */
    @Before
    fun clearSettings() = runBlocking<Unit> {
        context.dataStore.edit { it.clear() }
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /** Ends the test's activities, so that a later night-mode change does not recreate them. */
    @After
    fun stopApp() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        stopKoin()
    }

    protected fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { launched += it }.setup().get().also { idle() }

    /** The last launched activity as it is now: a recreated one replaces it. */
    protected fun lastActivity(): MainActivity = launched.last().get()

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds: the view models load on Dispatchers.IO. */
    protected fun <T> waitFor(what: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            val value = what()
            if (done(value) || System.currentTimeMillis() > end) return value
            Thread.sleep(20)
        }
    }

    protected fun MainActivity.destination() = findNavController(R.id.navHostFragment).currentDestination?.id

    protected fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** Taps the clickable view that shows [text], at a user's pace: rows drop a tap within 500 ms of the last. */
    protected fun MainActivity.tap(text: String) {
        var v = textView(text)
        while (!v.hasOnClickListeners()) v = v.parent as View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
        idle()
    }

    protected fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Chooses item [index] of the list dialog on screen. */
    protected fun chooseItem(index: Int) {
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        idle()
    }

    /** The shown TextView with [text], once there is one. */
    protected fun MainActivity.textView(text: String): View =
        waitFor({ views().firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }) { it != null }
            ?: error("no \"$text\" in ${texts()}")

    /** Every view on screen, laid out as for [texts]. */
    protected fun MainActivity.views(): List<View> {
        texts()
        fun walk(v: View): List<View> = listOf(v) + if (v is ViewGroup && v.visibility == View.VISIBLE) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()
        return walk(window.decorView)
    }

    /** The texts shown on screen, in layout order (RecyclerViews are laid out first). */
    protected fun MainActivity.texts(): List<String> {
        val root = window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
        fun walk(v: View): List<String> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is TextView -> listOf(v.text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(root)
    }
}
