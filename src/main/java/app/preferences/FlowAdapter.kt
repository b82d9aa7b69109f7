/*
 * Acts as one FlowCollector that a flow is collected into, changing each upstream value according
 * to an integer kind fixed at construction and passing the result to the wrapped downstream
 * collector. The kinds cover flattening a nested flow, dropping nulls, unwrapping a DataResult,
 * reading single DataStore preference values with fallbacks, building card and payment data, and
 * turning Compose sizes or layout constraints into Coil sizes. Each kind casts the value without
 * checking it, so it expects one specific upstream type, and a mismatch throws ClassCastException
 * out of emit. Some kinds emit nothing for certain inputs, so downstream can receive fewer values
 * than upstream sent.
 */
package app.preferences

import androidx.compose.ui.unit.Constraints
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import coil.size.Dimension
import coil.size.Size
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

/**
 * Maps each emitted value according to [kind] and forwards the result to [collector].
 */
class FlowAdapter(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Forwards every element of an inner flow straight to the downstream collector and suspends
     * until that flow completes. Kind 0 relies on this, so a nested flow that never completes
     * holds back all later outer values.
     */
    suspend fun collect(flow: Flow<*>) {
        flow.collect(collector)
    }

    /**
     * Runs once for each upstream value, and the branch chosen depends only on kind, never on the
     * value itself.
     */
    override suspend fun emit(value: Any?) {
        // Any kind without its own branch falls to the last branch and is treated as an Invoice.
        // This includes negative numbers and numbers above 26.
        when (kind) {
            0 -> collect(value as Flow<*>)
            // Nulls are dropped here, so downstream receives only non-null values.
            1 -> if (value != null) {
                collector.emit(value)
            }
            // Success unwraps to its value. Failure and ErrorResult rethrow their stored error,
            // which ends collection. Unset throws IllegalStateException, and any other subtype
            // throws UnknownResultException.
            2 ->
                when (val result = value as DataResult) {
                    is Failure -> throw result.error

                    is ErrorResult -> throw result.error

                    is Success -> collector.emit(result.value)
                    is Unset ->
                        throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )

                    else -> throw UnknownResultException(0)
                }

            // Kinds 3 to 16 each read one key from the Preferences snapshot. An absent key yields
            // the fallback after the elvis operator; for example, a missing currentVersion emits
            // 1.
            3 -> collector.emit(
                (value as Preferences)[intPreferencesKey("currentVersion")] ?: 1
            )

            4 -> collector.emit(
                (value as Preferences)[intPreferencesKey("inAppReviewDays")] ?: 1
            )

            5 -> collector.emit(
                (value as Preferences)[stringPreferencesKey("proPrice")]
                    ?: ""
            )

            // The stored string must be an ISO date, and a malformed one throws
            // DateTimeParseException out of emit. A missing key yields the current date on every
            // emission, so the value follows the calendar until a date is stored.
            6 -> {
                val string =
                    (value as Preferences)[stringPreferencesKey("startInAppReviewDate")]
                val invoke = if (string != null) {
                    LocalDate.parse(string, DateTimeFormatter.ISO_DATE)
                } else {
                    LocalDate.now()
                }
                collector.emit(invoke)
            }

            // A missing appTheme passes -1 to Subscription.fromId.
            7 -> collector.emit(
                Subscription.fromId(
                    (value as Preferences)[intPreferencesKey("appTheme")]
                        ?: -1
                )
            )

            8 -> collector.emit(
                (value as Preferences)[booleanPreferencesKey("defaultCategoriesFilledIn")]
                    ?: false
            )

            9 -> collector.emit(
                (value as Preferences)[booleanPreferencesKey("firstRun")] ?: true
            )

            10 -> collector.emit(
                (value as Preferences)[booleanPreferencesKey("freePremiumAvailable")]
                    ?: false
            )

            11 -> collector.emit(
                (value as Preferences)[booleanPreferencesKey("ruStoreUserPro")]
                    ?: false
            )

            12 -> collector.emit(
                (value as Preferences)[booleanPreferencesKey("userPro")] ?: false
            )

            13 -> collector.emit(
                (value as Preferences)[booleanPreferencesKey("userTryDarkTheme")]
                    ?: false
            )

            14 -> collector.emit(
                (value as Preferences)[booleanPreferencesKey("userTryGoal")] ?: false
            )

            15 -> collector.emit(
                (value as Preferences)[booleanPreferencesKey("userTryNote")] ?: false
            )

            16 -> collector.emit(
                (value as Preferences)[booleanPreferencesKey("userTryStep")] ?: false
            )

            // Every element must be a CardWithLoyalty. Its id, card entity, bank entity and
            // loyalty are copied into a CardItem, and the list order is kept.
            17 -> collector.emit(
                (value as List<*>).map { value ->
                    value as CardWithLoyalty

                    CardItem(
                        value.id,
                        value.cardEntity,
                        value.bankEntity,
                        value.loyalty,
                    )
                }
            )

            // Expects a Triple of card list, Invoice and CardWithLoyalty. It emits a Pair of
            // selection-tagged cards together with the same invoice.
            18 -> {
                val (first, second, third) = value as Triple<*, *, *>
                val cards = first as List<CardItem>
                val invoice = second as Invoice

                // With cards of ids 3 and 5 and a stored id of 5, the selection flags come out
                // false then true. When a stored id matches no card, no card is selected.
                val id = (third as CardWithLoyalty).id
                collector.emit(
                    Pair(
                        cards.map { card ->
                            // Without a stored id, a single card is selected by default
                            val selected =
                                if (id != null) card.id == id else cards.size == 1

                            CardPayVO(card, selected)
                        },
                        invoice
                    )
                )
            }

            19 -> {
                // Kinds 19, 21, 22 and 23 convert with false, while kind 20 and the fallback
                // branch convert with true.
                val valueN = value as Invoice
                collector.emit(valueN.toPaymentInfo(false))
            }

            20 -> {
                val value1 = value as Invoice
                collector.emit(value1.toPaymentInfo(true))
            }

            21 -> {
                val valueL = value as Invoice
                collector.emit(valueL.toPaymentInfo(false))
            }

            22 -> {
                val valueR = value as Invoice
                collector.emit(valueR.toPaymentInfo(false))
            }

            23 -> {
                val valueAl = value as Invoice
                collector.emit(valueAl.toPaymentInfo(false))
            }

            24 -> {
                val packedSize = value as androidx.compose.ui.geometry.Size
                // Unspecified maps to Size.ORIGINAL. Sides of at least 0.5 become rounded pixel
                // counts, so 100.4 by 49.6 gives Pixels(100) by Pixels(50). An infinite side
                // becomes Dimension.Undefined. A side below 0.5, or NaN, fails the comparison, so
                // nothing is emitted.
                val size =
                    if (packedSize == androidx.compose.ui.geometry.Size.Unspecified) {
                        Size.ORIGINAL
                    } else if (packedSize.width >= 0.5 && packedSize.height >= 0.5) {
                        val width =
                            if (packedSize.width.isInfinite() || packedSize.width.isNaN()) {
                                Dimension.Undefined
                            } else {
                                Dimension.Pixels(packedSize.width.roundToInt())
                            }

                        val height =
                            if (packedSize.height.isInfinite() || packedSize.height.isNaN()) {
                                Dimension.Undefined
                            } else {
                                Dimension.Pixels(packedSize.height.roundToInt())
                            }

                        Size(width, height)
                    } else {
                        null
                    }

                if (size != null) {
                    collector.emit(size)
                }
            }

            25 -> {
                val constraints = value as Constraints
                // Bounded sides take their maximum in pixels and unbounded sides become Undefined,
                // so maxWidth 1080 with unbounded height gives Size(Pixels(1080), Undefined).
                // Constraints that report isZero emit nothing.
                val size =
                    if (!constraints.isZero) {
                        val size2 =
                            if (constraints.hasBoundedWidth) {
                                val n = constraints.maxWidth
                                Dimension.Pixels(n)
                            } else {
                                Dimension.Undefined
                            }

                        val size4 =
                            if (constraints.hasBoundedHeight) {
                                val n = constraints.maxHeight
                                Dimension.Pixels(n)
                            } else {
                                Dimension.Undefined
                            }

                        Size(size2, size4)
                    } else {
                        null
                    }

                if (size != null) {
                    collector.emit(size)
                }
            }

            26 -> {
                // Only the first element of the Triple is read, and it must be an Invoice; the
                // other two elements are ignored.
                val (value1) = value as Triple<*, *, *>
                collector.emit(value1 as Invoice)
            }

            else -> {
                val value2 = value as Invoice
                collector.emit(value2.toPaymentInfo(true))
            }
        }
    }
}
