/*
 * Wraps the Play Billing client to sell one premium in-app item at full price or at one of two
 * discounted prices. setupBilling must run first: it builds the client and connects. On success it
 * reports the connection and queries details for the three SKUs, then caches them and turns them
 * into price callbacks. The purchase methods launch a billing flow only when that cache holds the
 * matching SKU, and results arrive in purchaseListener, which acknowledges and reports completed
 * purchases. checkPurchases and restorePurchases query owned items and report through Callback
 * whether a premium purchase exists.
 */
package com.draronex.cyvifen.presentation.billing

import android.app.Activity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.draronex.cyvifen.R

import timber.log.Timber

class BillingManager(private val activity:Activity, private val callback: Callback) {

    private val skuList = listOf(PRO_SKU, PRO_DISCOUNT_40_SKU, PRO_DISCOUNT_60_SKU,)
    /**
     * Assigned only in setupBilling, while every other public method reads it, so calling any of
     * them first throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Receives the outcome of each billing flow. OK with a list sends every purchase to
     * handlePurchase, ITEM_ALREADY_OWNED maps to onItemAlreadyOwn, and a user cancel is only
     * logged. Any other code, or OK with a null list, goes to onError.
     */
    private val purchaseListener = PurchasesUpdatedListener { result, purchases ->
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (result.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            callback.onItemAlreadyOwn()
        }
        else if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Timber.i("User canceled purchase. Request code: ${result.responseCode}")
        }
        else {
            callback.onError("Purchase error. Request code: ${result.responseCode}")
        }
    }
    /**
     * Stays null until loadAllSKUs gets an OK reply, and while it is null purchase requests are
     * dropped without any callback.
     */
    private var skuDetails: List<SkuDetails>? = null

    fun setupBilling() {
        billingClient = BillingClient.newBuilder(activity)
            .setListener(purchaseListener)
            .enablePendingPurchases()
            .build()

        // The connection is asynchronous. A non-OK setup result reports nothing and leaves the SKU
        // details unloaded, and a disconnect is only logged.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    callback.onConnected()
                    // Prices are requested only after a successful connection, because loadAllSKUs
                    // needs the client to be ready.
                    loadAllSKUs()
                }
            }
            override fun onBillingServiceDisconnected() {
                Timber.e("Billing service disconnected")
            }
        })
    }

    fun purchasePremium() {
        purchase(PRO_SKU)
    }

    fun purchasePremiumDiscount40() {
        purchase(PRO_DISCOUNT_40_SKU)
    }

    fun purchasePremiumDiscount60() {
        purchase(PRO_DISCOUNT_60_SKU)
    }

    /**
     * Does nothing if the client is not ready or the SKU has no cached details, for example before
     * loadAllSKUs has returned, and no callback reports either case.
     */
    private fun purchase(sku: String) {
        if (billingClient.isReady) {
            val skuDetails = skuDetails?.firstOrNull { it.sku == sku }
            if (skuDetails != null) {
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build()

                billingClient.launchBillingFlow(activity, billingFlowParams)
            }
        }
    }

    //report onPurchaseNotConfirmed when no premium purchase is owned
    fun checkPurchases() {
        // If the client is not ready the check is skipped, and a non-OK query result is also
        // ignored, so neither case fires a callback.
        if (billingClient.isReady) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    when {
                        // Counts only a premium SKU in PURCHASED state, so a pending purchase
                        // leads to onPurchaseNotConfirmed.
                        purchases.find { it.skus.any { sku -> sku == PRO_SKU || sku == PRO_DISCOUNT_40_SKU || sku == PRO_DISCOUNT_60_SKU } && it.purchaseState == Purchase.PurchaseState.PURCHASED } != null -> {}
                        else -> callback.onPurchaseNotConfirmed()
                    }

                }
            }
        }
    }

    //receive notification if purchase is already exist
    fun restorePurchases() {
        if (billingClient.isReady) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    when {
                        // An empty list and a list without a completed premium purchase are
                        // handled the same way: not confirmed is reported first, then the
                        // not-found error.
                        purchases.isEmpty() -> {
                            callback.onPurchaseNotConfirmed()
                            callback.onError(activity.getString(R.string.billing_error_purchases_not_found))
                        }
                        // A premium item still in PENDING state does not match here and falls
                        // through to the else branch.
                        purchases.find { it.skus.any { sku -> sku == PRO_SKU || sku == PRO_DISCOUNT_40_SKU || sku == PRO_DISCOUNT_60_SKU } && it.purchaseState == Purchase.PurchaseState.PURCHASED } != null ->  callback.onItemAlreadyOwn()
                        else -> {
                            callback.onPurchaseNotConfirmed()
                            callback.onError(activity.getString(R.string.billing_error_purchases_not_found))
                        }
                    }
                } else {
                    callback.onError("Error with response code ${result.responseCode}")
                }
            }
        } else {
            callback.onError("Billing client is not ready")
        }
    }

    /**
     * All three SKUs are requested in a single query as INAPP products.
     */
    private fun loadAllSKUs() {
        if (billingClient.isReady) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)
                .build()

            // Replaces the whole cache and then publishes prices, while a failed query leaves any
            // earlier cache as it was.
            billingClient.querySkuDetailsAsync(params) { billingResult, skuDetails ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetails != null) {
                    this.skuDetails = skuDetails
                    handlePrices()
                }
            }
        }
    }

    /**
     * Routes each cached detail by its SKU to its own price callback. Any other SKU is ignored,
     * and a SKU missing from the reply gets no callback.
     */
    private fun handlePrices() {
        skuDetails?.forEach {
            when(it.sku){
                PRO_SKU -> callback.onPremiumPriceLoaded(it.price)
                PRO_DISCOUNT_40_SKU -> callback.onPremiumDiscount40PriceLoaded(it.price)
                PRO_DISCOUNT_60_SKU -> callback.onPremiumDiscount60PriceLoaded(it.price)
            }
        }
    }


    /**
     * Pending purchases are ignored here, and only PURCHASED ones are acknowledged and reported.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                acknowledgePurchase(purchase.purchaseToken)
            }
            // Success is reported at once, without waiting for the acknowledgement to finish.
            callback.onPurchaseSuccessful(purchase.skus)
        }
    }

    private fun acknowledgePurchase(token: String) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(token)
            .build()

        // The acknowledgement result is discarded by this empty listener.
        billingClient.acknowledgePurchase(params) {}
    }
    companion object {
        /**
         * These IDs drive the details query, purchase routing, price routing and the ownership
         * checks.
         */
        const val PRO_SKU = "pro"
        const val PRO_DISCOUNT_40_SKU = "pro_discount_40"
        const val PRO_DISCOUNT_60_SKU = "pro_discount_60"
    }

    /**
     * Receives every billing outcome, and restorePurchases may call onPurchaseNotConfirmed and
     * onError one after the other for a single query result.
     */
    interface Callback {
        fun onConnected()
        fun onDisconnected()
        fun onPremiumPriceLoaded(price: String)
        fun onPremiumDiscount60PriceLoaded(price: String)
        fun onPremiumDiscount40PriceLoaded(price: String)
        fun onPurchaseNotConfirmed()
        fun onError(message: String)
        fun onPurchaseSuccessful(skus: List<String>)
        fun onItemAlreadyOwn()
    }
}
