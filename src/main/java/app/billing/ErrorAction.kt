/*
 * Parcelable pair of the next web view screen and the action button style to show.
 */
package app.billing

import app.style.ActionButtonStyle

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorAction(
    val nextScreen: NextWebViewScreen,
    val actionButtonStyle: ActionButtonStyle
) : Parcelable
