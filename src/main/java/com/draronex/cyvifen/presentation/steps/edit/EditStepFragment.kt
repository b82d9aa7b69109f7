/*
 * Edits the step from the navigation arguments: the fields start with its texts; Save posts a copy
 * with the edited title and description, and Delete posts its id, both to the activity-scoped
 * StepsSharedViewModel before popping back. The screen stores nothing itself.
 */
package com.draronex.cyvifen.presentation.steps.edit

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
import com.draronex.cyvifen.databinding.FragmentStepEditBinding
import com.draronex.cyvifen.presentation.steps.StepsSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditStepFragment : BaseFragment() {

    private val args: EditStepFragmentArgs by navArgs()
    private val stepsSharedViewModel: StepsSharedViewModel by sharedViewModel()
    private var _binding: FragmentStepEditBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding: FragmentStepEditBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStepEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupViews()
    }

    /**
     * Adds the save item handled below; this is called only because setupToolbar turns the options
     * menu on.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save -> {
                // copy keeps the step's id, goal, completion and order; only the texts change.
                val step = args.step.copy(
                    title = binding.etStep.text.toString(),
                    description = binding.etDescription.text.toString()
                )
                // Posted before popBackStack, so the change is already in the shared view model
                // once this screen is gone.
                stepsSharedViewModel.postOnStepUpdated(step)
                navController.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard belongs to the window, not to these fields, so it would stay open after the
        // view is gone.
        activity?.hideKeyboard()
        _binding = null
    }

    private fun setupToolbar() {
        setSupportActionBar()
        setHasOptionsMenu(true)
        // An empty title replaces the previous screen's title on the shared action bar.
        setToolbarTitle("")
        setHomeAsUpEnabled(true)
    }

    private fun setupViews() = with(binding) {
        etStep.setText(args.step.title)
        etDescription.setText(args.step.description)

        btnDelete.setOnClickListener {
            // Only the id is sent; texts typed into the fields are dropped.
            stepsSharedViewModel.postOnStepDeleted(args.step.id)
            navController.popBackStack()
        }
    }

}
