/*
 * Supplies log messages for the invoice flow that are only built when needed: each instance holds
 * an integer kind and, when invoked as a function, returns the text for that kind. The companion
 * object creates one shared instance per kind, so callers pass a named constant instead of a raw
 * number.
 */
package invoice2

/**
 * The kind is fixed at construction, and any value outside 0 to 28 falls to the else branch.
 */
class InvoiceLogMessage(
    private val kind: Int,
) : () -> Any {
    /**
     * Some kinds return Unit instead of text, which is why the result type is Any. Kinds 20 and
     * 26, 21 and 27, and 13 and any unmatched kind return identical strings.
     */
    override fun invoke(): Any = when (kind) {
        0 -> "fetchAllInvoiceDetails() failure"
        1 -> "fetchInvoiceDetails() updating..."
        2 -> "fetchInvoiceDetails() completed"
        3 -> "fetchInvoiceDetails() not changed"
        4 -> "confirmPayment() start..."
        5 -> "confirmPayment() finished!"
        6 -> "onPause"
        7 -> "onViewPaused() LongPolling активен - недожидаемся и переходим на ручное обновление"
        8 -> "onViewPaused() LongPolling не активен"
        9 -> Unit
        10 -> Unit
        11 -> "fetchInvoice() fetchInvoiceDetails completed"
        12 -> "onPaymentButtonClick"
        13 -> "getPurchasesV2"
        14 -> "fetchInvoice() started..."
        15 -> "onCreate()"
        16 -> Unit
        17 -> "invalidate token: cause=AUTHORIZATION_ERROR"
        18 -> "isBistroAvailable isWelritecSbpEnabled(true)"
        19 -> "onBistroClicked"
        20 -> "performPayment"
        21 -> "reset"
        22 -> Unit
        23 -> Unit
        24 -> "isMobileAvailable isWelritecMobileEnabled(true)"
        25 -> "onMobileClicked"
        26 -> "performPayment"
        27 -> "reset"
        28 -> "createPurchase"
        else -> "getPurchasesV2"
    }

    /**
     * No constants exist for kinds 17, 18 and 24, so those texts appear only when an instance is
     * built directly with that number.
     */
    companion object {
        val FETCH_ALL_FAILED: InvoiceLogMessage = InvoiceLogMessage(0)
        val FETCH_UPDATING: InvoiceLogMessage = InvoiceLogMessage(1)
        val FETCH_COMPLETED: InvoiceLogMessage = InvoiceLogMessage(2)
        val FETCH_NOT_CHANGED: InvoiceLogMessage = InvoiceLogMessage(3)
        val CONFIRM_STARTED: InvoiceLogMessage = InvoiceLogMessage(4)
        val CONFIRM_FINISHED: InvoiceLogMessage = InvoiceLogMessage(5)
        val ON_PAUSE: InvoiceLogMessage = InvoiceLogMessage(6)
        val VIEW_PAUSED_ACTIVE: InvoiceLogMessage = InvoiceLogMessage(7)
        val VIEW_PAUSED_INACTIVE: InvoiceLogMessage = InvoiceLogMessage(8)
        val UNIT_NINE: InvoiceLogMessage = InvoiceLogMessage(9)
        val UNIT_TEN: InvoiceLogMessage = InvoiceLogMessage(10)
        val RECEIPT_COMPLETED: InvoiceLogMessage = InvoiceLogMessage(11)
        val PAYMENT_CLICKED: InvoiceLogMessage = InvoiceLogMessage(12)
        val PURCHASES_FETCH: InvoiceLogMessage = InvoiceLogMessage(13)
        val INVOICE_FETCH_STARTED: InvoiceLogMessage = InvoiceLogMessage(14)
        val CREATED: InvoiceLogMessage = InvoiceLogMessage(15)
        val UNIT_SIXTEEN: InvoiceLogMessage = InvoiceLogMessage(16)
        val BISTRO_CLICKED: InvoiceLogMessage = InvoiceLogMessage(19)
        val PERFORM_PAYMENT: InvoiceLogMessage = InvoiceLogMessage(20)
        val RESET: InvoiceLogMessage = InvoiceLogMessage(21)
        val UNIT_TWENTY_TWO: InvoiceLogMessage = InvoiceLogMessage(22)
        val UNIT_TWENTY_THREE: InvoiceLogMessage = InvoiceLogMessage(23)
        val MOBILE_CLICKED: InvoiceLogMessage = InvoiceLogMessage(25)
        val PERFORM_MOBILE_PAYMENT: InvoiceLogMessage = InvoiceLogMessage(26)
        val RESET_MOBILE: InvoiceLogMessage = InvoiceLogMessage(27)
        val CREATE_PURCHASE: InvoiceLogMessage = InvoiceLogMessage(28)
        /**
         * Kind 29 has no branch of its own, so invoking this falls through to else and yields the
         * same text as PURCHASES_FETCH.
         */
        val PURCHASES_DEFAULT: InvoiceLogMessage = InvoiceLogMessage(29)
    }
}
