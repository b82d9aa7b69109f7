/*
 * Builds a log message for pushing the web payment screen, with both flag values, each time it is
 * invoked.
 */
package app.billing

class WebPaymentScreenLog(
    val isCardShouldBeSaved: Boolean,
    val isBackEnabled: Boolean
) : () -> Any {
    override fun invoke(): Any = "pushWebPaymentScreen " +
        "isCardShouldBeSaved($isCardShouldBeSaved) isBackEnabled($isBackEnabled)"
}
