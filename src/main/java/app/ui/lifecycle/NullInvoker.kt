/*
 * A shared zero-argument function object that returns null on every call.
 */
package app.ui.lifecycle

import kotlin.jvm.internal.Lambda

internal class NullInvoker(arity: Int) : Lambda<Any?>(arity), () -> Any? {
	override fun invoke() = null

	companion object {
		val instance: NullInvoker = NullInvoker(0)
	}
}
