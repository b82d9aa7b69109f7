/*
 * Builds log lines lazily for the widget availability checks, each embedding the checked Boolean
 * value.
 */
package app.tbank.widget

import kotlin.jvm.internal.Lambda

// Builds the log message of a widget availability check; kind selects the message.
internal class WidgetStateLogger(val kind: Int, val value: Boolean) :
    Lambda<String>(0), () -> String {
    /**
     * Kinds 0, 5 and 7 give the same text. Any kind outside 0 to 7, such as 8 or -1, falls to the
     * isPaymentWaysContainsMobile message.
     */
    override fun invoke(): String = when (kind) {
        0 -> "init isSingleWidget($value)"
        1 -> "isTBankAvailable isWelritecTBankEnabled($value)"
        2 -> "isTBankAvailable isPaymentWaysContainsTBank($value)"
        3 -> "isTBankAvailable isTBankSupported($value)"
        4 -> "isTBankAvailable showTBankPayWidgetForcibly($value)"
        5 -> "init isSingleWidget($value)"
        6 -> "isBistroAvailable isPaymentWaysContainsBistro($value)"
        7 -> "init isSingleWidget($value)"
        else -> "isMobileAvailable isPaymentWaysContainsMobile($value)"
    }
}
