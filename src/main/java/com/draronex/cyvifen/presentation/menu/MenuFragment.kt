/*
 * Shows the app menu as a list and navigates to the chosen screen. MenuViewModel builds the items,
 * and this fragment observes them and replaces the adapter's contents with each list it receives.
 * The adapter draws spacers with Divider24Delegate and rows with MenuDelegate. A row click sends
 * an analytics event and then navigates by action ID. onViewCreated has to create the adapter
 * before it starts observing, because the observer writes into that adapter.
 */
package com.draronex.cyvifen.presentation.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.BaseFragment
import com.draronex.cyvifen.base.event.EventObserver
import com.draronex.cyvifen.databinding.FragmentMenuBinding
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.ClickAboutOnMenu
import com.draronex.cyvifen.presentation.analytics.ClickProOnMenu
import com.draronex.cyvifen.presentation.analytics.ClickProfileOnMenu
import com.draronex.cyvifen.presentation.analytics.ClickSettingsOnMenu
import com.draronex.cyvifen.presentation.base.delegates.Divider24Delegate
import org.koin.androidx.viewmodel.ext.android.viewModel

class MenuFragment : BaseFragment() {

    private var _binding: FragmentMenuBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModel<MenuViewModel>()

    /**
     * setupViews sets this, and setupViewModel's observer uses it, so setupViews must run first.
     */
    private lateinit var adapter: MenuAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
        setupViewModel()
    }

    private fun setupToolbar() {
        setSupportActionBar()
        // Requests options-menu callbacks, which the enabled home-as-up button relies on.
        setHasOptionsMenu(true)
        setToolbarTitle("")
        setHomeAsUpEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter before the binding is dropped, because the adapter field outlives
        // the view and would otherwise stay attached to the destroyed RecyclerView.
        binding.rvItems.adapter = null
        _binding = null
    }

    private fun setupViews() {
        adapter = MenuAdapter().apply {
            delegatesManager
                .addDelegate(Divider24Delegate(requireContext()))
                .addDelegate(
                    MenuDelegate(requireContext(),
                        object : MenuDelegate.OnClickListener {
                            override fun onItemClick(item: MenuDelegate.Item) {
                                // Each of the four MenuType values has its own branch. PRO_VERSION
                                // uses a global action, while the others use actions that start
                                // from this menu.
                                when (item.type) {
                                    MenuType.PROFILE -> {
                                        Analytics.sendEvent(ClickProfileOnMenu())
                                        navController.navigate(R.id.action_menuFragment_to_profileFragment)
                                    }
                                    MenuType.PRO_VERSION -> {
                                        Analytics.sendEvent(ClickProOnMenu())
                                        navController.navigate(R.id.action_global_proFragment)
                                    }
                                    MenuType.SETTINGS -> {
                                        Analytics.sendEvent(ClickSettingsOnMenu())
                                        navController.navigate(R.id.action_menuFragment_to_settingsFragment)
                                    }
                                    MenuType.ABOUT -> {
                                        Analytics.sendEvent(ClickAboutOnMenu())
                                        navController.navigate(R.id.action_menuFragment_to_aboutFragment)
                                    }
                                }
                            }
                        }
                    )
                )
        }
        binding.rvItems.adapter = adapter
    }

    private fun setupViewModel() {
        // The observer is tied to viewLifecycleOwner, so it goes away with the view. When the view
        // is recreated, LiveData delivers the last list again, and clearing before adding stops
        // rows from being duplicated.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            adapter.clear()
            adapter.add(items)
        }
        // The message can be null because it comes from Throwable.message.
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver { message ->
            showError(message)
        })
    }
}
