/*
 * Runs the main screen: a RecyclerView list of title, header, stories, add-goal, active and
 * completed goal items, where taps log an analytics event and then navigate or call MainViewModel.
 * onCreate reads the onboarding flag synchronously and may redirect to onboarding. It then starts
 * collectors on the activity-scoped MainSharedViewModel, whose flows carry user, goal and story
 * changes made on other screens into MainViewModel. onViewCreated builds the adapter, observes
 * MainViewModel's LiveData and then calls checkFirstRun, whose event triggers one-time first-run
 * setup.
 */
package com.draronex.cyvifen.presentation.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.play.core.review.ReviewManagerFactory
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.BaseFragment
import com.draronex.cyvifen.base.event.EventObserver
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.databinding.FragmentMainBinding
import com.draronex.cyvifen.domain.stories.Story
import com.draronex.cyvifen.presentation.analytics.AddGoalOnMainNotAvailable
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.ClickActiveGoalOnMain
import com.draronex.cyvifen.presentation.analytics.ClickAddGoalOnMain
import com.draronex.cyvifen.presentation.analytics.ClickCompletedGoalOnMain
import com.draronex.cyvifen.presentation.analytics.ClickMenuOnMain
import com.draronex.cyvifen.presentation.analytics.ClickShowCompletedOnMain
import com.draronex.cyvifen.presentation.analytics.ClickStoryOnMain
import com.draronex.cyvifen.presentation.analytics.GoalCreated
import com.draronex.cyvifen.presentation.base.delegates.AddDelegate
import com.draronex.cyvifen.presentation.main.delegates.ActiveGoalDelegate
import com.draronex.cyvifen.presentation.main.delegates.CompletedGoalDelegate
import com.draronex.cyvifen.presentation.main.delegates.HeaderDelegate
import com.draronex.cyvifen.presentation.main.delegates.ShowCompletedDelegate
import com.draronex.cyvifen.presentation.main.delegates.StoriesDelegate
import com.draronex.cyvifen.presentation.main.delegates.TitleDelegate
import java.time.LocalDate
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFragment : BaseFragment() {

    private var _binding: FragmentMainBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only usable while the
     * view exists.
     */
    private val binding get() = _binding!!

    private val settings: SettingsDataStore by inject()

    private val viewModel: MainViewModel by viewModel()
    private val mainSharedViewModel: MainSharedViewModel by sharedViewModel()

    /**
     * Assigned in setupViews; the itemsLiveData observer calls it, so setupViews must run before
     * setupViewModel.
     */
    private lateinit var adapter: ItemsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // runBlocking holds the main thread until the settings read finishes, so the onboarding
        // check completes before any view is created.
        val isOnboardingShown = runBlocking { settings.isOnboardingShown() }
        if (!isOnboardingShown) {
            // Show the onboarding fragment
            findNavController().navigate(R.id.action_global_onboardingFragment)
        }
        // Runs even when navigating to onboarding. The collectors are tied to the fragment's
        // lifecycle rather than the view's, so they keep the view model in sync while this
        // fragment sits on the back stack.
        setupSharedViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewModel()
        // Called after the observers are registered so the firstRunLiveData event produced by this
        // check is received.
        viewModel.checkFirstRun()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is detached before the
        // binding is dropped and is rebuilt on the next onViewCreated.
        binding.rvItems.adapter = null
        _binding = null
    }

    private fun setupViews() {
        adapter = ItemsAdapter().apply {
            delegatesManager.apply {
                addDelegate(TitleDelegate(requireContext()))
                addDelegate(HeaderDelegate(requireContext(), object : HeaderDelegate.OnClickListener {
                    override fun onItemClick(item: HeaderDelegate.Item, position: Int) {
                        Analytics.sendEvent(ClickMenuOnMain())
                        navController.navigate(R.id.action_mainFragment_to_menuFragment)
                    }
                }))
                // New and already-seen stories are handled the same way: one ClickStoryOnMain
                // event, then the stories screen opens at the tapped position.
                addDelegate(StoriesDelegate(requireContext(), object : StoriesDelegate.OnClickListener {
                    override fun onNewStoryClick(story: Story, position: Int) {
                        Analytics.sendEvent(ClickStoryOnMain())
                        openStory(position)
                    }

                    override fun onStoryClick(story: Story, position: Int) {
                        Analytics.sendEvent(ClickStoryOnMain())
                        openStory(position)
                    }
                }))
                addDelegate(AddDelegate(requireContext(), object : AddDelegate.OnClickListener {
                    override fun onItemClick(item: AddDelegate.Item, position: Int) {
                        // Creating a goal depends on isAddNewGoalAvailable(); when it is false the
                        // user is sent to the pro screen and a different analytics event is
                        // logged.
                        if (viewModel.isAddNewGoalAvailable()) {
                            Analytics.sendEvent(ClickAddGoalOnMain())
                            navController.navigate(R.id.action_mainFragment_to_createGoalFragment)
                        } else {
                            Analytics.sendEvent(AddGoalOnMainNotAvailable())
                            navController.navigate(R.id.action_global_proFragment)
                        }
                    }
                }))
                addDelegate(ActiveGoalDelegate(
                    requireContext(),
                    object : ActiveGoalDelegate.OnClickListener {
                        override fun onItemClick(item: ActiveGoalDelegate.Item, position: Int) {
                            Analytics.sendEvent(ClickActiveGoalOnMain())
                            // Active and completed goals both open the same edit screen, with the
                            // tapped item's goal passed as the navigation argument.
                            val action = MainFragmentDirections.actionMainFragmentToEditGoalFragment(
                                item.goal
                            )
                            navController.navigate(action)
                        }
                    }
                ))
                addDelegate(CompletedGoalDelegate(
                    requireContext(),
                    object : CompletedGoalDelegate.OnClickListener {
                        override fun onItemClick(item: CompletedGoalDelegate.Item, position: Int) {
                            Analytics.sendEvent(ClickCompletedGoalOnMain())
                            val action = MainFragmentDirections.actionMainFragmentToEditGoalFragment(
                                item.goal
                            )
                            navController.navigate(action)
                        }
                    }
                ))
                addDelegate(ShowCompletedDelegate(requireContext(),
                    object : ShowCompletedDelegate.OnClickListener {
                        override fun onItemClick(
                            item: ShowCompletedDelegate.Item,
                            position: Int
                        ) {
                            Analytics.sendEvent(ClickShowCompletedOnMain())
                            // Does not navigate; the loaded completed goals reach the list through
                            // itemsLiveData.
                            viewModel.loadCompletedGoals()
                        }
                    }))
            }
        }
        binding.rvItems.adapter = adapter
    }

    private fun setupViewModel() {
        // Every emitted list is handed to notifyChanges, and the adapter works out the display
        // from that list.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            adapter.notifyChanges(items)
        }
        viewModel.firstRunLiveData.observe(viewLifecycleOwner, EventObserver {
            setupWhenFirstRun()
        })
        viewModel.showInAppReviewLiveData.observe(viewLifecycleOwner, EventObserver {
            showInAppReview()
        })
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            showOrHideLoading(it)
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
            showError(it)
        })
    }

    private fun setupSharedViewModel() {
        // launchWhenStarted pauses each collector while the fragment is below STARTED, so events
        // are applied only while the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            mainSharedViewModel.onUserUpdatedFlow.collect {
                viewModel.updateUser(it)
            }
        }
        lifecycleScope.launchWhenStarted {
            // For a new goal the steps are: log the event, add the goal, check whether to show the
            // review prompt, then mark that the user has tried a goal.
            mainSharedViewModel.onGoalCreatedFlow.collect {
                Analytics.sendEvent(GoalCreated())
                viewModel.addGoal(it)
                viewModel.checkNeedShowInAppReview()
                viewModel.setUserTryGoal()
            }
        }
        lifecycleScope.launchWhenStarted {
            mainSharedViewModel.onGoalUpdatedFlow.collect {
                viewModel.updateGoal(it)
                viewModel.checkNeedShowInAppReview()
            }
        }
        lifecycleScope.launchWhenStarted {
            mainSharedViewModel.onGoalCompletedFlow.collect {
                viewModel.completeGoal(it)
                viewModel.checkNeedShowInAppReview()
            }
        }
        lifecycleScope.launchWhenStarted {
            mainSharedViewModel.onGoalDeletedFlow.collect {
                viewModel.deleteGoal(it)
            }
        }
        lifecycleScope.launchWhenStarted {
            // Each emission reloads stories without any payload.
            mainSharedViewModel.onRefreshStoriesFlow.collect {
                viewModel.refreshStories()
            }
        }
    }

    /**
     * Runs once per firstRunLiveData event. It clears the first-run flag so later checkFirstRun
     * calls can see that setup already ran, then records the dates and schedules notifications.
     */
    private fun setupWhenFirstRun() {
        viewModel.setFirstRun(false)
        viewModel.setFirstRunDate(LocalDate.now())
        // The review window opens two days after first run; a first run on day 10 gives a start
        // date of day 12.
        viewModel.setStartInAppReviewDate(LocalDate.now().plusDays(2))
        viewModel.scheduleDiscountNotifications()
        viewModel.scheduleHelpfulNotifications()
    }

    /**
     * The position from StoriesDelegate is passed as the start index, together with
     * getAllStories() as an array, so the stories screen receives the whole list and knows which
     * story to show first.
     */
    private fun openStory(position: Int) {
        navController.navigate(
            MainFragmentDirections.actionMainFragmentToStoriesFragment(
                position,
                viewModel.getAllStories().toTypedArray()
            )
        )
    }

    private fun showInAppReview() {
        // requestReviewFlow is asynchronous. The flow is launched only if the request succeeds and
        // the fragment is still attached to an activity; on failure nothing is shown.
        val reviewManager = ReviewManagerFactory.create(requireContext())
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                activity?.let {
                    reviewManager.launchReviewFlow(it, reviewInfo)
                }
            }
        }
    }

}
