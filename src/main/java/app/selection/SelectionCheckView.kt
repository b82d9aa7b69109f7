/*
 * A check-style list row that mirrors a SelectionViewModel's selected flag. Once the row is
 * attached, it collects the model's state and redraws the checkbox and background for each value.
 */
package app.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.SelectionCheckBinding
import kotlinx.coroutines.launch
import selectable.SelectionView
import viewattach.doOnAttach
import viewutils.checkChoiceItem

internal class SelectionCheckView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context), SelectionView {

    val binding = SelectionCheckBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Must be assigned before the view attaches, because the attach callback reads it.
     */
    lateinit var viewModel: SelectionViewModel

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        doOnAttach { launch { selectionCoroutine(viewModel, this@SelectionCheckView) } }
    }

    override fun setSelection(selected: Boolean) {
        binding.widgetCheckbox.isSelected = selected
        setBackgroundResource(if (selected) 2131231030 else 2131231031)
        // The choice-item check runs only when the row becomes selected.
        if (selected) checkChoiceItem(binding.widgetCheckbox)
    }
}
