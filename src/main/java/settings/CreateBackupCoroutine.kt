/*
 * Creates a backup file and reports the result through the settings UI state. On success the
 * file's Uri goes out as a one-time event. On any exception the error is logged and a generic
 * error message is shown instead.
 */
package settings

import analytics.Analytics
import analytics.BackupEvent
import app.goal.R
import events.TriggeredContentEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

class CreateBackupCoroutine(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        try {
            // Running createBackup on the IO dispatcher keeps file work off the caller's thread.
            val uri = withContext(Dispatchers.IO) {
                viewModel.backupCreator.createBackup()
            }
            viewModel.updateUiState(viewModel.currentUiState().copy(
                backupFileCreatedEvent = TriggeredContentEvent(uri)
            ))
            // This is reached only after the success state has been posted.
            Analytics.logEvent(BackupEvent(0))
        }
        catch (e: Exception) {
            Logger.log()
            Analytics.logError("Error when create backup file", e)
            viewModel.updateUiState(viewModel.currentUiState().copy(
                userMessageEvent = TriggeredContentEvent(viewModel.resourceProvider.getString(R.string.error_occurred))
            ))
        }
    }
}
