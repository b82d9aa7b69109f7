/*
 * Keys for title-and-description settings rows, returned with each row click.
 */
package com.draronex.cyvifen.presentation.settings

enum class TitleDescId {
    APP_THEME
}
