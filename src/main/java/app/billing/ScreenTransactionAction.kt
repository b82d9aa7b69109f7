/*
 * Sends a screen transaction to one of four screens chosen by an integer code, after letting the
 * mapper prepare the transaction.
 */
package app.billing

import app.details.DetailsScreen
import app.list.ListScreen
import app.navigation.ScreenTransaction
import app.start.StartScreen
import app.web.WebScreen

import android.os.Bundle

/**
 * Opens the screen picked by [screenType]; all but the details screen get an empty bundle when [args] is null.
 */
@Suppress("NAME_SHADOWING")
class ScreenTransactionAction(
    val navigator: CategoryMapper,
    val args: Bundle?,
    val screenType: Int
) : Function1<ScreenTransaction, Unit> {

    override operator fun invoke(transaction: ScreenTransaction) {
        // Codes 0, 1 and 2 open the start, details and list screens; any other value, such as 5 or
        // -1, falls through to the web screen.
        when (screenType) {
            1 -> {
                // Every branch hands the transaction to the mapper first, so preparation always
                // happens before open is called.
                navigator.prepareTransaction(transaction)
                transaction.open(args, DetailsScreen::class.java)
            }
            2 -> {
                navigator.prepareTransaction(transaction)
                val args = args ?: com.bumptech.glide.c_2.p()
                transaction.open(args, ListScreen::class.java)
            }
            0 -> {
                navigator.prepareTransaction(transaction)
                val args = args ?: com.bumptech.glide.c_2.p()
                transaction.open(args, StartScreen::class.java)
            }
            else -> {
                navigator.prepareTransaction(transaction)
                val args = args ?: com.bumptech.glide.c_2.p()
                transaction.open(args, WebScreen::class.java)
            }
        }
    }
}
