/*
 * Stores the arguments for a checkGoalLimit call and exposes them as a Compose Function2, so the
 * screen can be invoked later with only a Composer and a changed value. invoke passes the stored
 * goal id, state, navigator, actions, handlers and theme in declared order, then the composer and
 * two flag words.
 */
package goal.ui

import actions.GoalAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import callbacks.ScreenCallback
import goalscreen.checkGoalLimit
import handlers.ClickHandler
import navigation.GoalNavigator
import theme.AppTheme

class GoalScreenWrapper(
    private val goalId: Long,
    private val uiState: GoalUiState,
    private val navigator: GoalNavigator,
    private val onClose: ScreenCallback,
    private val titleIcon: GoalAction,
    private val bodyIcon: GoalAction,
    private val footerIcon: GoalAction,
    private val onConfirm: ClickHandler,
    private val onDismiss: ClickHandler,
    private val onEdit: ClickHandler,
    private val onDelete: ClickHandler,
    private val onUndo: ClickHandler,
    private val theme: AppTheme,
    private val actionBar: GoalAction,
    private val contentIcon: GoalAction,
    private val dialogIcon: GoalAction,
    private val changedFlags: Int,
    private val changedFlags2: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The first flag word has its lowest bit forced on before it goes through
        // updateChangedFlags. The second word goes through as held.
        val f0 = updateChangedFlags(changedFlags or 1)
        val f1 = updateChangedFlags(changedFlags2)

        checkGoalLimit(
            goalId,
            uiState,
            navigator,
            onClose,
            titleIcon,
            bodyIcon,
            footerIcon,
            onConfirm,
            onDismiss,
            onEdit,
            onDelete,
            onUndo,
            theme,
            actionBar,
            contentIcon,
            dialogIcon,
            composer,
            f0,
            f1
        )
    }
}
