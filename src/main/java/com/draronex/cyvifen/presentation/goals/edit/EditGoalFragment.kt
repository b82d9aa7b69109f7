/*
 * Runs the goal editing screen as a three-tab pager (goal, steps, notes) whose pages share an
 * activity-scoped GoalSharedViewModel, while EditGoalViewModel saves, completes, resumes and
 * deletes the goal. Clicks raised inside the pages arrive as flows on the shared view model, are
 * collected here, and become either view-model calls or navigation to step, note or pro screens.
 * Results come back as LiveData, and each success is forwarded to MainSharedViewModel before the
 * screen pops itself. Leaving with unsaved changes, by back press or the up button, first asks for
 * confirmation to discard.
 */
package com.draronex.cyvifen.presentation.goals.edit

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
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.BaseFragment
import com.draronex.cyvifen.base.event.EventObserver
import com.draronex.cyvifen.databinding.FragmentGoalTabsBinding
import com.draronex.cyvifen.domain.goals.Goal
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.ClickCompleteOnGoal
import com.draronex.cyvifen.presentation.analytics.ClickResumeOnGoal
import com.draronex.cyvifen.presentation.analytics.ResumeGoalNotAvailable
import com.draronex.cyvifen.presentation.goals.GoalSharedViewModel
import com.draronex.cyvifen.presentation.goals.edit.goal.GoalFragment
import com.draronex.cyvifen.presentation.main.MainSharedViewModel
import com.draronex.cyvifen.presentation.notes.NotesFragment
import com.draronex.cyvifen.presentation.steps.StepsFragment

import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditGoalFragment : BaseFragment() {

    //region properties
    private val args by navArgs<EditGoalFragmentArgs>()

    /**
     * Scoped to this fragment, so it holds only the outcome of the save, complete, resume and
     * delete requests made from this screen.
     */
    internal val viewModel: EditGoalViewModel by viewModel()
    /**
     * Activity-scoped, so the tab pages and this host see one instance holding the edited goal and
     * its pending step and note changes.
     */
    internal val goalSharedViewModel: GoalSharedViewModel by sharedViewModel()
    internal val mainSharedViewModel: MainSharedViewModel by sharedViewModel()

    /**
     * Assigned in setupViews, and a new adapter is built each time the view is created.
     */
    private lateinit var adapter: TabsAdapter
    private var _binding: FragmentGoalTabsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    //endregion

    //region FragmentLifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared state is reset to this goal unless it already holds this goal's edits from
        // before a recreation. This runs in onCreate, not onViewCreated, so the click collectors
        // are registered once per fragment instance rather than each time the view is recreated.
        if (savedInstanceState == null || goalSharedViewModel.goal.id != args.goal.id) {
            goalSharedViewModel.reset(args.goal)
        }
        setupSharedViewModel()
        // Passing this fragment as the owner means the callback intercepts back presses only while
        // the fragment is started, and it is dropped when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (goalSharedViewModel.dataChanged) {
                        showSaveChangesDialog()
                    } else {
                        // Turning the callback off lets later back presses reach the dispatcher's
                        // other handlers instead of landing here again.
                        isEnabled = false
                        navController.popBackStack()
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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

    /**
     * Up behaves like the back callback, and save sends the shared goal with the step and note
     * parameters gathered by the pages; both branches return true to consume the click.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            if (goalSharedViewModel.dataChanged) {
                showSaveChangesDialog()
            } else {
                navController.popBackStack()
            }
            true
        }
        R.id.save -> {
            viewModel.updateGoal(
                goal = goalSharedViewModel.goal,
                stepsParams = goalSharedViewModel.getStepsParams(),
                notesParams = goalSharedViewModel.getNotesParams()
            )
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar()
        // Without this call the framework never invokes onCreateOptionsMenu, so the save action
        // would not appear.
        setHasOptionsMenu(true)
        setHomeAsUpEnabled(true)
        setToolbarTitle("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    //endregion

    //region private
    private fun setupViews() {
        // The pages get the goal from the navigation argument, not from the shared view model, so
        // step and note pages are keyed by the original id and created date.
        adapter = TabsAdapter(this, args.goal)
        binding.viewPager.adapter = adapter
        // Labels map 0 to goal, 1 to steps and any other position to notes, which must stay in
        // step with the order in TabsAdapter.createFragment.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.goal_tab_goal)
                1 -> getString(R.string.goal_tab_steps)
                else -> getString(R.string.goal_tab_notes)
            }
        }.attach()
    }

    private fun setupViewModel() = with(viewModel) {
        // Each success is handed to MainSharedViewModel so other screens can react, and this
        // screen is then popped without waiting for the next step.
        onGoalUpdatedLiveData.observe(viewLifecycleOwner) { goal ->
            lifecycleScope.launch {
                mainSharedViewModel.postOnGoalUpdated(goal)
            }
            navController.popBackStack()
        }

        onGoalCompletedLiveData.observe(viewLifecycleOwner) { goal ->
            lifecycleScope.launch {
                mainSharedViewModel.postOnGoalCompleted(goal)
            }
            navController.popBackStack()
        }

        onGoalDeletedLiveData.observe(viewLifecycleOwner) { goalId ->
            lifecycleScope.launch {
                mainSharedViewModel.postOnGoalDeleted(goalId)
            }
            navController.popBackStack()
        }

        loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            showOrHideLoading(isLoading)
        }

        // Errors arrive wrapped for EventObserver, which passes each one to showError.
        errorLiveData.observe(viewLifecycleOwner, EventObserver(::showError))
    }

    private fun setupSharedViewModel() = goalSharedViewModel.run {
        // launchWhenStarted pauses collection while the fragment is below STARTED, so clicks are
        // not acted on, and navigation is not attempted, while the screen is stopped.
        lifecycleScope.launchWhenStarted {
            onCompleteClickFlow.collect {
                Analytics.sendEvent(ClickCompleteOnGoal())
                // The emitted value goes along with the current shared goal, so completion uses
                // any unsaved edits rather than the navigation argument.
                viewModel.completeGoal(goalSharedViewModel.goal, it)
            }
        }
        lifecycleScope.launchWhenStarted {
            onResumeClickFlow.collect {
                // Resuming is limited to pro users; everyone else logs a separate analytics event
                // and is sent to the pro screen instead.
                if (viewModel.isUserPro()) {
                    Analytics.sendEvent(ClickResumeOnGoal())
                    viewModel.resumeGoal(goalSharedViewModel.goal)
                } else {
                    Analytics.sendEvent(ResumeGoalNotAvailable())
                    navController.navigate(R.id.action_global_proFragment)
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            onDeleteClickFlow.collect {
                viewModel.deleteGoal(goalSharedViewModel.goal)
            }
        }
        lifecycleScope.launchWhenStarted {
            // The emitted value supplies the goal id and the order position for the new step.
            onAddStepClickedFlow.collect {
                navController.navigate(
                    EditGoalFragmentDirections.actionEditGoalFragmentToCreateStepFragment(
                        it.goalId,
                        it.order
                    )
                )
            }
        }
        lifecycleScope.launchWhenStarted {
            onStepClickedFlow.collect {
                navController.navigate(
                    EditGoalFragmentDirections.actionEditGoalFragmentToEditStepFragment(
                        it
                    )
                )
            }
        }
        lifecycleScope.launchWhenStarted {
            onAddNoteClickedFlow.collect {
                navController.navigate(
                    EditGoalFragmentDirections.actionEditGoalFragmentToCreateNoteFragment(
                        it
                    )
                )
            }
        }
        lifecycleScope.launchWhenStarted {
            onNoteClickedFlow.collect {
                navController.navigate(
                    EditGoalFragmentDirections.actionEditGoalFragmentToEditNoteFragment(
                        it
                    )
                )
            }
        }
    }

    /**
     * Cancel just closes the dialog, while discard pops without saving; the edits stay in the
     * shared view model until onCreate resets it for another goal.
     */
    private fun showSaveChangesDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.goal_dialog_title_discard))
            .setMessage(getString(R.string.goal_dialog_message_unsaved_changes))
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.discard) { _, _ ->
                navController.popBackStack()
            }.create().show()
    }
    //endregion

    class TabsAdapter(fragment: Fragment, val goal: Goal) :
        FragmentStateAdapter(fragment) {

        /**
         * A fixed three pages, matching the three tab labels set up in setupViews.
         */
        override fun getItemCount() = 3

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> GoalFragment()
            // Arguments go in under string keys, so the page must read "goalId" with the same
            // spelling.
            1 -> StepsFragment().apply {
                arguments = bundleOf("goalId" to goal.id)
            }
            else -> NotesFragment().apply {
                arguments = bundleOf(
                    "goalId" to goal.id,
                    "createdDate" to goal.createdDate.format(DateTimeFormatter.ISO_DATE)
                )
            }
        }
    }
}
