/*
 * Drives the pro-purchase flow under Robolectric. Tests seed settings with a first-run date and
 * cached prices, launch MainActivity, walk to the pro screen, and check the title and price shown
 * for each discount window. The activity's billing manager is reached by reflection, so purchase
 * results go straight to its listener without a store. Other tests check that launch events and
 * error reports land in both the AppMetrica and Firebase senders, and follow the in-app review
 * schedule. Settings are written before launch because the app reads them as it starts.
 */
package com.draronex.cyvifen.pro

import android.content.Intent
import android.graphics.Paint
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.draronex.cyvifen.R
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.di.dataStore
import com.draronex.cyvifen.domain.app.DiscountType
import com.draronex.cyvifen.domain.app.GetDiscountType
import com.draronex.cyvifen.domain.app.NeedShowInAppReview
import com.draronex.cyvifen.presentation.MainActivity
import com.draronex.cyvifen.presentation.billing.BillingManager
import com.draronex.cyvifen.support.AppTest
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import io.appmetrica.analytics.AppMetrica
import java.time.LocalDate
import java.time.format.DateTimeParseException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProTest : AppTest() {

    /**
     * Captured once per test instance, so every date a test writes and every date it expects are
     * measured from the same day.
     */
    private val today = LocalDate.now()

    /** A started app past onboarding whose first run was [daysAgo] days ago, with the store's prices cached. */
    private fun start(daysAgo: Long = 0): MainActivity {
        // Written before launch so the app's first read already sees finished onboarding and a
        // non-first run. The three prices feed the full, 40% and 60% price lines of the pro
        // screen.
        runBlocking {
            settings.setOnboardingShown(true)
            settings.setFirstRun(false)
            settings.setFirstRunDate(today.minusDays(daysAgo))
            settings.setPrice("$10")
            settings.setDiscount40Price("$6")
            settings.setDiscount60Price("$4")
        }
        val activity = launch()
        // Returns only once main has drawn "Add goal", so callers can navigate straight away.
        waitFor({ activity.texts() }) { it.contains("Add goal") }
        return activity
    }

    /** Main → menu → "Pro version", as the user goes. */
    private fun MainActivity.openPro(): List<String> {
        click(R.id.vgProfile)
        tap("Pro version")
        // The pro screen must be the current navigation destination before its texts are read.
        assertEquals(R.id.proFragment, destination())
        // Waits for the Continue button's text, then hands the screen's texts back for an exact
        // comparison by the caller.
        return waitFor({ texts() }) { it.contains("Continue") }
    }

    private fun MainActivity.purchaseListener(): PurchasesUpdatedListener {
        // Reads a private field by reflection. getDeclaredField looks only at the object's own
        // class, so an inherited field would throw NoSuchFieldException.
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        // Follows activity.billingManager.purchaseListener, so tests can call onPurchasesUpdated
        // the way the billing library would, with no store connected.
        return field("billingManager")!!.field("purchaseListener") as PurchasesUpdatedListener
    }

    /**
     * A BillingResult carrying only a response code, which is all the listener branches on here.
     */
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    @Test
    fun proScreenShowsTitleAndPriceOfTheDiscountWindowAndCloses() {
        // Each row pairs days since the first run with the expected texts. Day 1 falls in the 40%
        // window, day 4 in no window, and day 9 in the 60% window, matching the bounds checked in
        // the next test.
        for ((days, shown) in listOf(
            1L to listOf("Pro version, 40% off", "Was $10", "One payment of $6, no subscription"),
            4L to listOf("Get the pro version", "One payment of $10, no subscription"),
            9L to listOf("Pro version, 60% off", "Was $10", "One payment of $4, no subscription"),
        )) {
            val activity = start(days)
            // The list must match exactly, so the pro screen may show no other text.
            assertEquals(shown + "Continue" + "Close", activity.openPro())
            val oldPrice = activity.findViewById<TextView>(R.id.tvOldPrice)
            // The old price is struck through only when a discount applies. For the 4-day row no
            // discount applies, so the strike-through flag must be clear.
            assertEquals(days != 4L, oldPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
            activity.click(R.id.vgClose)
            // Closing returns to the menu that opened the pro screen.
            assertEquals(R.id.menuFragment, activity.destination())
        }
    }

    @Test
    fun discountWindowsCountDaysSinceFirstRun() = runBlocking {
        // Taken from Koin's global context, so the test runs the use case as the app wires it.
        val getDiscountType = GlobalContext.get().get<GetDiscountType>()
        // Window bounds: OFF_40 up to 2 days (including 0, and -1, which is a first-run date in
        // the future), NO_DISCOUNT from 3 to 6, and OFF_60 from 7 on. For example, a first run 7
        // days ago gives OFF_60.
        for ((days, type) in listOf(
            -1L to DiscountType.OFF_40, 0L to DiscountType.OFF_40, 2L to DiscountType.OFF_40,
            3L to DiscountType.NO_DISCOUNT, 6L to DiscountType.NO_DISCOUNT,
            7L to DiscountType.OFF_60, 30L to DiscountType.OFF_60,
        )) {
            settings.setFirstRunDate(today.minusDays(days))
            // The message names the days, so a failing row can be told apart.
            assertEquals("$days days", type, getDiscountType.execute())
        }
    }

    @Test
    fun withNoStoreBuyingAndRestoringLeaveTheUserUnpaid() {
        val activity = start()
        activity.openPro()
        // With no store connection, Continue stays on the pro screen, starts no activity and
        // leaves the user unpaid.
        activity.click(R.id.btnContinue)
        assertEquals(R.id.proFragment, activity.destination())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(runBlocking { settings.isUserPro() })

        activity.click(R.id.vgClose)
        activity.tap("Settings")
        waitFor({ activity.texts() }) { it.contains("Restore purchases") }
        activity.tap("Restore purchases")
        // Restoring without a connected billing client only shows this toast.
        assertEquals("Billing client is not ready", ShadowToast.getTextOfLatestToast())
        assertFalse(runBlocking { settings.isUserPro() })
    }

    @Test
    fun aFailedPurchaseLeavesUnpaidAndOneMadeToSucceedSetsProAndRestarts() {
        val activity = start()
        val listener = activity.purchaseListener()

        // An ERROR result with a null purchase list shows an error toast that includes the
        // response code and does not make the user pro.
        listener.onPurchasesUpdated(result(BillingResponseCode.ERROR), null)
        assertEquals("Purchase error. Request code: ${BillingResponseCode.ERROR}", ShadowToast.getTextOfLatestToast())
        assertFalse(runBlocking { settings.isUserPro() })

        // A purchase of the 40%-off product in state 0 that is not yet acknowledged. The signature
        // string is never checked here.
        val json = """{"productId":"${BillingManager.PRO_DISCOUNT_40_SKU}","purchaseToken":"token","purchaseState":0,"acknowledged":false}"""
        listener.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(Purchase(json, "signature")))
        // The pro flag is already stored by the time onPurchasesUpdated returns.
        assertTrue(runBlocking { settings.isUserPro() })
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // The restart clears the task, so the app starts afresh on a new stack as a pro user.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
    }

    @Test
    fun eventsAndErrorReportsReachEverySender() {
        // Cleared first, so the checks below see only events recorded during this test.
        AppMetrica.events.clear(); AppMetrica.errors.clear()
        Firebase.analytics.events.clear(); Firebase.crashlytics.exceptions.clear()
        val activity = start()
        // The launch event carries the theme and the pro flag. AppMetrica receives them as a map,
        // and Firebase as a bundle whose pro value is the string "false".
        assertTrue(AppMetrica.events.any { it.first == "params_on_launch" && it.second == mapOf("theme" to "DEFAULT", "pro" to false) })
        assertTrue(Firebase.analytics.events.any { it.first == "params_on_launch" && it.second?.getString("pro") == "false" })

        // A first-run date that can't be read fails the pro screen's load, which reports it.
        runBlocking { context.dataStore.edit { it[stringPreferencesKey(SettingsDataStore.FIRST_RUN_DATE)] = "soon" } }
        activity.openPro()
        waitFor({ AppMetrica.errors }) { it.isNotEmpty() }
        // The failure reaches AppMetrica labelled "Unknown error", together with the parse
        // exception itself.
        assertTrue(AppMetrica.errors.any { it.first == "Unknown error" && it.second is DateTimeParseException })
        assertTrue(Firebase.crashlytics.exceptions.any { it is DateTimeParseException })
        // The toast shows the exception text, which includes the unreadable stored value.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("soon"))
    }

    @Test
    fun reviewIsRequestedAfterCreatingAGoalWhenDueThenMovedOn() {
        // A review start date of today makes a review due on the next check.
        runBlocking { settings.setStartInAppReviewDate(today) }
        val activity = start()
        activity.tap("Add goal")
        // Saving a new goal is the step that runs the review check.
        shadowOf(activity).clickMenuItem(R.id.save)
        // The stored date moving off today shows the review was handled.
        waitFor({ runBlocking { settings.getStartInAppReviewDate() } }) { it != today }
        idle()

        assertEquals(R.id.mainFragment, activity.destination())
        // After a handled review, the next one is due 5 days later and main is shown again.
        assertEquals(today.plusDays(5), runBlocking { settings.getStartInAppReviewDate() })
        // With no Play Store here the library fails the request on its own path.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { "not installed" in it.msg })
    }

    @Test
    fun reviewIsDueFromTheStoredDateAndItsIntervalGrows() = runBlocking {
        val needShowInAppReview = GlobalContext.get().get<NeedShowInAppReview>()
        // A start date still in the future is not due, and the check leaves that date unchanged.
        settings.setStartInAppReviewDate(today.plusDays(1))
        assertFalse(needShowInAppReview.execute())
        assertEquals(today.plusDays(1), settings.getStartInAppReviewDate())

        settings.setStartInAppReviewDate(today)
        // When due, an interval of 5 grows to 8 and the next date moves to today plus 8, so an
        // immediate second check returns false.
        settings.setInAppReviewDays(5)
        assertTrue(needShowInAppReview.execute())
        assertEquals(8, settings.getInAppReviewDays())
        assertEquals(today.plusDays(8), settings.getStartInAppReviewDate())
        assertFalse(needShowInAppReview.execute())
    }
}
