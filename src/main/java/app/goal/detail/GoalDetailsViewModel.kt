/*
 * Holds goal details for one goal id as observable UI state, starting from blank placeholders and
 * filling them once a load launched at construction finishes.
 */
package app.goal.detail

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import app.planner.CategoryRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import goalimage.GoalLookupService

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class GoalDetailsViewModel(
    internal val goalId: Long,
    internal val goalRepository: GoalLookupService,
    internal val categoryRepository: CategoryRepository,
) : ViewModel() {
    /**
     * Placeholder shown until loading ends; endDate defaults to today in the medium localized
     * style.
     */
    internal val uiStateFlow = MutableStateFlow(
        GoalDetailsUiState(
            imageName = "",
            title = "",
            motivation = "",
            reward = "",
            endDate = LocalDate.now()
                .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
            categoryName = "",
        ),
    )
    val uiState: StateFlow<GoalDetailsUiState> = uiStateFlow.asStateFlow()

    /**
     * Loading starts at construction in viewModelScope, so it is cancelled if the ViewModel is
     * cleared first.
     */
    init {
        viewModelScope.launch {
            loadGoalDetails()
        }
    }

    private suspend fun loadGoalDetails() = fetchGoalDetails(viewModel = this)
}
