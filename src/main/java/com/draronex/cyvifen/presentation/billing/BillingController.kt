/*
 * Operations for buying the premium item at full or discounted price, and for restoring purchases.
 */
package com.draronex.cyvifen.presentation.billing

interface BillingController {
    fun purchasePremium()
    fun purchasePremiumDiscount40()
    fun purchasePremiumDiscount60()
    fun restorePurchases()
}
