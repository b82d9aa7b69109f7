/*
 * Parcelable goal model with dates, progress, outcome flags and ordering, both overall and within
 * a category. It can be passed through a Bundle, and @Keep stops shrinking from renaming or
 * removing it.
 */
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
    val order: Int = 0,
    val categoryId: Long = 0,
    val categoryOrder: Int = 0
) : Parcelable {
    /**
     * DEFAULT is a getter, so each read uses the current date. A read on 1 March gives createdDate
     * 1 March and endDate 8 March, with id 0 and empty text.
     */
    companion object {
        /** A blank goal for the create screen: it ends a week from today. */
        val DEFAULT: Goal
            get() = LocalDate.now().let { today ->
                Goal(
                    id = 0, imageName = "", title = "", description = "", reward = "",
                    createdDate = today, endDate = today.plusWeeks(1),
                    progress = 0, completed = false, success = false
                )
            }
    }
}
