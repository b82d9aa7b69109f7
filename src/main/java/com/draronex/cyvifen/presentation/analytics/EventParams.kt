/*
 * Shared key names for event params maps, so that every sender sees the same keys.
 */
package com.draronex.cyvifen.presentation.analytics

class EventParams {
    companion object {
        const val ID = "id"
        const val PRO = "pro"
        const val NAME = "name"
        const val SOURCE = "source"
        const val THEME = "theme"
    }
}
