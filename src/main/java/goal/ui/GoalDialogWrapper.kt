/*
 * Holds the arguments of a goalDialog call and exposes them as a Compose Function2, so the dialog
 * can be invoked later with a Composer. invoke passes the stored goal id, navigator and handlers
 * in declared order, then the composer and a flag value from updateChangedFlags.
 */
package goal.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import callbacks.ScreenCallback
import goalscreen.goalDialog
import handlers.ClickHandler
import navigation.DialogNavigator

class GoalDialogWrapper(
    private val goalId: Long,
    private val navigator: DialogNavigator,
    private val onClose: ScreenCallback,
    private val titleIcon: ClickHandler,
    private val onConfirm: ClickHandler,
    private val onDismiss: ClickHandler,
    private val onEdit: ClickHandler,
    private val onDelete: ClickHandler,
    private val actionBar: ScreenCallback,
    private val footerIcon: ClickHandler,
    changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The flag value is built from the fixed 65, not from the changed argument.
        val f0 = updateChangedFlags(65)

        goalDialog(
            goalId,
            navigator,
            onClose,
            titleIcon,
            onConfirm,
            onDismiss,
            onEdit,
            onDelete,
            actionBar,
            footerIcon,
            composer,
            f0
        )
    }
}
