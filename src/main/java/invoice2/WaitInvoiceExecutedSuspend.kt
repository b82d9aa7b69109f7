/*
 * Issues a GET that asks the server to hold the invoice request until its status is executed, with
 * up to three retries.
 */
package invoice2

import app.coroutines.LogMessage
import com.google.android.gms.internal.play_billing.E_2
import http.QueryStringBuilder
import network.RequestType
import response.InvoiceResponse
import util.ClientFactory

suspend fun InvoiceNetworkClient.waitInvoiceExecutedSuspend(
    invoiceId: String,
    executedTimeToWaitSec: Long?,
): InvoiceResponse {
    ClientFactory.p(logger, LogMessage(invoiceId, 15))
    // A null wait becomes 30, giving a query ending in "&inv_status=executed&wait=30". The same
    // number is passed as the request timeout.
    val waitSeconds = executedTimeToWaitSec ?: 30L
    val parameters =
        QueryStringBuilder.build(E_2.i(requestParams())) +
                "&inv_status=executed&wait=" + waitSeconds
    val path = "smartpay/v1/invoices/$invoiceId?$parameters"
    return httpClient.request(
        path = path,
        requestType = RequestType.GET,
        maxRetyCounter = 3,
        timeout = waitSeconds,
        options = InvoiceNetworkCallback(this, 1),
    )
}
