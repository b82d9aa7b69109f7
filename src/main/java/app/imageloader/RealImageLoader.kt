/*
 * Loads images by building a component registry once at construction and running each request
 * through an interceptor chain. The constructor copies the given registry's five lists and appends
 * built-in entries keyed by data type. It then freezes the result into components. interceptors is
 * the registry's interceptor list with z2.h_2 added last. execute merges the defaults into the
 * request and runs the chain on the request's own coroutine context. It turns any non-cancellation
 * failure into an error result from engine.
 */
package app.imageloader

import E2.DefaultRequestOptions
import E2.ErrorResult
import E2.ImageRequest
import E2.ImageResult
import E2.NullRequestData
import E2.NullRequestDataException
import E2.SuccessResult

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

class RealImageLoader(
    val context: Context,
    val defaults: DefaultRequestOptions,
    val memoryCache: Lazy<C2.c_2?>,
    diskCache: Lazy<*>,
    callFactory: Lazy<*>,
    componentRegistry: ComponentRegistry,
    val options: H2.i_2
) {
    val engine: J.t_2
    val components: ComponentRegistry
    val interceptors: List<Any?>

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, _ -> })
        val systemCallbacks = H2.l_2(this)
        engine = J.t_2(this, systemCallbacks)

        val builder = E5.F_2(0)
        // Copies into mutable lists, so the additions below do not alter componentRegistry's
        // lists, and the caller's entries stay ahead of the built-ins.
        builder.a = componentRegistry.a.toMutableList()
        builder.b = componentRegistry.b.toMutableList()
        builder.c = componentRegistry.c.toMutableList()
        builder.d = componentRegistry.d.toMutableList()
        builder.e = componentRegistry.e.toMutableList()

        // Each entry is paired with the data class it handles; several share Uri and keep the
        // order in which they were added.
        builder.d(B2.a_2(2), Sa.q_2::class.java)
        builder.d(B2.a_2(5), String::class.java)
        builder.d(B2.a_2(1), Uri::class.java)
        builder.d(B2.a_2(4), Uri::class.java)
        builder.d(B2.a_2(3), Int::class.javaObjectType)
        builder.d(B2.a_2(0), ByteArray::class.java)

        // Keyers and decoders are appended straight to the builder's lists rather than through a
        // builder method.
        val keyers = builder.c as ArrayList<Any?>
        keyers.add(Pair(A2.c_2(), Uri::class.java))
        keyers.add(Pair(A2.a_2(options.a), File::class.java))

        builder.e(y2.i_2(callFactory, diskCache, options.c), Uri::class.java)
        builder.e(y2.a_2(5), File::class.java)
        builder.e(y2.a_2(0), Uri::class.java)
        builder.e(y2.a_2(3), Uri::class.java)
        builder.e(y2.a_2(6), Uri::class.java)
        builder.e(y2.a_2(4), Drawable::class.java)
        builder.e(y2.a_2(1), Bitmap::class.java)
        builder.e(y2.a_2(2), ByteBuffer::class.java)

        val decoders = builder.e as ArrayList<Any?>
        decoders.add(w2.c_2(options.d, options.e))

        val interceptorList = J2.a_2.J(builder.a)
        components = ComponentRegistry(
            interceptorList,
            J2.a_2.J(builder.b),
            J2.a_2.J(keyers),
            J2.a_2.J(builder.d),
            J2.a_2.J(decoders)
        )
        // z2.h_2 sits at the end of the list given to RealInterceptorChain, after every supplied
        // interceptor.
        interceptors = interceptorList + z2.h_2(this, systemCallbacks, engine)
        AtomicBoolean(false)
    }

    /**
     * Runs the request through the interceptors and returns its result.
     */
    suspend fun execute(request: ImageRequest, type: Int): ImageResult {
        // The caller's job is tied to the lifecycle through requestDelegate, and the finally block
        // passes that delegate to R2.a_2.m whatever the outcome.
        val job = coroutineContext.job
        val lifecycle = request.u
        val requestDelegate = E2.a_2(lifecycle, 0, job)

        // Rebuilds the request with this loader's defaults and p cleared; every later step uses
        // newRequest.
        val builder = ImageRequest.a(request)
        builder.b = defaults
        builder.p = null
        val newRequest = builder.a()
        val eventListener = ImageCallback.NONE

        try {
            // A null-data request throws inside try, so it is caught below and returned as
            // engine.j's error result instead of propagating.
            if (newRequest.b === NullRequestData.a) {
                throw NullRequestDataException("The request's data is null.")
            }

            lifecycle.h(requestDelegate)

            if (type == 0) {
                R3.a_2.m(newRequest.u)
            }

            // Forces the memory cache to be created.
            memoryCache.value

            val target = newRequest.c
            if (target != null) {
                target.a.k(v2.g_2(null))
            }

            // The size is resolved after the target has received v2.g_2(null) and before the
            // context switch.
            val size = newRequest.v.k()

            // The chain runs under newRequest.q, so each request chooses its own coroutine
            // context.
            val result = withContext(newRequest.q) {
                RealInterceptorChain(newRequest, interceptors, size, eventListener).proceed(newRequest)
            }

            when (result) {
                is SuccessResult -> Unit
                is ErrorResult -> notifyCallback(result, newRequest.c, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine still cancels; other throwables become an
            // error result.
            if (throwable is CancellationException) {
                throw throwable
            }
            val errorResult = engine.j(newRequest, throwable)
            notifyCallback(errorResult, newRequest.c, eventListener)
            return errorResult
        } finally {
            (requestDelegate.b as R2.a_2).m(requestDelegate)
        }
    }

    fun notifyCallback(imageResult: ErrorResult, target: v2.m_2?, listener: ImageCallback) {
        // Error results need no further handling here.
    }
}
