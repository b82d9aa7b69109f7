/*
 * Builds a log message lazily. The value and a type code are stored, and invoke() picks one of
 * nineteen text templates by type and inserts the value. The string is only formatted when the
 * lambda is called.
 */
package app.coroutines

import kotlin.jvm.internal.Lambda

/**
 * Any type outside 0 to 17 falls to the getPurchaseInfoV2 template, and types 1 and 9 produce
 * identical text. A null value prints as the text null; for example, type 4 gives
 * "loadInvoiceDetails invoiceId = null".
 */
class LogMessage(val value: String?, val type: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> "openBankApp deeplink(${value})"
        1 -> "changePaymentMethod: $value"
        2 -> "makeReturnDeeplink: returnDeeplink($value)"
        3 -> "openSbolPayDeeplink: payDeeplink(${value})"
        4 -> "loadInvoiceDetails invoiceId = $value"
        5 -> "encoded deeplinkDetails = $value"
        6 -> "deeplink = '${value}'"
        7 -> "parseFinishDeeplink $value"
        8 -> "Cannot open uri == $value"
        9 -> "changePaymentMethod: $value"
        10 -> "webPayment.webPaymentWebView.loadUrl(${value})"
        11 -> "openUrl(${value})"
        12 -> "buyApplication(appsCode=$value, developerPayload=null)"
        13 -> "getFullInvoice(${value})"
        14 -> "getInvoice(${value})"
        15 -> "getInvoice(${value}) with status(executed)"
        16 -> "requestSmsWithVerifyCode("+value+")"
        17 -> "verifyPhoneNumber(${value})"
        else -> "getPurchaseInfoV2(${value})"
    }
}
