/*
 * Serves an Executor from the container, picking one of four qualifier classes by `kind`, and
 * returns it wrapped in a V_2. The companion keeps one shared instance for each kind from 0 to 3.
 */
package app.dispatch

import Aa.V_2
import E5.v_2
import X4.e_2
import X4.q_2
import java.util.concurrent.Executor

/**
 * Resolves an Executor from the container by qualifier and wraps it in a [V_2] dispatcher.
 */
class ExecutorProvider(
    @JvmField val kind: Int,
) : e_2 {
    override fun e(container: v_2): Any {
        // Kinds 0, 1 and 2 each pick their own qualifier. Any other value, including negatives,
        // falls back to the W4.d_2 qualifier.
        val executor =
            when (kind) {
                0 -> container.f(q_2(W4.a_2::class.java, Executor::class.java))
                1 -> container.f(q_2(W4.c_2::class.java, Executor::class.java))
                2 -> container.f(q_2(W4.b_2::class.java, Executor::class.java))
                else -> container.f(q_2(W4.d_2::class.java, Executor::class.java))
            }
        return V_2(executor as java.util.concurrent.Executor)
    }

    companion object {
        @JvmField val ioProvider = ExecutorProvider(0)
        @JvmField val defaultProvider = ExecutorProvider(1)
        @JvmField val mainProvider = ExecutorProvider(2)
        @JvmField val unconfinedProvider = ExecutorProvider(3)
    }
}
