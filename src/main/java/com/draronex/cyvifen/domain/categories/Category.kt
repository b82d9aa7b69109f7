/*
 * Parcelable category with a position for sorting and a selection flag.
 */
package com.draronex.cyvifen.domain.categories

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * selected defaults to false, so a new category starts unselected.
 */
@Keep
@Parcelize
data class Category(
    val id: Long,
    val name: String,
    val order: Int,
    val selected: Boolean = false
) : Parcelable
