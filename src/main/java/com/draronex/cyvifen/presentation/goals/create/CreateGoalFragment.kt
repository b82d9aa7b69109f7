/*
 * Hosts the goal-creation screen as three tabs (goal, steps, notes) in a ViewPager2, with the
 * draft held in the activity-scoped GoalSharedViewModel. On Save, the draft's goal, steps and
 * notes are passed to CreateGoalViewModel.createGoal. When a goal is created, it is posted to
 * MainSharedViewModel and the screen pops. Add and click requests for steps and notes arrive as
 * flows on the shared model and are turned into navigation actions here. Back and Up both ask for
 * confirmation whenever the shared model reports dataChanged.
 */
package com.draronex.cyvifen.presentation.goals.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.BaseFragment
import com.draronex.cyvifen.base.event.EventObserver
import com.draronex.cyvifen.databinding.FragmentGoalTabsBinding
import com.draronex.cyvifen.presentation.goals.GoalSharedViewModel
import com.draronex.cyvifen.presentation.goals.create.goal.GoalFragment
import com.draronex.cyvifen.presentation.main.MainSharedViewModel
import com.draronex.cyvifen.presentation.notes.NotesFragment
import com.draronex.cyvifen.presentation.steps.StepsFragment

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateGoalFragment : BaseFragment() {

    private var _binding: FragmentGoalTabsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: FragmentGoalTabsBinding get() = _binding!!

    private lateinit var adapter: TabsAdapter
    private val viewModel by viewModel<CreateGoalViewModel>()
    /**
     * Owned by the activity, so this is the same instance any other fragment of the activity gets
     * with the same owner, and it outlives this fragment.
     */
    private val goalSharedViewModel by sharedViewModel<GoalSharedViewModel>(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    private val mainSharedViewModel by sharedViewModel<MainSharedViewModel>(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated so the shared state is reset only on a fresh
        // start and the collectors are not relaunched each time the view is recreated.
        // Cleared before the collectors start so data left over from an earlier goal does not show
        // up in the new one; kept when the fragment is recreated so edits in progress survive.
        if (savedInstanceState == null) goalSharedViewModel.reset()
        setupSharedViewModel()

        // Bound to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed; registering in onCreate adds it once rather than on every view
        // recreation.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (goalSharedViewModel.dataChanged) {
                    showSaveChangesDialog()
                } else {
                    // Disabled before popping so this callback stops intercepting back presses
                    // while the fragment is leaving.
                    isEnabled = false
                    navController.popBackStack()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentGoalTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupViews()
        setupViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save -> {
                // Save takes the current draft as it stands. The result comes back asynchronously
                // through onGoalCreatedLiveData, or errorLiveData on failure.
                viewModel.createGoal(
                    goalSharedViewModel.goal,
                    goalSharedViewModel.getStepsParams().steps,
                    goalSharedViewModel.getNotesParams().notes
                )
                true
            }
            // The toolbar Up arrow uses the same rule as the back callback: confirm only when the
            // draft has changed.
            android.R.id.home -> {
                if (goalSharedViewModel.dataChanged) {
                    showSaveChangesDialog()
                } else {
                    navController.popBackStack()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar()
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
        setHomeAsUpEnabled(true)
        setToolbarTitle("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive while the fragment
        // instance remains.
        _binding = null
    }

    private fun setupViews() {
        adapter = TabsAdapter(this@CreateGoalFragment)
        binding.viewPager.adapter = adapter
        // Titles follow TabsAdapter's position order: 0 is goal, 1 is steps, and every other
        // position is labelled as notes.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.goal_tab_goal)
                1 -> getString(R.string.goal_tab_steps)
                else -> getString(R.string.goal_tab_notes)
            }
        }.attach()
    }

    private fun setupViewModel() {
        // Observing with viewLifecycleOwner removes these observers with the view, so recreating
        // the view re-adds them without duplicates.
        viewModel.onGoalCreatedLiveData.observe(viewLifecycleOwner) { goal ->
            lifecycleScope.launch { mainSharedViewModel.postOnGoalCreated(goal) }
            // The coroutine launched above is started before this pop, so posting and leaving the
            // screen happen from the same callback.
            navController.popBackStack()
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { showOrHideLoading(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver { showError(it) })
    }

    private fun setupSharedViewModel() {
        // launchWhenStarted suspends each collector while the fragment is below STARTED.
        // Navigation is therefore only issued while the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            goalSharedViewModel.onAddStepClickedFlow.collect { params ->
                navController.navigate(
                    CreateGoalFragmentDirections.actionCreateGoalFragmentToCreateStepFragment(
                        params.goalId,
                        params.order
                    )
                )
            }
        }
        lifecycleScope.launchWhenStarted {
            goalSharedViewModel.onStepClickedFlow.collect { step ->
                navController.navigate(
                    CreateGoalFragmentDirections.actionCreateGoalFragmentToEditStepFragment(step)
                )
            }
        }
        lifecycleScope.launchWhenStarted {
            goalSharedViewModel.onAddNoteClickedFlow.collect { goalId ->
                navController.navigate(
                    CreateGoalFragmentDirections.actionCreateGoalFragmentToCreateNoteFragment(goalId)
                )
            }
        }
        lifecycleScope.launchWhenStarted {
            goalSharedViewModel.onNoteClickedFlow.collect { note ->
                navController.navigate(
                    CreateGoalFragmentDirections.actionCreateGoalFragmentToEditNoteFragment(note)
                )
            }
        }
    }

    /**
     * Cancel just dismisses the dialog and leaves the draft in place. Discard pops without saving;
     * the draft stays in the activity-scoped model until the next fresh start resets it.
     */
    private fun showSaveChangesDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.goal_dialog_title_discard))
            .setMessage(getString(R.string.goal_dialog_message_unsaved_changes))
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.discard) { _, _ ->
                navController.popBackStack()
            }
            .create()
            .show()
    }

    /**
     * FragmentStateAdapter creates tab fragments on demand and may recreate them from saved state.
     * createFragment must therefore return a new instance each time, and its position order must
     * match the tab titles.
     */
    class TabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount() = 3
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> GoalFragment()
            // The steps and notes tabs receive the same goalId value, since no goal id exists
            // before the goal is saved.
            1 -> StepsFragment().apply { arguments = bundleOf("goalId" to 0L) }
            else -> NotesFragment().apply {
                arguments = bundleOf(
                    "goalId" to 0L,
                    "createdDate" to LocalDate.now().format(DateTimeFormatter.ISO_DATE)
                )
            }
        }
    }
}
