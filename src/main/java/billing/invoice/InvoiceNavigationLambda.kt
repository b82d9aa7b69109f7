/*
 * Runs once in a coroutine and either opens the invoice details screen or closes the flow. It
 * reads one invoice snapshot from the holder, checks it together with the saved card and config
 * mode, and then asks the router to navigate or to close.
 */
package billing.invoice

import analytics.AnalyticsEvent
import android.os.Bundle
import extensions.Extensions
import invoice.PaymentWayType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import navigation.Screen
import navigation.ScreenCommand
import results.CloseRequest

class InvoiceNavigationLambda(
	val source: InvoiceViewModel
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// first() suspends until the flow emits, then takes that one value without keeping a
		// collection running.
		val isLocked = source.invoiceHolder.invoiceFlow().first().isLocked
		val paymentWays = source.invoiceHolder.invoiceFlow().first().paymentWays
		// any is false for an empty list, so an invoice with no payment ways always takes the
		// close branch.
		val hasCard = paymentWays.any { it.type == PaymentWayType.CARD }
		val model = source
		// Open the invoice details only for a saved card in mode 1; otherwise close
		if (model.cardInfo.card != null && hasCard && !isLocked && model.config.mode == 1) {
			val router = source.router
			val previousScreen = Screen.INVOICE_DETAILS
			// The event is tracked before navigate is called.
			Extensions.trackEvent(router.analytics, AnalyticsEvent.DETAILS_OPENED)
			val bundle = Bundle()
			bundle.putParcelable("previous_screen", previousScreen)
			router.navigate(ScreenCommand(router, bundle, 1))
		} else {
			source.router.close(CloseRequest(false, false, null, false))
		}
	}
}
