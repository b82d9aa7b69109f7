/*
 * Lets the user enter a step title and description and, when the save menu item is chosen, builds
 * a Step for the goal and position passed in the navigation arguments. It posts the step to a view
 * model shared with the host activity and then leaves the screen. The binding exists only from
 * onCreateView to onDestroyView.
 */
package com.draronex.cyvifen.presentation.steps.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.BaseFragment
import com.draronex.cyvifen.base.extensions.hideKeyboard
import com.draronex.cyvifen.base.extensions.requestKeyboardFocus
import com.draronex.cyvifen.databinding.FragmentStepCreateBinding
import com.draronex.cyvifen.domain.steps.Step
import com.draronex.cyvifen.presentation.steps.StepsSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreateStepFragment : BaseFragment() {

    private val args: CreateStepFragmentArgs by navArgs()
    private val stepsSharedViewModel: StepsSharedViewModel by sharedViewModel()
    private var _binding: FragmentStepCreateBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView clears
     * _binding.
     */
    private val binding: FragmentStepCreateBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStepCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save -> {
                // The id is the wall-clock time in milliseconds, goalId and order are copied from
                // the arguments, and a new step always starts not completed.
                val step = Step(
                    id = System.currentTimeMillis(),
                    goalId = args.goalId,
                    title = binding.etStep.text.toString(),
                    description = binding.etDescription.text.toString(),
                    completed = false,
                    order = args.order
                )
                // sharedViewModel scopes the view model to the host activity, so the posted step
                // outlives this fragment, which popBackStack then removes; returning true marks
                // the click as handled.
                stepsSharedViewModel.postOnStepCreated(step)
                navController.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // setupViews focused the step field and raised the keyboard, so it is hidden here before
        // the binding is dropped.
        activity?.hideKeyboard()
        _binding = null
    }

    private fun setupToolbar() {
        setSupportActionBar()
        // Without this call onCreateOptionsMenu is not invoked and the save item never appears.
        setHasOptionsMenu(true)
        setToolbarTitle("")
        setHomeAsUpEnabled(true)
    }

    private fun setupViews() {
        binding.etStep.requestKeyboardFocus()
    }

}
