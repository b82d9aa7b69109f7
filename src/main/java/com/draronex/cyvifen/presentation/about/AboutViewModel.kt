/*
 * Builds the fixed list of rows for the about screen and exposes it, along with any failure
 * message, through LiveData that the view observes. Loading starts once, from the constructor, and
 * runs on viewModelScope. On success it posts the list. If building the list throws, it logs the
 * error, forwards it to every registered analytics sender and posts the message wrapped in an
 * Event.
 */
package com.draronex.cyvifen.presentation.about

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronex.cyvifen.base.event.Event
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.base.delegates.Divider24Delegate
import kotlinx.coroutines.launch
import timber.log.Timber

class AboutViewModel : ViewModel() {

    private val _itemsLiveData = MutableLiveData<List<Any>>()
    val itemsLiveData: LiveData<List<Any>> = _itemsLiveData

    private val _errorLiveData = MutableLiveData<Event<String?>>()
    val errorLiveData: LiveData<Event<String?>> = _errorLiveData

    init {
        loadItems()
    }

    private fun loadItems() {
        viewModelScope.launch {
            try {
                // The list order is the on-screen order: three title rows separated by dividers,
                // then a title-and-description row for the version.
                val items = listOf(
                    AboutTitleDelegate.Item(AboutTitleType.RATE),
                    Divider24Delegate.Item,
                    AboutTitleDelegate.Item(AboutTitleType.SHARE),
                    Divider24Delegate.Item,
                    AboutTitleDelegate.Item(AboutTitleType.WRITE_TO_US),
                    Divider24Delegate.Item,
                    AboutTitleDescDelegate.Item(AboutTitleDescType.VERSION)
                )
                emitItems(items)
            } catch (t: Throwable) {
                Timber.e(t)
                Analytics.report(t)
                emitError(t)
            }
        }
    }

    private fun emitItems(items: List<Any>) {
        _itemsLiveData.postValue(items)
    }

    private fun emitError(t: Throwable) {
        // t.message can be null, so the Event carries a nullable String.
        _errorLiveData.postValue(Event(t.message))
    }
}
