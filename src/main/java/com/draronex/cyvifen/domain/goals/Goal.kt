package com.draronex.cyvifen.domain.goals

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Goal(
    val id: Long,
    val imageName: String,
    val imageUri: Uri? = null,
    val title: String,
    val description: String,
    val reward: String,
    val createdDate: LocalDate,
    val endDate: LocalDate,
    val progress: Int,
    val completed: Boolean,
    val success: Boolean,
    val order: Int,
    val categoryId: Long,
    val categoryOrder: Int
) : Parcelable
