/*
 * A no-argument lambda whose kind picks what it builds. Kind 0 gives a Holder whose koinHolder is
 * a synchronized lazy over BillingLambda(24); any other kind gives a new ReminderScheduler.
 */
package reminder

import app.billing.BillingLambda
import kotlin.jvm.internal.Lambda

class LazyFactory(val kind: Int) : Lambda<Any>(0), () -> Any {
    companion object {
        @JvmField
        val holderFactory = LazyFactory(0)

        @JvmField
        val reminderFactory = LazyFactory(1)
    }

    override fun invoke(): Any = when (kind) {
        0 -> Holder().apply { koinHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, BillingLambda(24, this)) }
        else -> ReminderScheduler()
    }
}
