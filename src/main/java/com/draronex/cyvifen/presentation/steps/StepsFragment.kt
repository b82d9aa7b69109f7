/*
 * Shows one goal's steps in a list and keeps two view models in step: a StepsViewModel built with
 * the goal id from the navigation arguments, and a GoalSharedViewModel shared with the activity.
 * Steps load once in onCreate, either from the steps the shared goal model already holds or
 * through StepsViewModel. Each toggle, delete or reorder goes to StepsViewModel and is mirrored
 * into GoalSharedViewModel. Creations, updates and deletions reported through StepsSharedViewModel
 * take the same double path. The adapter is built in setupViews before the observers are attached,
 * because the items observer writes into it.
 */
package com.draronex.cyvifen.presentation.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import com.draronex.cyvifen.base.BaseFragment
import com.draronex.cyvifen.base.event.EventObserver
import com.draronex.cyvifen.databinding.FragmentStepsBinding
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.ClickAddStepOnGoal
import com.draronex.cyvifen.presentation.analytics.StepCreated
import com.draronex.cyvifen.presentation.base.delegates.AddDelegate
import com.draronex.cyvifen.presentation.goals.GoalSharedViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StepsFragment : BaseFragment() {

    companion object {
        const val GOAL_ID_ARG = "goalId"
    }

    private var _binding: FragmentStepsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val args by navArgs<StepsFragmentArgs>()
    private lateinit var adapter: StepsAdapter

    /**
     * The parameters lambda reads args only when the view model is first created, so the goal id
     * comes from the fragment's arguments at that moment.
     */
    private val viewModel by viewModel<StepsViewModel>(parameters = { parametersOf(args.goalId) })
    private val goalSharedViewModel by sharedViewModel<GoalSharedViewModel>()
    private val stepsSharedViewModel by sharedViewModel<StepsSharedViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not each time the view is recreated; the results reach
        // the adapter later through itemsLiveData.
        loadSteps()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStepsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewModel()
        setupSharedViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the RecyclerView before the binding is dropped.
        binding.rvSteps.adapter = null
        _binding = null
    }

    private fun setupViews() {
        adapter = StepsAdapter()
        adapter.delegatesManager
            .addDelegate(
                AddDelegate(
                    requireContext(),
                    object : AddDelegate.OnClickListener {
                        override fun onItemClick(item: AddDelegate.Item, position: Int) {
                            Analytics.sendEvent(ClickAddStepOnGoal())
                            lifecycleScope.launch {
                                // Order is the adapter's current item count, so a list holding 3
                                // items gives order 3; it counts every item the adapter holds, not
                                // only steps.
                                goalSharedViewModel.postOnAddStepClicked(
                                    AddStepParams(
                                        goalId = args.goalId,
                                        order = adapter.itemCount
                                    )
                                )
                            }
                        }
                    }
                )
            )
            .addDelegate(StepDelegate(requireContext(),
                object : StepDelegate.OnClickListener {
                    override fun onItemClick(item: StepDelegate.Item) {
                        lifecycleScope.launch {
                            goalSharedViewModel.postOnStepClicked(item.step)
                        }
                    }

                    override fun onCheckClick(item: StepDelegate.Item) {
                        // Flips the completed flag on a copy, and both view models receive the
                        // same new step.
                        val updatedStep = item.step.copy(completed = !item.step.completed)
                        viewModel.updateStep(updatedStep)
                        goalSharedViewModel.updateStep(updatedStep)
                    }

                    override fun onCloseClick(item: StepDelegate.Item) {
                        val stepId = item.step.id
                        // Deletes by id in both view models, so they stay in agreement.
                        viewModel.deleteStep(stepId)
                        goalSharedViewModel.deleteStep(stepId)
                    }
                }))

        // onSelectedChangedListener is initialized when the fragment is constructed, so it is
        // already set when setupViews runs.
        val callback: ItemTouchHelper.Callback =
            SimpleItemTouchHelper(adapter, onSelectedChangedListener)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.rvSteps)

        binding.rvSteps.adapter = adapter
    }

    private val onSelectedChangedListener = object : SimpleItemTouchHelper.OnSelectedChanged {

        override fun onSelectedChanged() {
            // When a drag selection changes, the adapter's whole current list is sent, so the view
            // model can derive the new order from item positions.
            val list = adapter.getAllItems()
            viewModel.handleOnItemsOrderUpdated(list)
        }
    }

    private fun loadSteps() {
        val steps = goalSharedViewModel.steps
        // Non-empty shared steps are reused without a load. An empty list always triggers
        // loadSteps, including for a goal that really has no steps.
        if (steps.isNotEmpty()) {
            viewModel.showAsItems(steps)
        } else {
            viewModel.loadSteps()
        }
    }

    private fun setupViewModel() {
        // Loaded steps are copied into the shared model, so a later instance of this fragment
        // finds them in loadSteps.
        viewModel.onStepsLoaded.observe(viewLifecycleOwner, EventObserver {
            goalSharedViewModel.addSteps(it)
        })
        // Reordered or changed steps from the view model are pushed to the shared model as well.
        viewModel.onStepsUpdated.observe(viewLifecycleOwner, EventObserver {
            goalSharedViewModel.updateSteps(it)
        })

        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            adapter.notifyChanges(items)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            showOrHideLoading(isLoading)
        }
        // Errors arrive as one-shot events, so a recreated view does not show the same message
        // again.
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver { errorMessage ->
            showError(errorMessage)
        })
    }

    private fun setupSharedViewModel() {
        stepsSharedViewModel.onStepCreated.observe(viewLifecycleOwner, EventObserver { step ->
            Analytics.sendEvent(StepCreated())
            // Marked before the step is added, then the shared goal model receives the same step.
            viewModel.setUserTryStep()
            viewModel.addStep(step)
            goalSharedViewModel.addStep(step)
        })
        stepsSharedViewModel.onStepUpdated.observe(viewLifecycleOwner, EventObserver {
            viewModel.updateStep(it)
            goalSharedViewModel.updateStep(it)
        })
        stepsSharedViewModel.onStepDeleted.observe(viewLifecycleOwner, EventObserver {
            viewModel.deleteStep(it)
            goalSharedViewModel.deleteStep(it)
        })
    }
}
