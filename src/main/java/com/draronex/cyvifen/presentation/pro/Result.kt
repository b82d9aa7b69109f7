/*
 * Holds the data for one pro-screen render; discountPrice defaults to empty when there is no
 * discount.
 */
package com.draronex.cyvifen.presentation.pro

import com.draronex.cyvifen.domain.app.DiscountType

class Result(
    val discountType: DiscountType,
    val price: String,
    val discountPrice: String = ""
)
