/*
 * Holds one constant that identifies a settings entry.
 */
package com.draronex.cyvifen.presentation.settings

enum class TitleId {
    PRO_RESTORE_PURCHASES
}
