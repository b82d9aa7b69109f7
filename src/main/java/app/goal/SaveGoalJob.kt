/*
 * Saves a goal built from the view model's state, storing the picked image first, and logs
 * failures instead of throwing them.
 */
package app.goal

import analytics.AnalyticsLogger
import events.TriggeredEvent
import logs.AppEvent
import logs.LogSink
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveGoalJob(vm: GoalViewModel) {
    try {
        val imageUri = vm.getState().imageUri
        // With no image URI, or when saving the image fails (which is logged), the file name is
        // empty and the goal is still created.
        val imageFileName = imageUri?.let {
            try {
                vm.imageSaver.saveGoalImage(imageUri)
            } catch (e: Throwable) {
                AnalyticsLogger.warn()
                LogSink.logError("Unable to save image", RuntimeException(e))
                ""
            }
        } ?: ""
        vm.getState().let {
            // The millis are read back in UTC, matching how the default was built; for example, 0
            // ms becomes 1970-01-01.
            val endDate = LocalDate.ofInstant(
                Instant.ofEpochMilli(it.endDateMillis),
                ZoneOffset.UTC
            )
            val selectedCategory = vm.selectedCategory
            val newCategoryId = selectedCategory?.id ?: 0
            vm.goalSaver.createGoal(
                imageFileName,
                it.title,
                it.motivation,
                it.reward,
                endDate,
                newCategoryId
            )
            vm.notifier.skipCheck()
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine stops normally. Any other error is logged and
        // ends the job without changing state.
        if (e is CancellationException) throw e
        AnalyticsLogger.error()
        LogSink.logException(e)
        return
    }

    // The log event and goalCreatedEvent fire only when saving succeeded, since a failure
    // returns from the catch above.
    LogSink.logEvent(AppEvent(5))

    vm.updateState(vm.getState().copy(goalCreatedEvent = TriggeredEvent))
}
