/*
 * Shows a full-width, content-height checkbox row that forwards every click to the presenter and
 * shows the selection it is given. The presenter drives it through setSelection. That call flags
 * the checkbox, picks one of two backgrounds, and plays the check animation only when selecting.
 */
package app.tbank.widget

import paywidgets.WidgetView
import databinding.CheckboxWidgetBinding
import animations.animateCheck
import viewutils.setClickAction
import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

internal class CheckboxWidgetView(
    context: Context,
) : ConstraintLayout(
    context,
),
    WidgetView {

    /**
     * Must be assigned before the first click, because the click action reads it and an unset
     * lateinit property throws.
     */
    internal lateinit var presenter: TBankWidgetPresenter

    private val binding: CheckboxWidgetBinding

    init {
        inflate(
            context,
            2131558541,
            this,
        )

        binding = CheckboxWidgetBinding.bind(
            this,
        )

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        setClickAction(
            view = this,
            action = {
                presenter.onWidgetClick()
            },
        )
    }

    override fun setSelection(selection: Boolean) {
        binding.widgetCheckbox.isSelected = selection
        val resId = if (selection) {
            2131231030
        } else {
            2131231031
        }
        setBackgroundResource(resId)

        if (selection) {
            animateCheck(
                binding.widgetCheckbox,
            )
        }
    }
}
