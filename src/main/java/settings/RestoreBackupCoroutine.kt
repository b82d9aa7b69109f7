/*
 * Restores a backup from a Uri on the IO dispatcher and reports the result through the settings UI
 * state. A successful restore posts a restored message, a one-time data-restored event and a
 * backup analytics event. Failures at either stage go through logError, which logs them and shows
 * a generic error message.
 */
package settings

import analytics.Analytics
import analytics.BackupEvent
import android.net.Uri
import app.goal.R
import events.TriggeredContentEvent
import events.TriggeredStateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

class RestoreBackupCoroutine(private val viewModel: SettingsViewModel, private val uri: Uri) {

    suspend operator fun invoke() {
        try {
            viewModel.backupRestorer.run {
                withContext(Dispatchers.IO) {
                    restoreBackup(uri)
                }
            }
        } catch (e: Exception) {
            logError(e)
            // Returning here keeps the restored message from following a failed restore.
            return
        }
        try {
            viewModel.updateUiState(
                viewModel.currentUiState().copy(
                    userMessageEvent = TriggeredContentEvent(viewModel.resourceProvider.getString(R.string.restored_text)),
                    dataRestoredEvent = TriggeredStateEvent
                )
            )
            Analytics.logEvent(BackupEvent(1))
        }
        catch (e: Exception) {
            logError(e)
        }
    }

    /**
     * Both catch blocks share this, so a failed restore and a failed success update look the same
     * to the user.
     */
    private fun logError(e: Exception) {
        Logger.log()
        Analytics.logError("Error when restore backup file", e)
        viewModel.updateUiState(
            viewModel.currentUiState().copy(
                userMessageEvent = TriggeredContentEvent(viewModel.resourceProvider.getString(R.string.error_occurred))
            )
        )
    }
}
