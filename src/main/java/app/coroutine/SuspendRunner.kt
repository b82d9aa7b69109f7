package app.coroutine

/**
 * The caller always receives P7.e_2.a as the result.
 */
class SuspendRunner {
    // Completes without suspending.
    suspend fun runSuspend(): Any = P7.e_2.a
}
