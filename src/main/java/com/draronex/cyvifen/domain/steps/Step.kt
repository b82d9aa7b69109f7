/*
 * Immutable step belonging to a goal through goalId, carrying a completion flag and an order value
 * that places it among its goal's steps.
 */
package com.draronex.cyvifen.domain.steps

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Step(
    val id: Long,
    val goalId: Long,
    val title: String,
    val description: String,
    val completed: Boolean,
    val order: Int
) : Parcelable
