/*
 * Builds the menu row list when the ViewModel is created. It exposes that list, or an error
 * message, as LiveData for MenuFragment. Whether PRO_VERSION appears depends on
 * SettingsDataStore.isUserPro.
 */
package com.draronex.cyvifen.presentation.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronex.cyvifen.base.event.Event
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.base.delegates.Divider24Delegate
import kotlinx.coroutines.launch
import timber.log.Timber

class MenuViewModel(
    private val settings: SettingsDataStore
) : ViewModel() {

    private val _itemsLiveData = MutableLiveData<List<Any>>()
    val itemsLiveData: LiveData<List<Any>> = _itemsLiveData

    private val _errorLiveData = MutableLiveData<Event<String?>>()
    val errorLiveData: LiveData<Event<String?>> = _errorLiveData

    init {
        // Loading runs only once per ViewModel instance, so a recreated fragment view gets the
        // existing result again.
        loadItems()
    }

    private fun loadItems() {
        viewModelScope.launch {
            try {
                val isUserPro = settings.isUserPro()
                val items = mutableListOf<Any>()
                // A non-pro user gets seven entries: PRO_VERSION, divider, PROFILE, divider,
                // SETTINGS, divider, ABOUT. A pro user gets the last five.
                if (!isUserPro) {
                    items.add(MenuDelegate.Item(
                        type = MenuType.PRO_VERSION
                    ))
                    items.add(Divider24Delegate.Item)
                }
                items.add(MenuDelegate.Item(
                    type = MenuType.PROFILE
                ))
                items.add(Divider24Delegate.Item)
                items.add(MenuDelegate.Item(
                    type = MenuType.SETTINGS
                ))
                items.add(Divider24Delegate.Item)
                items.add(MenuDelegate.Item(
                    type = MenuType.ABOUT
                ))
                emitItems(items)
            } catch (ex: Throwable) {
                // A failure is logged, reported and emitted as an error, and no item list is
                // emitted.
                Timber.e(ex)
                Analytics.report(ex)
                emitError(ex)
            }
        }
    }

    private fun emitItems(items: List<Any>) {
        // postValue hands the value over to the main thread.
        _itemsLiveData.postValue(items)
    }

    private fun emitError(throwable: Throwable) {
        _errorLiveData.postValue(Event(throwable.message))
    }

}
