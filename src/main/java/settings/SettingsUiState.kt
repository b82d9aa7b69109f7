/*
 * Immutable snapshot of the settings screen; coroutines replace it via copy, with event fields for
 * one-off signals.
 */
package settings

import android.net.Uri
import events.ContentEvent
import events.StateEvent

data class SettingsUiState(
    val theme: Int,
    val isUserPremium: Boolean,
    val backupFileCreatedEvent: ContentEvent<Uri>,
    val userMessageEvent: ContentEvent<String>,
    val dataRestoredEvent: StateEvent
)
