/*
 * Use case that forwards to AppDataSource.getDiscountType with no extra logic, so its result and
 * any exception pass straight through.
 */
package com.draronex.cyvifen.domain.app

import com.draronex.cyvifen.domain.OutputUseCase

class GetDiscountType(private val appDataSource: AppDataSource) : OutputUseCase<DiscountType> {
    override suspend fun execute(): DiscountType {
        return appDataSource.getDiscountType()
    }
}
