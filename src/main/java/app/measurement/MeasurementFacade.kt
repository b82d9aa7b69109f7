/*
 * Each working method runs one call on the measurement service in a new coroutine on the default
 * dispatcher. The method then hands the resulting Deferred to com.bumptech.glide.c_2.n and returns
 * that value. The caller never waits on the service call itself.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MeasurementFacade(
    val service: d2.c_2,
) {

    fun registerSource(attributionSource: Uri, event: InputEvent?): O4.b_2<Unit> {
        // Each call makes a fresh CoroutineScope that no lifecycle owns, so nothing cancels the
        // job later. Any exception from service.c is held in the Deferred instead of being thrown
        // here.
        val result = CoroutineScope(Dispatchers.Default).async {
            service.c(attributionSource, event)
        }
        return com.bumptech.glide.c_2.n(result)
    }

    fun registerTrigger(trigger: Uri): O4.b_2<Unit> {

        val result = CoroutineScope(Dispatchers.Default).async {
            service.d(trigger)
        }
        return com.bumptech.glide.c_2.n(result)
    }


    fun deleteRegistrations(deletionRequest: d2.a_2): O4.b_2<Unit> {
        // Not available in this build; always fails.
        throw NullPointerException()
    }

    /**
     * The Int that service.b() produces becomes the value of the returned result.
     */
    fun getMeasurementStatus(): O4.b_2<Int> {
        val result = CoroutineScope(Dispatchers.Default).async {
            service.b()
        }
        return com.bumptech.glide.c_2.n(result)
    }

    fun registerWebSource(request: d2.d_2): O4.b_2<Unit> {
        // Not available in this build; always fails.
        throw NullPointerException()
    }

    fun registerWebTrigger(request: d2.e_2): O4.b_2<Unit> {
        // Not available in this build; always fails.
        throw NullPointerException()
    }

}
