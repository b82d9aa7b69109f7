package billing.invoice

import collectors.SelectionCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Binds the view model's selection flow to one checkbox view while the coroutine is active.
 */
class PaymentStateLambda(
	val source: InvoiceViewModel,
	val binding: SelectableCheckBoxView
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// Collecting never completes; it runs until the coroutine is cancelled
		source.selectionFlow.collect(SelectionCollector(3, binding))
	}
}
