/*
 * Identifies which chevron row was tapped; one constant exists.
 */
package com.draronex.cyvifen.presentation.settings

enum class TitleChevronId {
    BACKUP_GOOGLE_DRIVE
}
