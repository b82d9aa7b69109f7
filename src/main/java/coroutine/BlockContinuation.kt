/*
 * Wraps a purchase block so it can be run later from a coroutine.
 */
package coroutine

import billing.purchase.PurchaseLambda

class BlockContinuation(
    private val block: PurchaseLambda
) {

    /**
     * Returns whatever the wrapped block returns.
     */
    suspend fun run(): Any? {
        return block.invoke()
    }
}
