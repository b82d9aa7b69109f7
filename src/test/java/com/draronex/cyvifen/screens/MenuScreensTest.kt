/*
 * Walks the menu and each screen it opens: pro, profile, settings and about. Each test seeds
 * onboarding and the user name in the DataStore, launches, and opens the menu from main's header
 * before tapping rows. Gallery, camera and mail are not real apps here: the tests answer started
 * activities with results through shadows, or register a resolver, and read the intents the app
 * sends. Settings and about are checked both through the screen and through stored values or
 * resource arrays.
 */
package com.draronex.cyvifen.screens

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.extensions.ImageUtil
import com.draronex.cyvifen.di.dataStore
import com.draronex.cyvifen.domain.app.Theme
import com.draronex.cyvifen.presentation.MainActivity
import com.draronex.cyvifen.support.AppTest
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 9 to 11 and 13: the menu and the screens it opens, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class MenuScreensTest : AppTest() {
    /**
     * The store listing both the rate and the share actions must point to.
     */
    private val storeLink = "http://play.google.com/store/apps/details?id=com.draronex.cyvifen"

    /** After onboarding, main's header opens the menu. */
    private fun openMenu(userName: String = "", start: () -> MainActivity = ::launch): MainActivity {
        runBlocking {
            context.dataStore.edit {
                it[booleanPreferencesKey("onboardingShown")] = true
                it[stringPreferencesKey("userName")] = userName
            }
        }
        val main = start()
        // The header is clicked only after main has drawn, and the menu is returned once "About"
        // shows.
        waitFor({ main.texts() }) { "Add goal" in it }
        main.click(R.id.vgProfile)
        waitFor({ main.texts() }) { "About" in it }
        return main
    }

    /**
     * The newest dialog, cast so its buttons can be read.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog


    @Test
    fun menuOffersProToNonProUsersAndOpensEachScreen() {
        val app = openMenu()
        // A non-pro user sees four rows, with pro first.
        assertEquals(listOf("Pro version", "Profile", "Settings", "About"), app.texts())
        for ((row, screen) in listOf("Pro version" to R.id.proFragment, "Profile" to R.id.profileFragment,
                "Settings" to R.id.settingsFragment, "About" to R.id.aboutFragment)) {
            app.tap(row)
            assertEquals(row, screen, app.destination())
            // Going back after each row keeps the loop starting from the menu.
            app.back()
        }
        assertEquals(R.id.menuFragment, app.destination())
    }

    @Test
    fun proUsersSeeNeitherTheProRowNorRestorePurchases() {
        // Set before launch, so the menu is built for a pro user from the start.
        runBlocking { settings.setUserPro(true) }
        val app = openMenu()
        assertEquals(listOf("Profile", "Settings", "About"), app.texts())
        app.tap("Settings")
        // For a pro user, settings show only the theme row.
        assertEquals(listOf("Application", "Theme", "System default"), waitFor({ app.texts() }) { "Theme" in it })
    }

    @Test
    fun profileSavesTheNameAndACompressedPhotoFromTheGalleryAndMainGreetsWithThem() {
        val app = openMenu(userName = "Al")
        app.tap("Profile")
        // Waits until the field is filled from the stored name.
        val name = waitFor({ app.findViewById<EditText>(R.id.etName) }) { it?.text.toString() == "Al" }
        name.setText("Ann")
        val photo = File(context.cacheDir, "photo.png")
        // A 400x300 PNG at full quality, so a compressed copy of it should be smaller on disk.
        photo.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        app.click(R.id.vgMoreButton)
        // Item 1 of the picker is the gallery.
        chooseItem(1)
        val gallery = shadowOf(app).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        // The gallery result hands back the file URI.
        shadowOf(app).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(app).clickMenuItem(R.id.save)

        waitFor({ app.destination() }) { it == R.id.menuFragment }
        val imageName = runBlocking { settings.getUserImageName().first() }
        assertEquals("Ann", runBlocking { settings.getUserName().first() })
        // The saved image is non-empty but smaller than the source photo.
        assertTrue(ImageUtil.getFileForImageName(context, imageName).length() in 1 until photo.length())
        app.back()
        assertEquals("Hello, Ann", waitFor({ app.texts() }) { "Hello, Ann" in it }.first())
        assertEquals(View.VISIBLE, app.findViewById<View>(R.id.ivProfile).visibility)
    }

    @Test
    fun profileAsksBeforeDroppingAnUnsavedPhotoFromTheCamera() {
        val app = openMenu()
        app.tap("Profile")
        app.click(R.id.vgMoreButton)
        // Item 0 of the picker is the camera.
        chooseItem(0)
        val camera = shadowOf(app).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera result comes back OK with no data.
        shadowOf(app).receiveResult(camera.intent, Activity.RESULT_OK, null)

        app.back()
        // The negative button keeps the user on the profile screen.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(R.id.profileFragment, app.destination())
        app.back()
        assertEquals("Discard", dialog().getButton(DialogInterface.BUTTON_POSITIVE).text)
        // Discarding leaves profile and never stores an image name.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(R.id.menuFragment, app.destination())
        assertEquals("", runBlocking { settings.getUserImageName().first() })
    }

    @Test
    fun settingsStoreAndApplyTheChosenThemeAtOnceAndRestoreAsksTheBilling() {
        val app = openMenu()
        app.tap("Settings")
        waitFor({ app.texts() }) { "Restore purchases" in it }

        app.tap("Restore purchases")
        // Without a connected billing client, restoring only shows this toast.
        assertEquals("Billing client is not ready", ShadowToast.getTextOfLatestToast())

        app.tap("Theme")
        // Item 1 is Dark, following the order of the themes array.
        chooseItem(1)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Theme.DARK, runBlocking { settings.getTheme() })
        // Choosing dark also records that the user tried the dark theme.
        assertTrue(runBlocking { settings.isUserTryDarkTheme() })
        val dark = lastActivity() // recreated in the dark theme, on the same screen
        // After the activity is recreated, a non-pro user still sees the pro and restore rows
        // under the dark theme.
        assertEquals(listOf("Application", "Theme", "Dark", "Pro version", "Restore purchases"), waitFor({ dark.texts() }) { "Dark" in it })
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun themeDialogRowsAreLightDarkAndSystemAndAnUnknownIndexFollowsTheSystem() {
        assertEquals(listOf("Light", "Dark", "System default"), context.resources.getStringArray(R.array.settings_themes).toList())
        // Index 3 has no row, and parse maps it to DEFAULT, the same as "System default".
        assertEquals(listOf(Theme.LIGHT, Theme.DARK, Theme.DEFAULT, Theme.DEFAULT), listOf(0, 1, 2, 3).map(Theme::parse))
    }

    @Test
    fun aboutRatesSharesWritesToUsOrSaysThereIsNoMailAppAndShowsTheVersion() {
        val app = openMenu()
        app.tap("About")
        assertEquals(listOf("Rate the app", "Share the app", "Write to us", "Version", "1.0.6"), waitFor({ app.texts() }) { "Version" in it })

        app.tap("Rate the app")
        val rate = shadowOf(app).nextStartedActivity
        // Rating opens a VIEW intent on the store link.
        assertEquals(Intent.ACTION_VIEW to storeLink, rate.action to rate.dataString)
        app.tap("Share the app")
        // Sharing starts a wrapper intent whose EXTRA_INTENT holds the SEND intent with the link
        // as its text.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to storeLink, share.action to share.getStringExtra(Intent.EXTRA_TEXT))

        app.tap("Write to us")
        // With nothing able to handle mailto, the app shows a toast and starts no activity.
        assertEquals("No email app was found.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        val mailApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } }
        // Registers an activity for SENDTO mailto:, so the second tap resolves.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp)
        app.tap("Write to us")
        val mail = shadowOf(app).nextStartedActivity
        // The subject holds the app name, the version name and, in parentheses, the version code.
        assertEquals("mailto:" to "Goals v1.0.6 (7)", mail.dataString to mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
