/*
 * Loads the price and discount state once, when the view model is created, and publishes it to
 * three LiveData streams read by ProFragment. The load runs on the IO dispatcher, so every emit
 * uses postValue. Loading is set to true before the coroutine starts and to false after either the
 * success or the error path.
 */
package com.draronex.cyvifen.presentation.pro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronex.cyvifen.base.event.Event
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.domain.app.DiscountType
import com.draronex.cyvifen.domain.app.GetDiscountType
import com.draronex.cyvifen.domain.app.GetPrice
import com.draronex.cyvifen.presentation.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ProViewModel(
    private val settings: SettingsDataStore,
    private val getDiscountType: GetDiscountType,
    private val getPrice: GetPrice
) : ViewModel() {

    private val _resultLiveData = MutableLiveData<Result>()
    val resultLiveData: LiveData<Result> = _resultLiveData

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    /**
     * The payload can be null because Throwable.message can be null.
     */
    private val _errorLiveData = MutableLiveData<Event<String?>>()
    val errorLiveData: LiveData<Event<String?>> = _errorLiveData

    init {
        loadItems()
    }

    private fun loadItems() {
        emitLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val discountType = getDiscountType.execute()
                val price = getPrice.execute()
                // The setting read matches the discount type, so OFF_40 reads getDiscount40Price
                // and OFF_60 reads getDiscount60Price. NO_DISCOUNT gets an empty string, which the
                // fragment never displays.
                val discountPrice = when (discountType) {
                    DiscountType.NO_DISCOUNT -> ""
                    DiscountType.OFF_40 -> settings.getDiscount40Price()
                    DiscountType.OFF_60 -> settings.getDiscount60Price()
                }
                val result = Result(discountType, price, discountPrice)
                emitResult(result)
            } catch (e: Throwable) {
                Timber.e(e)
                Analytics.report(e)
                emitError(e)
            }
            // Reached after both the try and the catch, so the loading indicator is cleared
            // whatever the outcome.
            emitLoading(false)
        }
    }

    private fun emitResult(result: Result) {
        // postValue is required because the callers run on IO; several quick posts may be merged
        // so that observers see only the last value.
        _resultLiveData.postValue(result)
    }

    private fun emitLoading(isLoading: Boolean) {
        _loadingLiveData.postValue(isLoading)
    }

    private fun emitError(t: Throwable) {
        _errorLiveData.postValue(Event(t.message))
    }
}
