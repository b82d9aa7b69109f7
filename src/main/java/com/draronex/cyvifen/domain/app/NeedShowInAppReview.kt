/*
 * Decides whether an in-app review is due today and, when it is, pushes the next due date further
 * out. It reads and writes a start date and an interval in days through SettingsDataStore, so each
 * true result also changes the stored state.
 */
package com.draronex.cyvifen.domain.app

import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.domain.OutputUseCase

import java.time.LocalDate

import kotlin.math.roundToInt

class NeedShowInAppReview(private val settings: SettingsDataStore) : OutputUseCase<Boolean> {

    /**
     * Example: an interval of 1 grows to 2, then 3 (3.24), then 5 (4.86); an interval of 0 stays
     * 0, so the review stays due on every call.
     */
    private val ratio = 1.62f

    // The review interval grows by the ratio each time the review is due
    override suspend fun execute(): Boolean {
        val currentDay = LocalDate.now()
        val startInAppReviewDay = settings.getStartInAppReviewDate()

        // Before the stored start date nothing is written, so repeated calls return false with no
        // side effects.
        if (currentDay < startInAppReviewDay) return false

        val inAppReviewDays = settings.getInAppReviewDays()
        val nextInAppReviewDay = (inAppReviewDays * ratio).roundToInt()
        settings.setInAppReviewDays(nextInAppReviewDay)

        // The next date counts from today, not from the old start date.
        val nextInAppReviewDate =
            currentDay.plusDays(nextInAppReviewDay.toLong())
        settings.setStartInAppReviewDate(nextInAppReviewDate)

        return true
    }
}
