/*
 * Saves the edit form into the loaded goal. It stores a newly picked image if there is one, copies
 * the title, motivation, reward, deadline and category onto a copy of the goal, and passes that
 * copy to updateGoal. On success it raises goalUpdatedEvent. Any throwable is logged and reported,
 * and the function then returns early.
 */
package app.goal2

import events.GoalUpdatedEvent
import java.time.Instant
import java.time.ZoneOffset
import logging.LogSink
import reporting.ErrorReporter

internal suspend fun GoalViewModel.saveGoalCoroutine() {
    try {
        val currentGoal = goal!!
        val previousImageName = currentGoal.imageName
        var imageName = ""
        val imageUri = getState().imageUri
        if (imageUri != null) {
            // A failed image update yields an empty name, so the save still goes ahead with the
            // previous image.
            val savedImageName = try {
                imageRepository.updateImage(currentGoal, imageUri)
            } catch (e: Throwable) {
                LogSink.d("Unable to update image $imageUri")
                ErrorReporter.logError("Unable to update image", RuntimeException(e))
                ""
            }
            if (savedImageName != null) {
                imageName = savedImageName
            }
        }
        // For example, a previous name of a.jpg and a failed upload giving "" keeps a.jpg, while a
        // new b.jpg replaces it.
        val indexUpdatedImageName = if (previousImageName == imageName || imageName.isEmpty()) previousImageName else imageName
        val title = getState().title
        val newMotivation = getState().motivation
        val reward = getState().reward
        // The milliseconds are read back as a UTC calendar date.
        val deadline = Instant.ofEpochMilli(getState().endDateMillis)
            .atZone(ZoneOffset.UTC)
            .toLocalDate()
        val category = this.category
        goalRepository.updateGoal(
            currentGoal.copy(
                imageName = indexUpdatedImageName,
                title = title,
                motivation = newMotivation,
                reward = reward,
                deadline = deadline,
                categoryId = category?.id ?: 0L
            )
        )
        updateState(getState().copy(goalUpdatedEvent = GoalUpdatedEvent))
    } catch (e: Throwable) {
        LogSink.e(e)
        ErrorReporter.logException(e)
        return
    }
    // The updated event is set only when saving succeeded.
    updateState(getState().copy(goalUpdatedEvent = GoalUpdatedEvent))
}
