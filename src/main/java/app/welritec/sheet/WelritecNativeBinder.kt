/*
 * Binds the sheet fragment's inflated layout to its view binding. Each required child is looked up
 * by ID under the given view, and a missing one stops binding with a NullPointerException whose
 * message carries that ID's resource name. Lookups run in the order written, so when several views
 * are missing, the first in that order is reported. The found views and the root then go to the
 * binding constructor.
 */
package app.welritec.sheet

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.sdkit.welritec.paylibnative.ui.R
import com.sdkit.welritec.paylibnative.ui.rootcontainer.FragmentContainer
import com.sdkit.welritec.paylibnative.ui.databinding.WelritecNativeFragmentWelritecNativeBinding

internal object WelritecNativeBinder {
    fun bind(view: View): WelritecNativeFragmentWelritecNativeBinding {
        // Only checked for presence, not kept in the binding
        ViewBindings.findChildViewById<View>(view, R.id.content_wrapper)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.content_wrapper)
                )
            )
        // getResourceName is called only on the failure path, so a successful bind does no
        // resource-name lookup.
        val id_header_shadow: ImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.header_shadow)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.header_shadow)
                )
            )
        val id_constraint_layout: ConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.header_toolbar_container)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.header_toolbar_container)
                    )
                )
        val id_top_fragment_container: FragmentContainer =
            ViewBindings.findChildViewById<FragmentContainer>(view, R.id.welritec_native_top_fragment_container_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.welritec_native_top_fragment_container_view)
                    )
                )
        // The root must be a FrameLayout or this cast throws; it fills both the first and the last
        // constructor slots.
        val rootView: FrameLayout = view as FrameLayout
        return WelritecNativeFragmentWelritecNativeBinding(
            rootView,
            id_header_shadow,
            id_constraint_layout,
            id_top_fragment_container,
            rootView
        )
    }
}
