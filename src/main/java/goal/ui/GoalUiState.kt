/*
 * Holds the goal screen's completion flag and four one-shot events. A masked copy lets each goal
 * action change only the fields it owns and carry the rest over from the current state.
 */
package goal.ui

import events.Event

data class GoalUiState(
    val completed: Boolean,
    val goalCompletedEvent: Event,
    val goalRestoredEvent: Event,
    val restoreNotAllowedEvent: Event,
    val goalDeletedEvent: Event
)
{
    companion object {
        /**
         * Each set bit of [mask] keeps the matching field of [state] instead of the passed value.
         */
        fun copy(
            state: GoalUiState,
            completed: Boolean,
            goalCompletedEvent: Event?,
            goalRestoredEvent: Event?,
            restoreNotAllowedEvent: Event?,
            goalDeletedEvent: Event?,
            mask: Int
        ): GoalUiState {
            // Bit 1 keeps completed, bit 2 the completed event, bit 4 the restored event, bit 8
            // the restore-not-allowed event and bit 16 the deleted event. For example, mask 30
            // keeps all four events and takes only the new completed value.
            val completed2 = if ((mask and 1) != 0) {
                state.completed
            } else {
                completed
            }

            val completedEvent = if ((mask and 2) != 0) {
                state.goalCompletedEvent
            } else {
                goalCompletedEvent
            }

            val restoredEvent = if ((mask and 4) != 0) {
                state.goalRestoredEvent
            } else {
                goalRestoredEvent
            }

            val restoreNotAllowed = if ((mask and 8) != 0) {
                state.restoreNotAllowedEvent
            } else {
                restoreNotAllowedEvent
            }

            val deletedEvent = if ((mask and 16) != 0) {
                state.goalDeletedEvent
            } else {
                goalDeletedEvent
            }

            // Any event whose bit is clear must be passed non-null, or the !! throws a
            // NullPointerException.
            return GoalUiState(
                completed2,
                completedEvent!!,
                restoredEvent!!,
                restoreNotAllowed!!,
                deletedEvent!!
            )
        }
    }
}
