/*
 * Loads an invoice from the network in two forms and exposes them as one observable value.
 * fetchInvoiceDetails stores a basic invoice in one state flow and clears the detailed one.
 * fetchAllInvoiceDetails then fills the detailed flow, and observeInvoice emits the detailed
 * invoice when present, otherwise the basic one. Both fetches need invoiceId set first, skip the
 * network when their flow already holds that id, and push the invoice's cards to cardsHolder.
 */
package invoice2

import domain.mapping.InvoiceMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import logging.Logger
import payment.model.Card
import payment.model.Invoice
import result.InvoiceDetailsResult
import util.ClientFactory

class InvoiceRepository(
    private val cardsHolder: CardsHolder,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val domainFeatureFlags: AnalyticsLogger,
    private val invoiceNetworkClient: InvoiceNetworkClient,
    loggerFactory: LoggerFactory,
) {
    /**
     * Must be assigned before either fetch. If it is null, both fetches fail inside runCatching
     * rather than throwing to the caller.
     */
    var invoiceId: String? = null
    private val logger = Logger()

    private val invoiceState: MutableStateFlow<Invoice?> = MutableStateFlow(null)

    private val invoiceDetailsState: MutableStateFlow<Invoice?> = MutableStateFlow(null)

    suspend fun fetchAllInvoiceDetails() {
        ClientFactory.p(logger, FetchLogMessage.FETCH_STARTED)
        runCatching {
            val localInvoiceId = invoiceId
                ?: throw IllegalStateException("InvoiceId is required to fetch all details")
            val currentDetails = invoiceDetailsState.value
            ClientFactory.p(logger) {
                "fetchAllInvoiceDetails() invoiceId($localInvoiceId) currentInvoiceId(${currentDetails?.invoiceId})"
            }
            // Skips the request when the detailed invoice already matches the id.
            // fetchInvoiceDetails resets this flow to null, so a later call here fetches again.
            if (currentDetails != null && currentDetails.invoiceId == localInvoiceId) {
                ClientFactory.p(logger, FetchLogMessage.FETCH_SKIPPED)
                return@runCatching
            }
            val response = withContext(coroutineDispatchers.io) {
                invoiceNetworkClient.fetchAllInvoiceDetails(localInvoiceId)
            }
            val invoice = InvoiceMapper.getInvoice(
                response = response,
                invoiceId = localInvoiceId,
                autoPayment = false,
                domainFeatureFlags = domainFeatureFlags,
            )
            ClientFactory.p(logger, FetchLogMessage.FETCH_DONE)
            invoiceDetailsState.value = invoice.withLoyaltyInfoState(
                loyaltyInfoState = LoyaltyInfoState.Successful,
            )
            cardsHolder.cards.value = invoice.cards
        }.also {
            ClockSource.j(it)
        }.onFailure {
            ClientFactory.p(logger, InvoiceLogMessage.FETCH_ALL_FAILED)
            with(invoiceDetailsState) {
                // On failure, an existing detailed invoice is only marked Failed. Otherwise the
                // basic invoice is copied in and marked Failed, or the flow stays null if there is
                // no basic invoice.
                if (value != null) {
                    update { it?.withLoyaltyInfoState(loyaltyInfoState = LoyaltyInfoState.Failed) }
                } else {
                    value = invoiceState.value?.withLoyaltyInfoState(
                        loyaltyInfoState = LoyaltyInfoState.Failed,
                    )
                }
            }
        }
    }

    suspend fun fetchInvoiceDetails(isAutoPayment: Boolean): Result<InvoiceDetailsResult> {
        ClientFactory.p(logger, InvoiceLogMessage.FETCH_UPDATING)
        return runCatching {
            val localInvoiceId = invoiceId
                ?: throw IllegalStateException("InvoiceId is required to fetch details")

            val currentInvoice = invoiceState.value
            ClientFactory.p(logger) {
                "fetchAllInvoiceDetails() invoiceId($localInvoiceId) currentInvoiceId(${currentInvoice?.invoiceId})"
            }
            if (currentInvoice != null && currentInvoice.invoiceId == localInvoiceId) {
                ClientFactory.p(logger, InvoiceLogMessage.FETCH_NOT_CHANGED)
                // A null payload tells the caller the invoice was unchanged and nothing was
                // fetched.
                return@runCatching InvoiceDetailsResult(null)
            }
            val response = withContext(coroutineDispatchers.io) {
                invoiceNetworkClient.fetchInvoiceDetails(
                    invoiceId = localInvoiceId,
                )
            }
            val invoice = InvoiceMapper.getInvoice(
                response = response,
                invoiceId = localInvoiceId,
                autoPayment = isAutoPayment,
                domainFeatureFlags = domainFeatureFlags,
            )
            ClientFactory.p(logger, InvoiceLogMessage.FETCH_COMPLETED)
            // Clearing the detailed flow first makes observeInvoice fall back to the new basic
            // invoice until fetchAllInvoiceDetails runs again.
            invoiceDetailsState.value = null
            invoiceState.value = invoice

            // The card with the highest numeric id becomes the selected one.
            val favoriteCard: Card? = invoice.cards.maxByOrNull { it.id.toInt() }
            // With ids "3" and "12", card "12" is selected. An empty card list leaves cardsHolder
            // untouched. A non-numeric id throws, which makes the result a failure after
            // invoiceState was already set.
            favoriteCard?.let {
                cardsHolder.cards.value = invoice.cards
                cardsHolder.selectCard(it.id)
            }

            return@runCatching InvoiceDetailsResult(response.details.value)
        }
            .also { ClockSource.j(it) }
    }

    /**
     * Re-emits whenever either flow changes. It emits at once because both state flows always hold
     * a value, starting at null.
     */
    fun observeInvoice(): Flow<Invoice?> = combine(
        invoiceState,
        invoiceDetailsState,
    ) { invoiceState, invoiceDetailsState ->
        invoiceDetailsState ?: invoiceState
    }
}
