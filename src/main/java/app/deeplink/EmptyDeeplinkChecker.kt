/*
 * Implements DeeplinkSupportChecker with an empty scheme and rejects every deeplink, whatever its
 * method type.
 */
package app.deeplink

internal class EmptyDeeplinkChecker: DeeplinkSupportChecker {
    override val deeplinkScheme: String
        get() = ""

    override fun isDeeplinkSupported(deeplink: String, methodType: String): Boolean {
        return false
    }
}
