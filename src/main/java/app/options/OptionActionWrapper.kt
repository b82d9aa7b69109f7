/*
 * Runs a wrapped no-argument function and shapes its result by kind: 6 casts it to a list, or
 * returns an empty list on SSLPeerUnverifiedException; 9 casts it to a String; any other kind
 * returns Unit.
 */
package app.options

import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

class OptionActionWrapper(
    val kind: Int,
    val delegate: Function0<Any?>,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            6 -> try {
                delegate() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any?>()
            }
            9 -> delegate() as String
            else -> {
                delegate()
                Unit
            }
        }
    }
}
