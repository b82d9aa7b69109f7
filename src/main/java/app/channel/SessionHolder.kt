/*
 * Wraps an optional buffered source with a closed flag; close and source access are synchronized,
 * so reads fail once close has run.
 */
package app.channel

import H2.closeQuietly
import P4.Lifecycle
import kotlin.jvm.Synchronized
import okio.BufferedSource

class SessionHolder(
    val session: BufferedSource?,
    val onCloseAction: () -> Any?,
    val lifecycle: Lifecycle,
) : ResponseBase() {
    var closed: Boolean = false

    @Synchronized
    override fun getBufferedSource(): BufferedSource {
        check(!closed) { "closed" }
        // An open holder with a null session still fails, with NullPointerException.
        return session ?: throw NullPointerException()
    }

    override fun getBody(): Lifecycle = lifecycle

    @Synchronized
    override fun close() {
        closed = true
        session?.closeQuietly()
    }
}
