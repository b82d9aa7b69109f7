package app.profile

import account.UserProfile
import android.content.ServiceConnection
import callbacks.ProfileListener
import errors.ApiError
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import services.ServiceContext
import util.ServiceBindings

/**
 * Relays a profile result to the matching [ProfileListener] method and then unbinds the service
 * connection that produced it. [kind] selects the success or the error branch so a single class
 * satisfies both result callbacks. Superclass `Lambda(1)` declares `Function1`; the explicit
 * [invoke] keeps the `Unit` return type.
 */
internal class ProfileResultHandler(
    private val listener: ProfileListener,
    private val context: ServiceContext,
    private val connection: Ref.ObjectRef<ServiceConnection?>,
    private val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        if (kind == SUCCESS) {
            // The cast throws unless a success result is a UserProfile; any other kind expects an
            // ApiError.
            val profile = result as UserProfile
            listener.onSuccess(profile)
            // The listener runs before unbinding, so if it throws, the connection stays bound. The
            // ref must be filled by then, since the non-null cast throws on null.
            ServiceBindings.unbindService(context.appContext, connection.element as ServiceConnection)
        } else {
            val error = result as ApiError
            listener.onError(error)
            ServiceBindings.unbindService(context.appContext, connection.element as ServiceConnection)
        }
    }

    companion object {
        /** Dispatches to [ProfileListener.onSuccess]; any other kind dispatches to [ProfileListener.onError]. */
        const val SUCCESS: Int = 0
    }
}
