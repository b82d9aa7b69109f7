/*
 * Discount levels that AppDataSource.getDiscountType can report.
 */
package com.draronex.cyvifen.domain.app

enum class DiscountType {
    NO_DISCOUNT, OFF_40, OFF_60
}
