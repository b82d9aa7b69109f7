/*
 * One callable whose kind picks its job for the sheet fragment: kinds 0 and 1 build attach and
 * detach log messages, and any other kind handles a back press by hiding the sheet.
 */
package app.welritec.sheet

import com.bumptech.glide.d_2
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class SheetCallback(
    private val kind: Int,
    private val fragment: WelritecNativeSheetFragment
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 ->
            "onAttach: " + d_2.l(fragment) + " got " + d_2.l(fragment.childFragmentManager.fragmentFactory)
        1 ->
            "onDetach: " + d_2.l(fragment)
        else -> {
            val helper = fragment.sheetBehaviorHelper
            val bottomSheetBehavior = helper.behavior as BottomSheetBehavior<*>?
            if (bottomSheetBehavior != null) {
                // If the sheet is already hidden, the helper's onHidden callback runs directly.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                    @Suppress("UNCHECKED_CAST")
                    val onCancelledCallback = helper.onHidden as () -> Unit
                    onCancelledCallback.invoke()
                } else {
                    // STATE_HIDDEN only takes effect on a hideable behavior, so the flag is set
                    // first.
                    bottomSheetBehavior.isHideable = true
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
            Unit
        }
    }
}
