/*
 * Kinds of tappable title rows; AboutFragment routes each to an intent.
 */
package com.draronex.cyvifen.presentation.about

enum class AboutTitleType {
    RATE, SHARE, WRITE_TO_US
}
