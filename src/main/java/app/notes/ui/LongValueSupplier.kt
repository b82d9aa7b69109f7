package app.notes.ui

import app.time.ClockSource

/**
 * Conversion runs again on every call; kind never affects the result.
 */
internal class LongValueSupplier(
    private val kind: Int,
    private val value: Long,
) : () -> Any {

    // Every kind yields the same conversion of the value.
    override fun invoke(): Any = ClockSource.toInstant(value)
}
