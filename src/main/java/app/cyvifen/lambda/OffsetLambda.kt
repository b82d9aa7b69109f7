package app.cyvifen.lambda

import C.V_2
import kotlin.jvm.internal.Lambda

/**
 * Layout lambda that adds the captured offsets to the measured size and lays
 * out within [packedValue]; every [kind] runs the same body.
 */
class OffsetLambda(
    val receiver: V_2,
    val packedValue: Long,
    val callback: Int,
    val context: Int,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The offsets widen the given sizes: p1 = 100 with callback = 8 gives 108. Both sizes are
        // combined with the same packedValue.
        val offset1KotlinxCollections: Int = (p1 as Number).toInt() + callback
        val packedValue1 = (p2 as Number).toInt() + context
        val c = p3 as (Any?) -> Any?
        return receiver.b.X(
            ab.l_2.q(offset1KotlinxCollections, packedValue),
            ab.l_2.p(packedValue1, packedValue),
            ea.v_2.a,
            c
        )
    }
}
