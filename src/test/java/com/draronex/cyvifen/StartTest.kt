/*
 * Tests the first start. Pressing either start or skip on onboarding stores the shown flag, so
 * each later launch in the same test opens the main screen directly.
 */
package com.draronex.cyvifen

import com.draronex.cyvifen.support.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun firstStartShowsOnboardingUntilStartedThenMainOnEveryLaterStart() {
        val first = launch()
        assertEquals(R.id.onboardingFragment, first.destination())

        first.click(R.id.btnStart)
        assertEquals(R.id.mainFragment, first.destination())
        assertTrue(runBlocking { settings.isOnboardingShown() })
        // Waits for the greeting and both sections, which can appear after the navigation. The
        // assertion then reports the texts seen if any is missing.
        val main = waitFor({ first.texts() }) { it.containsAll(listOf("Hello", "Stories", "Add goal")) }
        assertTrue(main.toString(), main.containsAll(listOf("Hello", "Stories", "Add goal")))

        // This launch reads the flag stored by the click above, so it opens main with no click.
        val later = launch()
        assertEquals(R.id.mainFragment, later.destination())
    }

    @Test
    fun skippingOnboardingAlsoEndsItForGood() {
        val first = launch()
        first.click(R.id.btnSkip)
        assertEquals(R.id.mainFragment, first.destination())
        assertEquals(R.id.mainFragment, launch().destination())
    }
}
