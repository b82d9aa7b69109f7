/*
 * Immutable note tied to a goal through goalId; @Parcelize makes it Parcelable so it can travel in
 * bundles and intents, and imageUri may be omitted.
 */
package com.draronex.cyvifen.domain.notes

import android.net.Uri
import android.os.Parcelable

import androidx.annotation.Keep

import java.time.LocalDateTime

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Note(
    val id: Long,
    val goalId: Long,
    val imageName: String,
    val imageUri: Uri? = null,
    val text: String,
    val dateTime: LocalDateTime,
) : Parcelable
