/*
 * Takes one result from the queue, passing initial, while holding one semaphore permit; the take
 * is interruptible, and the finally block releases the permit even when it throws.
 */
package app.channel

import E2.Options
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class ChannelReceiver(
    val initial: ResponseBase,
    val replacementDispatcher: Options,
    val source: Semaphore,
    val subpath: ReceiveQueue,
) {
    suspend fun receive(): CategoryMapper {
        source.acquire()
        return try {
            runInterruptible {
                subpath.take(from = initial)
            }
        } finally {
            source.release()
        }
    }

}
