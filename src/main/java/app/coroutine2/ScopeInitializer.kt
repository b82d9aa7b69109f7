package app.coroutine2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.d_2
import kotlin.reflect.KClass

internal object ScopeInitializer : ViewModelProvider.Factory {
    /**
     * Extras are ignored, so creation depends only on the model's Java class.
     */
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras,
    ): T = d_2.q(modelClass.java)
}
