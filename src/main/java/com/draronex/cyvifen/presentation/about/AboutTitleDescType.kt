/*
 * Kinds of title-and-description rows; VERSION is the only kind.
 */
package com.draronex.cyvifen.presentation.about

enum class AboutTitleDescType {
    VERSION
}
