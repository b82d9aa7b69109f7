/*
 * Builds a full-width row from an inflated checkbox layout and shows its selected state. The init
 * block inflates the layout, looks up the required child views and registers a click handler.
 * Later, setSelection changes the checkbox state, the row background and the highlight.
 */
package billing.invoice

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.CheckboxItemBinding
import clicks.ViewClicks
import com.sdkit.welritec.paylibnative.ui.common.view.WidgetCheckBoxView
import effects.ViewEffects
import selection.SelectableItem
import viewlambdas.ViewLambda

class SelectableCheckBoxView(
	context: Context
) : ConstraintLayout(context), SelectableItem {

	var selectionListener: InvoiceViewModel? = null
	val binding: CheckboxItemBinding

	init {
		LayoutInflater.from(context).inflate(2131558542, this)
		// missingId tracks the view being looked up, so the exception below names the first
		// required child that is absent. Each lookup runs only if the one before it succeeded.
		var missingId = 2131362365
		var checkbox: WidgetCheckBoxView? = null
		if (ViewBindings.findChildViewById<TextView>(this, 2131362365) != null) {
			missingId = 2131362419
			if (ViewBindings.findChildViewById<ImageView>(this, 2131362419) != null) {
				missingId = 2131362428
				checkbox = ViewBindings.findChildViewById(this, 2131362428)
			}
		}
		// checkbox stays null if any of the three lookups fails, so this single check covers all
		// of them.
		if (checkbox == null) {
			val resourceName = resources.getResourceName(missingId)
			throw NullPointerException("Missing required view with ID: " + resourceName)
		}
		// Only the checkbox is stored in the binding. The text and image views are checked for
		// presence but not kept.
		binding = CheckboxItemBinding(this, checkbox, 4)
		layoutParams = ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		ViewClicks.setOnClick(this, ViewLambda(16, this))
	}

	override fun setSelection(selected: Boolean) {
		val binding = this.binding
		binding.widgetCheckbox.isSelected = selected
		setBackgroundResource(if (selected) 2131231030 else 2131231031)

		// The highlight effect runs only when the row becomes selected, not when it is deselected.
		if (selected) {
			ViewEffects.highlight(binding.widgetCheckbox)
		}
	}
}
