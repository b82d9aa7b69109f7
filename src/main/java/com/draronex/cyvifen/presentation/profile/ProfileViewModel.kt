/*
 * Loads the current user on creation and saves name and image edits, exposing results through
 * read-only LiveData. loadUser caches the fetched user in a private field, and updateUser copies
 * that cached value with a new name and sends it with imageUri to UpdateUser. Each path sets
 * loading true, posts either a user or an error, then sets loading false. Work runs on the IO
 * dispatcher, so values are posted rather than set.
 */
package com.draronex.cyvifen.presentation.profile

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronex.cyvifen.base.event.Event
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.domain.app.GetUser
import com.draronex.cyvifen.domain.app.UpdateUser
import com.draronex.cyvifen.domain.app.User
import com.draronex.cyvifen.presentation.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileViewModel(
        private val settings: SettingsDataStore,
        private val getUser: GetUser,
        private val updateUser: UpdateUser,
) : ViewModel() {

    private val _userLiveData = MutableLiveData<User>()
    val userLiveData: LiveData<User> = _userLiveData

    private val _onUserUpdatedLiveData = MutableLiveData<User>()
    val onUserUpdatedLiveData: LiveData<User> = _onUserUpdatedLiveData

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    private val _errorLiveData = MutableLiveData<Event<String?>>()
    val errorLiveData: LiveData<Event<String?>> = _errorLiveData

    /**
     * Set only by loadUser. updateUser reads it but never stores its result here, so a later
     * update copies the originally loaded user again.
     */
    private var user: User? = null

    /**
     * Set by the screen before calling updateUser; a null value is passed to UpdateUser as it is.
     */
    var imageUri: Uri? = null

    init {
        loadUser()
    }

    fun updateUser(name: String) {
        emitLoading(true)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If loading has not finished or has failed, user is null, the assertion throws,
                // and the catch below posts that as an error.
                val user = user?.copy(name = name)!!
                val params = UpdateUser.Params(user, imageUri)
                val updatedUser = updateUser.execute(params)
                emitOnUserUpdated(updatedUser)
            } catch (t: Throwable) {
                Timber.e(t)
                Analytics.report(t)
                emitError(t)
            }

            // Runs after success and after any caught failure, so each update ends with loading
            // false.
            emitLoading(false)
        }
    }

    private fun loadUser() {
        emitLoading(true)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                user = getUser.execute()
                emitUser(user!!)
            } catch (t: Throwable) {
                Timber.e(t)
                Analytics.report(t)
                emitError(t)
            }

            emitLoading(false)
        }
    }

    /**
     * Stores the flag in the background without changing the loading or error state.
     */
    fun setUserTryProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            settings.setUserTryProfile(true)
        }
    }

    private fun emitUser(user: User) {
        _userLiveData.postValue(user)
    }

    private fun emitOnUserUpdated(user: User) {
        _onUserUpdatedLiveData.postValue(user)
    }

    private fun emitLoading(value: Boolean) {
        _loadingLiveData.postValue(value)
    }

    private fun emitError(t: Throwable) {
        // A throwable's message may be null, which is why the event payload is nullable.
        _errorLiveData.postValue(Event(t.message))
    }
}
