package app.notes.ui

import app.categories.CategoryMapper
import app.goals.GoalListItem
import app.home.HomeCategory
import app.steps.UiStep
import kotlin.jvm.internal.Lambda

/**
 * Picks the field of a list item at [idx]; [kind] selects the item type.
 * Odd kinds and unknown kinds only touch the item and return null.
 */
class ItemFieldSelector(
    private val kind: Int,
    private val items: List<@JvmSuppressWildcards Any>
) : Lambda<Any?>(1), (Int) -> Any? {
    /**
     * The cast follows kind; an item of another type throws ClassCastException.
     */
    override fun invoke(idx: Int): Any? = when (kind) {
        0 -> (items[idx] as UiNote).noteId
        2 -> (items[idx] as UiStep).stepId
        4 -> (items[idx] as CategoryMapper).categoryId
        6 -> (items[idx] as HomeCategory).name
        10 -> (items[idx] as GoalListItem).goalId
        else -> {
            // Indexing still runs, so an out-of-range idx throws even for kinds that return null.
            items[idx]
            null
        }
    }
}
