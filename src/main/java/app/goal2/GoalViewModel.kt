/*
 * Holds the goal edit screen's state in a MutableStateFlow, exposes it read-only as uiState, and
 * starts loading the goal when the view model is created. Extension functions in sibling files
 * read the state with getState and write it back with updateState, so each change copies the
 * current state. The goal and category fields hold the loaded records that the save step builds
 * on.
 */
package app.goal2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.planner.FileStore
import app.planner.TimeSource
import com.draronex.cyvifen.domain.categories.Category
import com.draronex.cyvifen.domain.goals.Goal
import events.NoEvent
import goalimage.GoalImageRepository
import goalimage.GoalLookupService
import goalimage.GoalUpdateService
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

internal class GoalViewModel(
    val goalId: Long,
    val categoryRepository: GoalLookupService,
    val fileStore: FileStore,
    val timeSource: TimeSource,
    val imageRepository: GoalImageRepository,
    val goalRepository: GoalUpdateService
) : ViewModel() {

    var categories:  List<UiCategory> = emptyList()

    val mutableUiState = MutableStateFlow(
        EditGoalUiState(
            title = "",
            motivation = "",
            reward = "",
            imageName = "",
            imageUri = null,
            endDateMillis = LocalDateTime.now().atOffset(ZoneOffset.UTC).toInstant().toEpochMilli(),
            endDateFormatted = LocalDate.now()
                .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
            endTimeEntered = "",
            hasDateError = false,
            categoryState = emptyList(),
            goalUpdatedEvent = NoEvent
        )
    )

    val uiState: StateFlow<EditGoalUiState> = mutableUiState.asStateFlow()
    var category: Category? = null
    /**
     * Null until it is set; the save step dereferences goal with !! and takes its catch path if
     * goal is still null.
     */
    var goal: Goal? = null

    init {
        viewModelScope.launch {
            loadEditGoalState()
        }
    }

    fun getState(): EditGoalUiState = mutableUiState.value

    fun updateState(newState: EditGoalUiState) {
        // Replaces the whole state with newState, whatever the value is at the time of the update.
        mutableUiState.update { newState }
    }
}
