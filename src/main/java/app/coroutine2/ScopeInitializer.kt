/*
 * ViewModel factory that ignores creation extras and builds models through NewInstanceFactory, so
 * each model class needs a no-argument constructor.
 */
package app.coroutine2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

internal object ScopeInitializer : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras,
    ): T = ViewModelProvider.NewInstanceFactory().create(modelClass.java)
}
