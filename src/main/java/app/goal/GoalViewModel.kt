/*
 * Holds the state of the goal-creation screen in a StateFlow. The state starts with today's date
 * and is then filled in with the loaded category data. The services are public so that extension
 * functions such as saveGoalJob and updateDateText can reach them. Those functions, like the
 * loading coroutine here, read the current value with getState, copy it with changes and push it
 * back through updateState.
 */
package app.goal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import planner.CategoryListLoader
import planner.CategoryLoader
import reminders.Notifier
import com.draronex.cyvifen.domain.categories.Category
import events.ConsumedEvent
import goalimage.GoalImageService
import goalimage.GoalSaver
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GoalViewModel(
    val categoryLoader: CategoryLoader,
    val categoryListLoader: CategoryListLoader,
    val imageSaver: GoalImageService,
    val goalSaver: GoalSaver,
    val notifier: Notifier,
) : ViewModel() {

    private val _state: MutableStateFlow<CreateGoalUiState>
    val state: StateFlow<CreateGoalUiState>

    init {
        // This is local wall-clock time read as if it were UTC, so converting it back with UTC, as
        // saveGoalJob does, yields today's local date.
        val endLong =
            LocalDateTime.now().atOffset(ZoneOffset.UTC).toInstant().toEpochMilli()

        val endDateFormatted = LocalDate.now()
            .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        _state = MutableStateFlow(
            CreateGoalUiState(null, "", "", "", endLong, endDateFormatted, "",
                emptyList(), ConsumedEvent
            )
        )
        state = _state.asStateFlow()
        // This starts after state is assigned, because the coroutine copies state.value. The copy
        // changes only the category name and the category list, and the name stays empty when
        // loadCategory returns null.
        viewModelScope.launch {
            var category: Category? = categoryLoader.loadCategory(0)

            selectedCategory = category

            categories = categoryListLoader.loadSortedCategories()

            updateState(
                state.value.copy(
                    categoryName = selectedCategory?.name ?: "",
                    categories = categories.map { UiCategory(id = it.id, name = it.name) }
                )
            )
        }
    }

    fun getState(): CreateGoalUiState = _state.value

    var selectedCategory: Category? = null
    var categories: List<Category> = listOf()

    fun updateState(newState: CreateGoalUiState) {
        _state.update { newState }
    }
}
