/*
 * Suspending extension that passes both arguments to fetchInvoice unchanged and returns its
 * result.
 */
package invoice2

import payment.model.InvoiceRequest

suspend fun InvoiceNetworkClient.fetchInvoiceSuspend(
    invoiceId: String,
    invoiceRequest: InvoiceRequest,
) = fetchInvoice(invoiceId, invoiceRequest)
