/*
 * Runs two background jobs on the IO dispatcher: one records in settings that the user tried a
 * story, and one marks a story viewed through UpdateStoryAsViewed, reporting failures on
 * errorLiveData.
 */
package com.draronex.cyvifen.presentation.stories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronex.cyvifen.base.event.Event
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.domain.stories.UpdateStoryAsViewed
import com.draronex.cyvifen.presentation.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class StoriesViewModel(
    private val settings: SettingsDataStore,
    private val updateStoryAsViewed: UpdateStoryAsViewed
) : ViewModel() {

    private val _errorLiveData = MutableLiveData<Event<String?>>()
    val errorLiveData: LiveData<Event<String?>> = _errorLiveData

    fun setUserTryStory() {
        viewModelScope.launch(Dispatchers.IO) {
            settings.setUserTryStory(true)
        }
    }

    /**
     * Returns the launched Job. runCatching stops a failure from reaching viewModelScope, so it is
     * only logged, reported to Analytics and posted as an error event.
     */
    fun updateStoryAsViewed(id: Long) =
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                updateStoryAsViewed.execute(UpdateStoryAsViewed.Params(id))
            }.onFailure { error ->
                Timber.e(error)
                Analytics.report(error)
                emitError(error)
            }
        }

    private fun emitError(t: Throwable) {
        // Uses postValue rather than setValue because this runs on an IO thread. The posted
        // message may be null.
        _errorLiveData.postValue(Event(t.message))
    }

}
