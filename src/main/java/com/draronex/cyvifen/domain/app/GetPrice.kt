/*
 * Use case that returns the price string exactly as AppDataSource.getPrice supplies it, with no
 * formatting.
 */
package com.draronex.cyvifen.domain.app

import com.draronex.cyvifen.domain.OutputUseCase

class GetPrice(private val appDataSource: AppDataSource) : OutputUseCase<String> {
    override suspend fun execute(): String {
        return appDataSource.getPrice()
    }
}
