/*
 * Fetches products for a list of IDs through ProductsNetworkClient and returns the outcome as a
 * Kotlin Result, logging the request first. Every outcome, success or failure, passes through
 * ResultInspector before it is returned.
 */
package app.products

import errors.ApiException
import lambdas.MessageLambda
import log.Logger
import logging.LoggerFactory
import network.ProductsNetworkClient
import results.ResultInspector
import util.LogUtils

class ProductsRepository(
    @JvmField val productsClient: ProductsNetworkClient,
    loggerFactory: LoggerFactory
) {

    @JvmField
    val resultCache: Logger = Logger()

    suspend fun fetchProducts(productIds: List<String>): Result<Any> {
        LogUtils.log(resultCache, MessageLambda(5, productIds))

        val result = try {
            val requestResult = productsClient.getProducts(productIds)
            val products = requestResult.data
            // A zero code with a payload counts as success; anything else becomes an error.
            if (requestResult.code == 0 && products != null) {
                Result.success(products)
            } else {
                // Thrown inside the try so that the catch below wraps it as a failure, together
                // with any exception from the network call itself.
                throw ApiException(
                    requestResult.status,
                    requestResult.code,
                    requestResult.message,
                    requestResult.details
                )
            }
        } catch (t: Throwable) {
            Result.failure(t)
        }
        ResultInspector.inspect(result)
        return result
    }
}
