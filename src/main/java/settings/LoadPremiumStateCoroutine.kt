package settings

import kotlinx.coroutines.flow.first

class LoadPremiumStateCoroutine(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        // Load the saved theme
        val onboardingRepository = viewModel.onboardingRepository
        // first() takes one emission and stops, so later theme changes don't reach this state.
        val themeMode = onboardingRepository.themeMode.first()
        // Premium if either check succeeds; the second one only runs when the first fails
        val isPremium = onboardingRepository.hasPremiumPurchase() || onboardingRepository.hasPremiumSubscription()

        // Theme and premium flag are written together in one copy.
        viewModel.updateUiState(
            viewModel.currentUiState().copy(
                theme = themeMode.value,
                isUserPremium = isPremium
            )
        )
    }
}
