/*
 * Binds the payment fragment's root view to its generated binding by looking up the pay button,
 * summary, progress and error views in that order. Summary and progress are bound to their own
 * bindings, while the button and error view are kept as found. If any lookup fails, the lookups
 * stop and an exception names the first missing id. The root must be a ConstraintLayout, and it
 * fills both root slots of the binding.
 */
package payment.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sdkit.welritec.paylibnative.ui.common.view.WelritecButton
import databinding.PaylibNativeFragmentPaymentBinding
import databinding.ProgressBinding
import databinding.SummaryBinding
import views.ViewLookup

object PaymentViewBinder : (View) -> PaylibNativeFragmentPaymentBinding {
    override fun invoke(rootView: View): PaylibNativeFragmentPaymentBinding {
        // Id of the view that is looked up next, reported when it is missing
        var id = R.id.buttonPay
        val payButton = ViewLookup.findChildViewById(rootView, R.id.buttonPay) as WelritecButton?
        if (payButton != null) {
            // The cast throws ClassCastException for any other root type, before the remaining
            // lookups run.
            val paymentRoot = rootView as ConstraintLayout
            id = R.id.summary
            val summary = ViewLookup.findChildViewById(rootView, R.id.summary)
            if (summary != null) {
                val summaryBinding = SummaryBinding.bind(summary)
                id = R.id.progress
                val progress = ViewLookup.findChildViewById(rootView, R.id.progress)
                if (progress != null) {
                    val progressBinding = ProgressBinding.bind(progress)
                    id = R.id.error
                    val error = ViewLookup.findChildViewById(rootView, R.id.error)
                    if (error != null) {
                        return PaylibNativeFragmentPaymentBinding(
                            paymentRoot,
                            payButton,
                            paymentRoot,
                            summaryBinding,
                            progressBinding,
                            error
                        )
                    }
                }
            }
        }
        // For example, if the summary is missing, id still holds R.id.summary, so the message
        // names the summary resource.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
