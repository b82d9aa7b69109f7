/*
 * Renders one list row in Compose, with `kind` choosing one of three layouts: a note card, a
 * draggable step row or a draggable goal badge. The untyped `data`, `handler` and `extra` fields
 * mean different things for each kind and are cast back inside each branch. The secondary
 * constructor fixes kind 2 for goals. Any kind other than 0 or 1 falls into the goal branch.
 * Callbacks are built inside `remember`, keyed on their source objects, so the same instance is
 * reused across recompositions until those keys change.
 */
package app.notes.ui

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import app.cards.ImageInfoCard
import app.components.Badge
import app.goals.GoalDetailItem
import app.steps.UiStep
import com.bumptech.glide.e_2
import java.io.File

// kind 0: note list row, kind 1: reorderable step, kind 2: reorderable goal
class ReorderableItemContent(
    private val kind: Int,
    private val data: Any?,
    private val handler: Any?,
    private val extra: Any?
) {
    /**
     * The arguments are stored in a fixed order: context as `data`, goal as `handler` and
     * `onAction` as `extra`. The goal branch casts them back in that same order.
     */
    constructor(
        context: Context,
        goal: GoalDetailItem,
        onAction: (GoalDetailItem) -> Unit
    ) : this(2, context, goal, onAction)

    /**
     * `scope` is never read. `value` is a `Number` index for kind 0 and a `Boolean` drag flag
     * otherwise, so passing the wrong type throws `ClassCastException`.
     */
    @Composable
    operator fun invoke(
        scope: Any,
        value: Any
    ) {
        when (kind) {
            /**
             * note item list
             */
            0 -> {
                // The index goes through `toInt`, so a `Long` 3 selects the fourth note. An index
                // outside the list throws.
                val item = (data as List<*>)[(value as Number).toInt()] as UiNote
                val imageUrl = item.imageName
                // Keyed on both `handler` and `item`, so a new note at this index rebuilds the
                // action.
                val onAction = remember(handler, item) { ItemAction(handler, 0, item) }
                val text = item.text
                val total = item.daysFromStart
                val dateFrom = item.createdDate

                ImageInfoCard(
                    imageUrl = imageUrl,
                    text = text,
                    total = total,
                    dateFrom = dateFrom,
                    onAction = onAction
                )

                // last() throws on an empty notes list. Every row except the one matching the
                // last note's id gets a divider after its card.
                val lastItem = (extra as NotesPageUiState).notes.last()

                // Ids are compared, not instances, so any row whose `noteId` equals the last
                // note's id also skips the divider.
                if (lastItem.noteId != item.noteId) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                        color = MaterialTheme.colorScheme.outlineVariant
                    )
                }
            }
            /**
             * step item list
             */
            1 -> {
                val isDragging = value as Boolean
                // The shadow elevation animates toward 16dp while dragging and back to 0dp on
                // release. The shadow comes before the surface background in the modifier chain.
                val elevation by animateDpAsState(if (isDragging) 16.dp else 0.dp)
                val modifier = Modifier
                    .shadow(elevation)
                    .background(MaterialTheme.colorScheme.surface)
                val item = data as UiStep
                // The check-change callback wraps `handler`, while the row action wraps `extra`.
                // Each is remembered with its own key pair.
                val onCheckedChange = remember(handler, item) { ItemValueAction(handler, 20, item) }
                val onAction = remember(extra, item) { ItemAction(extra, 22, item) }
                e_2.g(
                    modifier,
                    item.title,
                    item.description,
                    item.completed,
                    onCheckedChange,
                    onAction
                )
            }
            /**
             * goal item list
             */
            else -> {
                val isDragging = value as Boolean
                val elevation by animateDpAsState(if (isDragging) 16.dp else 0.dp)
                val modifier = Modifier
                    .shadow(elevation)
                    .background(MaterialTheme.colorScheme.surface)
                val goal = handler as GoalDetailItem
                val context = data as Context
                // image file in the app's pictures folder
                val imageName = goal.imageName
                // `getExternalFilesDir` returns null when external storage is unavailable.
                // `File(null, imageName)` then treats the name as a relative path.
                val cacheDirPictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                val newFile = File(cacheDirPictures, imageName)
                val image = Uri.fromFile(newFile)

                val selectedText = goal.selectedText
                val count = goal.photoCount
                // `count` both picks the plural form and fills the format argument, so a count of
                // 1 selects the singular form showing 1.
                val countText = pluralStringResource(R.plurals.label_photo, count, count)
                val createdDate = goal.createdDate

                val showDivider = goal.showDivider
                @Suppress("UNCHECKED_CAST")
                val action = extra as (GoalDetailItem) -> Unit
                // Remembering the closure keeps `onAction` stable, so `Badge` gets the same lambda
                // until `action` or `goal` changes.
                val onAction = remember(action, goal) { { action(goal) } }

                Badge(
                    modifier = modifier,
                    imageUrl = image,
                    isSelected = selectedText,
                    countText = countText,
                    createdDate = createdDate,
                    showDivider = showDivider,
                    onAction = onAction
                )
            }
        }
    }

}
