/*
 * A no-argument callback that keeps a Long and a target and, when invoked, uses kind to choose how
 * the value reaches the target.
 */
package app.notes.ui

import E0.N

internal class LongActionLambda(
    private val kind: Int,
    private val value: Long,
    private val target: Any,
) : () -> Unit {

    /**
     * Kind 4 has no branch of its own, so it falls to else and the target is called as the
     * edit-note handler.
     */
    constructor(target: (Long) -> Unit, value: Long) : this(
        kind = 4,
        value = value,
        target = target,
    )

    override fun invoke() {
        when (kind) {
            0 -> {
                val onSave = target as (Long) -> Unit
                onSave(value)
            }
            1 -> (target as N).a().L0()!!.a(value)
            2 -> {
                val onBookClick = target as (Long) -> Unit
                onBookClick(value)
            }
            3 -> {
                val onDeleteNote = target as (Long) -> Unit
                onDeleteNote(value)
            }
            else -> {
                val onEditNote = target as (Long) -> Unit
                onEditNote(value)
            }
        }
    }
}
