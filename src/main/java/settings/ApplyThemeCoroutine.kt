/*
 * Applies a chosen theme number by setting the app-wide night mode, saving it in the onboarding
 * repository, marking it applied, then copying it into the settings UI state.
 */
package settings

import androidx.appcompat.app.AppCompatDelegate
import theme.ThemeMode

class ApplyThemeCoroutine(private val theme: Int, private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        // Any theme other than 1 or 2 follows the system setting (-1)
        AppCompatDelegate.setDefaultNightMode(when (theme) {
            1 -> 1
            2 -> 2
            else -> -1
        })
        val onboardingRepository = viewModel.onboardingRepository
        onboardingRepository.setThemeMode(ThemeMode.fromValue(theme))
        onboardingRepository.markThemeApplied()
        // The raw theme number is stored, not the mapped night mode.
        viewModel.updateUiState(viewModel.currentUiState().copy(theme = theme))
    }
}
