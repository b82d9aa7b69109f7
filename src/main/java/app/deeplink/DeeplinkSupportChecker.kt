package app.deeplink

/**
 * Tells whether a deeplink can be opened for a payment method type.
 */
internal interface DeeplinkSupportChecker {
    val deeplinkScheme: String

    fun isDeeplinkSupported(deeplink: String, methodType: String): Boolean
}
