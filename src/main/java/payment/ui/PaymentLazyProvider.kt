/*
 * Builds one of two objects for the payment fragment on demand, chosen by _index. Index 0 gives a
 * fade transition over the screen's main views, and any other index gives a Glide request manager.
 */
package payment.ui

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import transition.FadeTransition
import transition.ViewTransition

class PaymentLazyProvider(
    private val _context: PaymentFragment,
    private val _index: Int,
) : Function0<Any?> {
    override operator fun invoke(): Any? = when (_index) {
        0 -> {
            // Only the views added as targets take part in the fade, so a view added to the layout
            // later fades only if it is also added here.
            val transition: ViewTransition = FadeTransition(1)
            transition.targets.add(_context.binding.summary.imageView as ImageView)
            transition.targets.add(_context.binding.summary.primaryText as TextView)
            transition.targets.add(_context.binding.summary.secondaryText)
            transition.targets.add(_context.binding.error)
            transition.targets.add(_context.binding.progress.container)
            transition.targets.add(_context.binding.buttonPay)
            transition.duration = 300L
            transition
        }

        else -> {
            // requireContext throws if the fragment is not attached, so this branch must run while
            // it is attached.
            Glide.with(_context.requireContext())
        }
    }
}
