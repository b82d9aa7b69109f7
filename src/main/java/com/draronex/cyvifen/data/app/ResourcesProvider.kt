package com.draronex.cyvifen.data.app

import android.content.Context
import androidx.annotation.StringRes

/** Gives view models the app's strings without holding a view or an activity. */
class ResourcesProvider(private val context: Context) {
    fun getString(@StringRes id: Int): String = context.getString(id)
}
