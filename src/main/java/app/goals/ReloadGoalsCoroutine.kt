/*
 * Reloads active goals and rebuilds the home screen. It shows loading, then sorts the goals and
 * rebuilds the category list with an all-categories entry. It resets the visible goals to all
 * goals and builds the UI items. Finally it clears loading and sets the premium and new-goal
 * flags.
 */
package app.goals

import app.backup.ActiveGoalsComparator
import app.backup.CategoriesComparator
import com.draronex.cyvifen.domain.categories.Category

suspend fun CyviFenViewModel.reloadGoals() {
    analytics.runMigrations()

    updateUiState(
        currentUiState().copy(
            isLoading = true,
        )
    )

    val goals = goalMapper.getActiveGoals()

    allGoals = ArrayList(goals.sortedWith(ActiveGoalsComparator))

    // With no goals, categories keep their previous contents instead of being cleared.
    if (allGoals.isNotEmpty()) {
        val categoryIds =
            allGoals.map { it.categoryId }

        // Pseudo-entry for all categories, placed before the fetched categories.
        val allCategory = Category(
            id = -1L,
            name = resourceProvider.strings.getString(2131886144),
            order = 0,
            isAllCategory = true,
        )

        // distinct avoids requesting the same category twice when several goals share it.
        val fetched = categoryProvider.loadCategoriesByIds(categoryIds.distinct())

        categories.clear()
        categories.add(allCategory)
        categories.addAll(fetched)
        // Size is at least 1 after adding allCategory, so sorting runs only when categories were
        // fetched.
        if (categories.size > 1) {
            categories.sortWith(CategoriesComparator)
        }
    }

    visibleGoals.clear()
    visibleGoals.addAll(allGoals)

    val items = buildUiItems()

    val goalItems = items.filterIsInstance<GoalUiItem>()

    // This path grants premium and new goals without fetching user data.
    if (userRepository.isEnabledAndReset()) {

        updateUiState(
            currentUiState().copy(
                isLoading = false,
                items = items,
                isUserPremium = true,
                isNewGoalsAllowed = true,
            )
        )
    } else {
        // New goals are allowed for premium users or while fewer than five goal items exist: four
        // allows one more, five does not.
        val isUserPremium =
            userRepository.fetchData()
        updateUiState(
            currentUiState().copy(
                isLoading = false,
                items = items,
                isUserPremium = isUserPremium,
                isNewGoalsAllowed =
                    isUserPremium || goalItems.size < 5,

            )
        )
    }
}
