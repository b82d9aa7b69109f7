/*
 * Builds the settings screen's rows from the stored theme and pro status, and exposes them as
 * LiveData together with loading and error state. Construction runs loadSettings, and setTheme
 * later stores a new choice. Both work on the IO dispatcher and end in prepareItems, which reads
 * the theme field they assign first. Failures are logged, reported and posted as an error event.
 */
package com.draronex.cyvifen.presentation.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.event.Event
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.domain.app.Theme
import com.draronex.cyvifen.presentation.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class SettingsViewModel(
    private val settings: SettingsDataStore,
) : ViewModel() {

    /**
     * Typed as Any so each row model class can be matched by its own adapter delegate.
     */
    private val _itemsLiveData = MutableLiveData<List<Any>>()
    val itemsLiveData: LiveData<List<Any>> = _itemsLiveData

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    private val _errorLiveData = MutableLiveData<Event<String?>>()
    val errorLiveData: LiveData<Event<String?>> = _errorLiveData

    private var theme = Theme.DEFAULT

    init {
        loadSettings()
    }

    fun setTheme(theme: Theme) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Assigned before prepareItems so the rebuilt theme row describes the new choice.
                this@SettingsViewModel.theme = theme
                settings.setTheme(theme)
                prepareItems()
            } catch (e: Throwable) {
                Timber.e(e)
                Analytics.report(e)
                emitError(e)
            }
        }
    }

    fun setUserTryDarkTheme() {
        viewModelScope.launch(Dispatchers.IO) {
            settings.setUserTryDarkTheme(true)
        }
    }

    private fun loadSettings() {
        // Posted before the coroutine starts. The matching false is posted after the try/catch, so
        // loading also clears on failure.
        emitLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                theme = settings.getTheme()
                prepareItems()
            } catch (e: Throwable) {
                Timber.e(e)
                Analytics.report(e)
                emitError(e)
            }
            emitLoading(false)
        }
    }

    private suspend fun prepareItems() {
        val themeRes = when (theme) {
            Theme.LIGHT -> R.string.settings_theme_light
            Theme.DARK -> R.string.settings_theme_dark
            Theme.DEFAULT -> R.string.settings_theme_default
        }

        val items = mutableListOf<Any>()
        items += GroupTitleDelegate.Item(
            R.string.settings_title_application
        )
        items += TitleDescDelegate.Item(
            id = TitleDescId.APP_THEME,
            titleRes = R.string.settings_theme,
            descriptionRes = themeRes,
        )

        // Example: a DARK theme for a non-pro user gives four rows: the application title, the
        // theme row, the pro title and restore purchases. A pro user gets only the first two.
        if (!settings.isUserPro()) {
            items += GroupTitleDelegate.Item(
                R.string.settings_title_pro_version
            )
            items += TitleDelegate.Item(
                id = TitleId.PRO_RESTORE_PURCHASES,
                titleRes = R.string.settings_restore_purchases
            )
        }

        emitItems(items)
    }

    private fun emitItems(items: List<Any>) {
        // Uses postValue rather than a direct set because callers run on the IO dispatcher, off
        // the main thread.
        _itemsLiveData.postValue(items)
    }

    private fun emitLoading(isLoading: Boolean) {
        _loadingLiveData.postValue(isLoading)
    }

    private fun emitError(t: Throwable) {
        _errorLiveData.postValue(Event(t.message))
    }
}
