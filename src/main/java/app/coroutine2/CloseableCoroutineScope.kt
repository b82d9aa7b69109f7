/*
 * Coroutine scope whose close cancels its context's Job, doing nothing when the context has no
 * Job.
 */
package app.coroutine2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

internal class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext
) : AutoCloseable,
    CoroutineScope {
    override fun close() {
        coroutineContext[Job]?.cancel()
    }
}
