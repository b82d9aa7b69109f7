/*
 * Shows the settings screen as a RecyclerView of delegate-rendered rows. onViewCreated sets up the
 * toolbar, builds the adapter with its four delegates, and then observes the view model. The view
 * model's item list drives adapter diffs, and its error events are shown to the user. Clicks on
 * the restore-purchases row and the theme row send analytics. They then start a purchase restore
 * through the host activity or open a theme picker dialog.
 */
package com.draronex.cyvifen.presentation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.BaseFragment
import com.draronex.cyvifen.base.event.EventObserver
import com.draronex.cyvifen.databinding.FragmentMenuBinding
import com.draronex.cyvifen.domain.app.Theme
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.ClickRestorePurchasesOnSettings
import com.draronex.cyvifen.presentation.analytics.ClickThemeOnSettings
import com.draronex.cyvifen.presentation.analytics.ThemeChanged
import com.draronex.cyvifen.presentation.billing.BillingController
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment() {

	private val viewModel by viewModel<SettingsViewModel>()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentMenuBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupToolbar()
		setupViews()
		// The observer set up here reads the lateinit adapter, which setupViews has already
		// assigned.
		setupViewModel()
	}

	private fun setupToolbar() {
		setSupportActionBar()
		setHasOptionsMenu(true)
		setToolbarTitle("")
		setHomeAsUpEnabled(true)
	}

	private var _binding: FragmentMenuBinding? = null
	/**
	 * The binding is non-null only between onCreateView and onDestroyView, and reading it outside
	 * that window throws.
	 */
	private val binding get() = _binding!!

	override fun onDestroyView() {
		super.onDestroyView()
		// The adapter is detached while the binding is still set, because after the next line this
		// getter would throw.
		binding.rvItems.adapter = null
		_binding = null
	}

	private lateinit var adapter: SettingsAdapter

	private fun setupViews() {
		adapter = SettingsAdapter().apply {
			delegatesManager.addDelegate(GroupTitleDelegate(requireContext()))
			delegatesManager.addDelegate(
				TitleDelegate(
					requireContext(),
					object : TitleDelegate.OnClickListener {
						override fun onItemClick(item: TitleDelegate.Item, id: TitleId) {
							when(id) {
								// A restore happens only when the host activity implements
								// BillingController; otherwise the cast yields null and nothing is
								// called.
								TitleId.PRO_RESTORE_PURCHASES -> {
									Analytics.sendEvent(ClickRestorePurchasesOnSettings())
									(activity as? BillingController)?.restorePurchases()
								}
								else -> {}
							}
						}
					}
				)
			)

			delegatesManager.addDelegate(TitleChevronDelegate(
				requireContext(),
				object : TitleChevronDelegate.OnClickListener {
					override fun onItemClick(item: TitleChevronDelegate.Item, id: TitleChevronId) {
						TODO("Not yet implemented")
					}
				}
			))

			delegatesManager.addDelegate(TitleDescDelegate(requireContext(), object: TitleDescDelegate.OnClickListener {
				override fun onItemClick(item: TitleDescDelegate.Item, id: TitleDescId) {
					when (item.id) {
						TitleDescId.APP_THEME -> {
							Analytics.sendEvent(ClickThemeOnSettings())
							showThemeDialog()
						}
						else -> {}
					}
				}
			}))
		}
		binding.rvItems.adapter = adapter
	}

	private fun setupViewModel() {
		viewModel.itemsLiveData.observe(viewLifecycleOwner) {
			adapter.notifyChanges(it)
		}
		viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
			showError(it)
		})
	}

	private fun showThemeDialog() {
		// Tapping an entry passes its index in settings_themes to Theme.parse. The chosen theme is
		// saved through the view model before the night mode is applied app-wide.
		AlertDialog.Builder(requireContext())
			.setTitle(R.string.settings_theme)
			.setItems(R.array.settings_themes) { _, idx ->
				Theme.parse(idx).let { theme ->
					viewModel.setTheme(theme)
					// LIGHT maps to MODE_NIGHT_NO. DARK maps to MODE_NIGHT_YES and also records
					// that the user tried the dark theme. Any other theme follows the system
					// setting.
					when (theme) {
						Theme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
						Theme.DARK -> AppCompatDelegate.MODE_NIGHT_YES.also {
							viewModel.setUserTryDarkTheme()
						}
						else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
					}.let(AppCompatDelegate::setDefaultNightMode)
					Analytics.sendEvent(ThemeChanged())
				}
			}
			.create().show()
	}
}
