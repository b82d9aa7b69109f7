/*
 * Puts several unrelated suspend jobs behind one function type. Kind 0 loads a value and publishes
 * it to a state flow. Kind 1 processes a list. Kind 2 connects a state reader to a collector. Kind
 * 3 maps fetched purchase records to billing client Purchase objects. Any other kind requests a
 * subscription payment method change.
 */
package billing.purchase

import Aa.q_2
import androidx.compose.material3.internal.a_2
import components.Components
import dto.PurchaseDto
import enums.EnumIndex
import errors.NoAccountException
import extensions.Extensions
import handlers.ResponseHandler
import history.PurchaseHistory
import kotlinx.coroutines.flow.MutableStateFlow
import app.coroutines.LogMessage
import mapping.ProductTypeMapping
import mapping.PurchaseStateMapping
import models.StateTarget
import operations.PurchaseOperations
import ru.rustore.sdk.billingclient.model.product.ProductType
import ru.rustore.sdk.billingclient.model.purchase.Purchase
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState
import state.StateCollector
import state.StateHolder
import state.StateReader
import subscriptions.SubscriptionRepository

/**
 * Several suspend blocks share this class; [kind] selects the one that runs.
 */
class PurchaseLambda : suspend () -> Any? {
	val kind: Int
	val argument: Any?
	val target: Any?

	constructor(argument: Any?, kind: Int) {
		this.kind = kind
		this.argument = argument
		this.target = null
	}

	/**
	 * The two-argument constructor leaves target null, so kinds 1, 2 and the default branch need
	 * this constructor or their target cast fails.
	 */
	constructor(target: Any?, argument: Any?, kind: Int) {
		this.kind = kind
		this.target = target
		this.argument = argument
	}

	@Suppress("UNCHECKED_CAST")
	override suspend fun invoke(): Any? {
		when (kind) {
			0 -> {
				// The argument must be a SharedSqliteStatement built with its loader constructor:
				// database then holds the ValueLoader, and lazyStatement holds the
				// MutableStateFlow.
				val owner = argument as SharedSqliteStatement
				val value = (owner.database as ValueLoader).load()
				(owner.lazyStatement as MutableStateFlow<Any?>).emit(value)
				// The same value is emitted to the flow and returned to the caller.
				return value
			}
			1 -> {
				val operations = target as PurchaseOperations
				// getOrThrow rethrows a failed Result instead of returning it.
				return operations.processor.process(argument as List<Any?>).getOrThrow()
			}
			2 -> {
				val holder = target as StateHolder
				val reader = StateReader(holder, 0)
				val stateTarget = argument as StateTarget
				val collector = StateCollector(stateTarget, holder)
				a_2.a(reader, collector)
				return Unit
			}
			3 -> {
				val history = argument as PurchaseHistory
				val result = history.source.fetch()
				val accountProvider = Components.get().accountProvider
				// A fetch failure only surfaces at getOrThrow below, so a missing account is
				// reported first even if the fetch failed.
				val account = accountProvider.getAccount() ?: throw NoAccountException()
				// The sandbox flag is read once per call and is the same for every mapped
				// purchase.
				val sandbox = Components.get().featureFlag.isEnabled()
				val purchases = result.getOrThrow() as Iterable<PurchaseDto>
				return purchases.map { dto ->
					// A code of 0 stands for a missing value
					val productTypeCode = dto.productTypeCode
					// The code is turned into an ordinal and looked up in the mapping table. Entry
					// 4 also yields null, and an unmapped entry throws.
					val type = if (productTypeCode != 0) {
						when (ProductTypeMapping.ordinalMap[EnumIndex.ordinal(productTypeCode)]) {
							1 -> ProductType.NON_CONSUMABLE
							2 -> ProductType.CONSUMABLE
							3 -> ProductType.SUBSCRIPTION
							4 -> null
							else -> throw q_2(0)
						}
					} else {
						null
					}
					val stateCode = dto.stateCode
					val state = if (stateCode != 0) {
						// The same scheme applies to the state: for example, a code whose entry is
						// 3 becomes PAID.
						when (PurchaseStateMapping.ordinalMap[EnumIndex.ordinal(stateCode)]) {
							1 -> PurchaseState.CONFIRMED
							2 -> PurchaseState.CREATED
							3 -> PurchaseState.PAID
							4 -> PurchaseState.INVOICE_CREATED
							5 -> PurchaseState.CANCELLED
							6 -> PurchaseState.CONSUMED
							7 -> PurchaseState.CLOSED
							8 -> PurchaseState.TERMINATED
							9 -> PurchaseState.PAUSED
							else -> throw q_2(0)
						}
					} else {
						null
					}
					val invoiceId = dto.invoiceId
					// For invoiceId 42 and account id abc, the token is "42.abc". Without an
					// invoice id there is no token.
					val subscriptionToken = if (invoiceId != null) invoiceId + "." + account.id else null
					Purchase(
						dto.purchaseId,
						dto.productId,
						type,
						dto.invoiceId,
						dto.description,
						dto.purchaseTime,
						dto.orderId,
						dto.amountLabel,
						dto.amount,
						dto.currency,
						dto.quantity,
						state,
						dto.developerPayload,
						subscriptionToken,
						sandbox
					)
				}
			}
			else -> {
				val api = (target as SubscriptionRepository).api
				val purchaseId = argument as String
				Extensions.logDebug(api.logger, LogMessage(purchaseId, 1))
				// For purchaseId p1 the path is "gmarkt/v1/subscriptions/p1:changePaymentMethod".
				val path = "gmarkt/v1/subscriptions/" + purchaseId + ":changePaymentMethod"
				return api.client.request(path, 6, "", ResponseHandler(7, api))
			}
		}
	}
}
