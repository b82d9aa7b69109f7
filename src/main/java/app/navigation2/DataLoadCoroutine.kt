/*
 * Suspends while reading the repository's dataStore.data through Da.E_2 with case 7 and Da.P_2.g,
 * then returns that result; scope is not read.
 */
package app.navigation2

import kotlinx.coroutines.CoroutineScope

import app.onboarding.OnboardingRepository

class DataLoadCoroutine(
    val repository: OnboardingRepository,
) {
    suspend fun invoke(scope: CoroutineScope): Any? {
        return Da.P_2.g(Da.E_2(repository.dataStore.data, 7))
    }
}
