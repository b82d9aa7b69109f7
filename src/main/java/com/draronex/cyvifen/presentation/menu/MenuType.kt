/*
 * Names the menu rows; display order comes from MenuViewModel.
 */
package com.draronex.cyvifen.presentation.menu

enum class MenuType {
    PRO_VERSION,
    PROFILE,
    SETTINGS,
    ABOUT
}
