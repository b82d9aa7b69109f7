/*
 * Builds the goal details body: a tab row over a three-page horizontal pager, plus confirmation
 * dialogs for complete, restore and delete. The pager state alone decides the selected tab, so
 * tapping a tab scrolls the pager and swiping the pager moves the tab highlight. Each dialog is
 * driven by a MutableState<Boolean> the caller supplies. The dialog shows while that state is
 * true, and every way out of it sets the state back to false, with OK running the matching
 * GoalAction first.
 */
package goal.ui

import actions.GoalAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import dialogs.ConfirmationDialog
import handlers.ClickHandler
import kotlinx.coroutines.launch
import navigation.GoalNavigator
import theme.AppTheme

/**
 * Content lambda for the goal details scaffold.
 */
class GoalScreenContent(
    private val goalId: Long,
    private val navigator: GoalNavigator,
    private val onCompleteClick: ClickHandler,
    private val completeIcon: GoalAction,
    private val restoreAction: ClickHandler,
    private val deleteAction: ClickHandler,
    private val theme: AppTheme,
    private val strings: GoalUiState,
    private val titleBadge: GoalAction,
    private val onEdit: ClickHandler,
    private val onDelete: ClickHandler,
    private val subtitleIcon: GoalAction,
    private val showCompleteDialog: MutableState<Boolean>,
    private val completeDialogContent: GoalAction,
    private val showRestoreDialog: MutableState<Boolean>,
    private val restoreDialogContent: GoalAction,
    private val showDeleteDialog: MutableState<Boolean>,
    private val deleteDialogContent: GoalAction
) {
    /**
     * Receives the scaffold's inner padding and applies it to the column, so the tabs and pages
     * are inset by that padding.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // The titles are listed in tab order, and the size of this list also sets the pager's page
        // count, so adding a title adds a page.
        val titles = listOf(
            stringResource(2131886592),
            stringResource(2131886594),
            stringResource(2131886593)
        )
        val coroutineScope = rememberCoroutineScope()
        // The pager reads pageCount as a lambda, and here it returns three.
        val pagerState = rememberPagerState(pageCount = { titles.size })
        // derivedStateOf tracks currentPage, so the row picks up the new index after a swipe as
        // well as after a tab tap.
        val selectedTabIndex by remember { derivedStateOf { pagerState.currentPage } }

        Column(modifier = Modifier.padding(paddingValues)) {
            TabRow(selectedTabIndex = selectedTabIndex) {
                // Each tab index equals a page index. A tap launches the scroll in the remembered
                // scope because animateScrollToPage suspends.
                titles.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTabIndex == index,
                        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(title) }
                    )
                }
            }
            // weight(1f) gives the pager the column height left under the tab row. Each page
            // builds a GoalPagerContent from the screen's arguments and calls it with the page
            // index. Of the three dialog flags, only showCompleteDialog is passed in.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .background(MaterialTheme.colorScheme.surface, RectangleShape)
            ) { page ->
                GoalPagerContent(
                    goalId,
                    navigator,
                    onCompleteClick,
                    completeIcon,
                    restoreAction,
                    deleteAction,
                    theme,
                    strings,
                    titleBadge,
                    onEdit,
                    onDelete,
                    subtitleIcon,
                    showCompleteDialog
                )(page)
            }
        }

        // OK runs completeDialogContent before hiding the dialog, while cancel and outside
        // dismissal only hide it.
        if (showCompleteDialog.value) {
            ConfirmationDialog(
                { showCompleteDialog.value = false },
                {
                    TextButton(onClick = {
                        completeDialogContent()
                        showCompleteDialog.value = false
                    }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                {
                    TextButton(onClick = { showCompleteDialog.value = false }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                },
                GoalDialogTexts.completeTitle,
                GoalDialogTexts.completeText
            )
        }

        // Restore passes a title but no body text.
        if (showRestoreDialog.value) {
            ConfirmationDialog(
                { showRestoreDialog.value = false },
                {
                    TextButton(onClick = {
                        restoreDialogContent()
                        showRestoreDialog.value = false
                    }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                {
                    TextButton(onClick = { showRestoreDialog.value = false }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                },
                GoalDialogTexts.restoreTitle
            )
        }

        // Delete follows the same pattern, with deleteDialogContent and its own title and text.
        if (showDeleteDialog.value) {
            ConfirmationDialog(
                { showDeleteDialog.value = false },
                {
                    TextButton(onClick = {
                        deleteDialogContent()
                        showDeleteDialog.value = false
                    }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                {
                    TextButton(onClick = { showDeleteDialog.value = false }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                },
                GoalDialogTexts.deleteTitle,
                GoalDialogTexts.deleteText
            )
        }
    }
}
