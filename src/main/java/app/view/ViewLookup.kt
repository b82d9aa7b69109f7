package app.view

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.draronex.cyvifen.R
import kotlin.jvm.internal.Lambda

/** Resolves a view's parent view (kind 0) or the owner stored in its view-tree tag (any other kind). */
class ViewLookup(arity : Int, val kind : Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    companion object {
        val PARENT = ViewLookup(1, 0)
        val TAG = ViewLookup(1, 1)
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 yields null when the parent is not a View; any other kind yields null unless
            // the tag is a ViewModelStoreOwner.
            0 -> (p1 as View).parent as? View

            else -> (p1 as View).getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
        }
    }
}
