package com.draronex.cyvifen.presentation.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draronex.cyvifen.MainDirections
import com.draronex.cyvifen.base.BaseFragment
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.databinding.FragmentOnboardingBinding
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.ClickSkipOnOnboarding
import com.draronex.cyvifen.presentation.analytics.OnboardingCompleted
import com.draronex.cyvifen.presentation.analytics.OnboardingStarted
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

/**
 * Shown by the main screen until the user starts or skips; both end it for good.
 */
class OnboardingFragment : BaseFragment() {

    private var _binding: FragmentOnboardingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!

    private val settings: SettingsDataStore by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent once per showing: a fragment restored from saved state is the same showing.
        if (savedInstanceState == null) {
            Analytics.sendEvent(OnboardingStarted())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        binding.btnStart.setOnClickListener {
            Analytics.sendEvent(OnboardingCompleted())
            finishOnboarding()
        }
        binding.btnSkip.setOnClickListener {
            Analytics.sendEvent(ClickSkipOnOnboarding())
            finishOnboarding()
        }
    }

    private fun finishOnboarding() {
        // Stored before navigating: the main screen reads the flag in onCreate and would send the
        // user back here if it were still false.
        runBlocking { settings.setOnboardingShown(true) }
        navController.navigate(MainDirections.actionGlobalMainFragment())
    }
}
