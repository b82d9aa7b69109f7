/*
 * Moves one goal within the visible list and renumbers the visible goals from 1. The renumbering
 * writes the order field that matches the selected category. The result is merged back into all
 * goals, saved, and the UI items are rebuilt.
 */
package app.goals

import app.backup.ReorderedGoalsComparator
import com.draronex.cyvifen.domain.goals.Goal

suspend fun CyviFenViewModel.reorderGoals(from: Int, to: Int) {
    // from and to are 1-based positions
    val fromIndex: Int = from - 1
    val toIndex: Int = to - 1

    if (fromIndex >= 0 && toIndex >= 0) {
        // Example: from=3, to=1 removes index 2 and reinserts it at index 0.
        val item = visibleGoals.removeAt(fromIndex)
        visibleGoals.add(toIndex, item)
    }

    // Without a category row or a selected option, the move stays in visibleGoals but nothing is
    // saved.
    val categoryItem: CategoryRowItem = currentUiState().items
        .filterIsInstance<CategoryRowItem>()
        .firstOrNull()
        ?: return

    val selectedCategoryId: Long = categoryItem.options
        .firstOrNull { it.selected }
        ?.id
        ?: return

    val reorderedGoals: List<Goal> = visibleGoals.mapIndexed { index, goal ->
        if (selectedCategoryId == -1L) {
            goal.copy(orderInAll = index + 1)
        } else {
            goal.copy(orderInCategory = index + 1)
        }
    }

    visibleGoals.clear()
    visibleGoals.addAll(reorderedGoals)

    // Goals outside the visible list keep their old values, and the merged list is re-sorted.
    allGoals = ArrayList(allGoals.map { goal ->
        reorderedGoals.firstOrNull { reordered ->
            reordered.id == goal.id
        } ?: goal
    }.sortedWith(
        ReorderedGoalsComparator
    ))


    goalSaver.saveGoals(
        goals = reorderedGoals,
    )

    val items = buildUiItems()
    updateUiState(
        currentUiState().copy(
            items = items,
        )
    )
}
