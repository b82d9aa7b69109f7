/*
 * Suspends while collecting, passing each selection value into the row's setSelection.
 */
package app.selection

internal suspend fun selectionCoroutine(viewModel: SelectionViewModel, layout: SelectionCheckView) {
    viewModel.state.collect { layout.setSelection(it) }
}
