package com.draronex.cyvifen.base.extensions

import android.util.TypedValue
import androidx.fragment.app.Fragment

/** [dp] in whole pixels for this fragment's display; the fraction is dropped. */
fun Fragment.getDp(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
