/*
 * Fetches data for a string key. It first logs a message for its own cache, then runs a
 * PurchaseLambda for this loader on the loader coroutine context and returns that call's Result.
 */
package loader

import cache.LoaderCache
import client.ClientFactory
import config.LoaderConfig
import app.coroutines.LogMessage
import dispatch.CoroutineContexts
import execution.ContextRunner
import billing.purchase.PurchaseLambda
import remote.RemoteSource

internal class CachedLoader(
    val remoteSource: RemoteSource,
    config: LoaderConfig,
) {
    val cache = LoaderCache()

    suspend fun fetchData(s: String): Result<Any?> {
        ClientFactory.log(cache, LogMessage(s, 9))
        return ContextRunner.execute(PurchaseLambda(this, s, null, 4), CoroutineContexts.loader)
    }
}
