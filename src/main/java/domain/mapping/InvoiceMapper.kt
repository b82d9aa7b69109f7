/*
 * Maps a network invoice response into app models: a payment status, an Invoice with cards,
 * payment ways and a bank instrument, or one of several invoice exceptions. getInvoice is the
 * checked entry point, which uses the invoice status and error code to decide whether toInvoice
 * builds the Invoice or an exception is thrown. toPaymentStatus folds the same statuses into four
 * payment states. The ErrorResponse extensions wrap a possibly null error, together with the trace
 * id from the response meta, into an exception. JvmName makes Java see these functions as static
 * members of InvoiceMapper.
 */
@file:JvmName("InvoiceMapper")

package domain.mapping

import api.InvoiceResponse
import api.InvoiceStatus
import payment.model.CardWithLoyalty
import payment.model.Invoice
import domain.LoyaltyInfo
import domain.LoyaltyInfoState
import domain.PaymentWay
import domain.PaymentWayType
import payment.model.SbolPay
import domain.TspType
import payment.model.Web
import errors.ErrorResponse
import exceptions.InvoiceDeclinedException
import exceptions.InvoiceErrorException
import exceptions.InvoiceInvalidStateException
import exceptions.InvoiceProcessException
import exceptions.InvoiceResponseException
import exceptions.InvoiceStatusException
import model.CardTspType
import model.PaymentWayKind
import network.ResponseMeta
import payment.PaymentState
import payment.PaymentStatus

// Mask characters in card numbers are shown as bullets.
@JvmField
val maskPattern = Regex("[*X}]")

/**
 * Each InvoiceStatus falls into one of four states: waiting statuses are IN_PROCESS, PAID is
 * SUCCESS, the two cancel statuses are CANCEL, and FAILED and REVERSED are FAIL.
 */
fun toPaymentStatus(response: InvoiceResponse): PaymentStatus {
    val status = when (response.status) {
        InvoiceStatus.CREATED,
        InvoiceStatus.PROCESSING,
        InvoiceStatus.WAIT -> PaymentState.IN_PROCESS
        InvoiceStatus.PAID -> PaymentState.SUCCESS
        InvoiceStatus.CANCELLING,
        InvoiceStatus.CANCELLED -> PaymentState.CANCEL
        InvoiceStatus.FAILED,
        InvoiceStatus.REVERSED -> PaymentState.FAIL
    }
    // Error code 10 marks fraud; a null error gives false.
    val isFraud = response.error != null && response.error!!.code == 10
    val error = response.error?.message
    // The meta trace id serves as the payment description, and needConfirmation is null when the
    // response has no invoice.
    val paymentDescription = response.meta.traceId
    val needConfirmation = response.invoice?.isSubscription
    // The bank name passes through maskPattern, so each '*', 'X' or '}' becomes a bullet; a
    // missing bankInfo or bankName gives null.
    return PaymentStatus(
        status,
        isFraud,
        error,
        paymentDescription,
        needConfirmation,
        response.bankInfo?.bankName?.let { maskPattern.replace(it, "•") }
    )
}

/**
 * Builds the Invoice without looking at the status; a missing invoice or amount makes
 * requireNotNull throw IllegalArgumentException.
 */
fun toInvoice(response: InvoiceResponse, invoiceId: String): Invoice {
    // A card name joins the name and masked number with a space, skipping null parts: name Gold
    // and number **12 give "Gold ••12". A missing bank name or payment system becomes an empty
    // string.
    val cards = response.cards.map {
        CardWithLoyalty(
            id = it.id.toString(),
            name = listOfNotNull(
                it.name,
                it.maskedNumber?.let { maskPattern.replace(it, "•") }
            ).joinToString(separator = " "),
            bankName = it.bankName ?: "",
            paymentSystem = it.paymentSystem?.name ?: "",
            isSubscription = it.isSubscription,
            loyalty = it.loyalty?.let {
                // Loyalty fields are copied one to one; a card without loyalty gets null.
                LoyaltyInfo(it.amount, it.percent, it.code, it.label, it.title, it.description)
            },
            tsp = when (it.tsp) {
                // Each card network maps to the TspType of the same name; a missing network stays
                // null.
                null -> null
                CardTspType.MIR -> TspType.MIR
                CardTspType.VISA -> TspType.VISA
                CardTspType.MASTERCARD -> TspType.MASTERCARD
                CardTspType.MAESTRO -> TspType.MAESTRO
                CardTspType.UNIONPAY -> TspType.UNIONPAY
                CardTspType.JCB -> TspType.JCB
                CardTspType.AMEX -> TspType.AMEX
            }
        )
    }

    // Ways of kind UNKNOWN or with no type are dropped; the rest keep their title and subtitle,
    // and NEW_CARD becomes NEW.
    val paymentWays = response.paymentWays.mapNotNull {
        when (it.type) {
            PaymentWayKind.CARD -> PaymentWayType.CARD
            PaymentWayKind.MOBILE -> PaymentWayType.MOBILE
            PaymentWayKind.NEW_CARD -> PaymentWayType.NEW
            PaymentWayKind.TPAY -> PaymentWayType.TPAY
            PaymentWayKind.SBOLPAY -> PaymentWayType.SBOLPAY
            PaymentWayKind.SBP -> PaymentWayType.SBP
            PaymentWayKind.UNKNOWN, null -> null
        }?.let { type ->
            PaymentWay(type, it.title, it.subtitle)
        }
    }.toList()

    // NEW_CARD with a url gives Web, and SBOLPAY with a deeplink gives SbolPay. Any other type, a
    // missing link or a missing bankInfo gives null.
    val paymentInstrument = response.bankInfo?.let { bankInfo ->
        bankInfo.paymentWay.let { paymentWay ->
            when (paymentWay.type) {
                PaymentWayKind.NEW_CARD -> paymentWay.url?.let {
                    Web(url = it)
                }
                PaymentWayKind.SBOLPAY -> paymentWay.deeplink?.let {
                    SbolPay(deeplink = it)
                }
                else -> null
            }
        }
    }

    // Cards with loyalty take precedence over subscription cards.
    val loyaltyInfoState = when {
        // With one subscription card and one card with loyalty the state is REWARD, with only
        // subscription cards it is HIDING, and with neither, or no cards at all, it is NOTHING.
        cards.isNotEmpty() && cards.any { it.loyalty != null } -> LoyaltyInfoState.REWARD
        cards.isNotEmpty() && cards.any { it.isSubscription } -> LoyaltyInfoState.HIDING
        else -> LoyaltyInfoState.NOTHING
    }

    // The merchant name falls back from merchantName to shopName to an empty string; with no
    // invoice, isSubscription defaults to false and allowedPay to true.
    return Invoice(
        invoiceId = invoiceId,
        orderNumber = response.invoice?.details?.orderNumber ?: "",
        merchantIcon = response.icon ?: "",
        merchantName = response.invoice?.details?.merchantName ?: response.invoice?.details?.shopName ?: "",
        amount = requireNotNull(response.invoice?.details?.amount),
        visibleAmount = response.invoice?.details?.visibleAmount ?: "",
        currency = response.invoice?.details?.currency,
        cards = cards,
        availablePaymentWays = paymentWays,
        bankInstrument = paymentInstrument,
        loyaltyInfoState = loyaltyInfoState,
        isSubscription = response.invoice?.isSubscription ?: false,
        allowedPay = response.invoice.let { if (it != null) it.allowedPay else true }
    )
}

@Throws(
    InvoiceDeclinedException::class,
    InvoiceStatusException::class,
    InvoiceErrorException::class,
    InvoiceInvalidStateException::class
)
fun getInvoice(response: InvoiceResponse, invoiceId: String, isTwoStageSms: Boolean): Invoice {
    val meta = response.meta
    val invoice = response.invoice
    val error = response.error

    // A missing invoice is always a decline, whatever the status.
    if (invoice == null) {
        throw error.toDeclineException(meta)
    }
    // Every exception thrown below carries this trace id; declines get it through
    // toDeclineException.
    val paymentDescription = meta.traceId
    val status = response.status
    // The else branch covers CREATED and FAILED: for example, FAILED with error code 0 builds the
    // Invoice, code 2 throws InvoiceErrorException and code 5 throws InvoiceDeclinedException.
    return when (status) {
        InvoiceStatus.CANCELLING,
        InvoiceStatus.WAIT -> {
            // Outside a two-stage SMS flow these statuses throw, passing error fields that are
            // null when there is no error.
            if (!isTwoStageSms) {
                throw InvoiceStatusException(error?.code, error?.message, error?.description, paymentDescription)
            }
            toInvoice(response, invoiceId)
        }
        // These statuses never produce an Invoice.
        InvoiceStatus.PROCESSING,
        InvoiceStatus.PAID,
        InvoiceStatus.CANCELLED,
        InvoiceStatus.REVERSED -> throw InvoiceInvalidStateException(
            error?.code,
            error?.message,
            error?.description,
            paymentDescription
        )
        else -> when {
            // Because && binds tighter than ||, CREATED always maps, and FAILED maps only with
            // error code 0.
            status == InvoiceStatus.CREATED ||
                status == InvoiceStatus.FAILED && error != null && error.code == 0 -> toInvoice(response, invoiceId)
            // Error code 2 raises InvoiceErrorException. Anything else, including FAILED with no
            // error, is a decline.
            error != null && error.code == 2 ->
                throw InvoiceErrorException(error.code, error.message, error.description, paymentDescription)
            else -> throw error.toDeclineException(meta)
        }
    }
}

/**
 * With a null receiver, code, message and description are all null and only the trace id is set.
 */
fun ErrorResponse?.toDeclineException(meta: ResponseMeta): InvoiceDeclinedException {
    return InvoiceDeclinedException(this?.code, this?.message, this?.description, meta.traceId)
}

/**
 * Same shape as toDeclineException, producing an InvoiceResponseException.
 */
fun ErrorResponse?.toResponseException(meta: ResponseMeta): InvoiceResponseException {
    return InvoiceResponseException(this?.code, this?.message, this?.description, meta.traceId)
}

/**
 * Same shape again, producing an InvoiceProcessException.
 */
fun ErrorResponse?.toProcessException(meta: ResponseMeta): InvoiceProcessException {
    return InvoiceProcessException(this?.code, this?.message, this?.description, meta.traceId)
}
