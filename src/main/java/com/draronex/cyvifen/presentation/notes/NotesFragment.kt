/*
 * Shows the notes of one goal in a list and keeps two copies of them in step: this fragment's
 * NotesViewModel, built from the goal id and a parsed creation date, and the goal-wide
 * GoalSharedViewModel. Notes are loaded once per fragment instance, either from the shared cache
 * or through the view model, and a fresh load is copied back into the shared cache. Create, update
 * and delete events from NotesSharedViewModel are applied to both view models. Clicks on list
 * items are not handled here but forwarded to GoalSharedViewModel.
 */
package com.draronex.cyvifen.presentation.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.draronex.cyvifen.base.BaseFragment
import com.draronex.cyvifen.base.event.EventObserver
import com.draronex.cyvifen.databinding.FragmentNotesBinding
import com.draronex.cyvifen.domain.notes.Note
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.ClickAddNoteOnGoal
import com.draronex.cyvifen.presentation.analytics.NoteCreated
import com.draronex.cyvifen.presentation.base.delegates.AddDelegate
import com.draronex.cyvifen.presentation.goals.GoalSharedViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NotesFragment : BaseFragment() {

    private var _binding: FragmentNotesBinding? = null
    private lateinit var adapter: NotesAdapter

    private val args: NotesFragmentArgs by navArgs()

    private val viewModel: NotesViewModel by viewModel {
        // args.createdDate must be an ISO date string, or parse throws on first access of
        // viewModel, which happens in onCreate through loadNotes.
        parametersOf(args.goalId, LocalDate.parse(args.createdDate, DateTimeFormatter.ISO_DATE))
    }

    private val goalSharedViewModel: GoalSharedViewModel by sharedViewModel()

    private val notesSharedViewModel: NotesSharedViewModel by sharedViewModel()

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate rather than onViewCreated, so recreating the view from the back stack
        // does not load again.
        loadNotes()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotesBinding.inflate(inflater, container, false)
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
        // Must run before _binding is cleared, since the binding getter throws once it is null.
        binding.rvSteps.adapter = null
        _binding = null
    }

    // Reuse notes already held by the goal screen, otherwise load them
    private fun loadNotes() {
        val notes: List<Note> = goalSharedViewModel.notes
        // An empty cached list counts as not loaded, so a goal with no notes always goes through
        // viewModel.loadNotes.
        if (notes.isNotEmpty()) {
            viewModel.showAsItems(notes)
        } else {
            viewModel.loadNotes()
        }
    }

    private fun setupViews() {
        adapter = NotesAdapter()
        adapter.delegatesManager
            .addDelegate(AddDelegate(requireContext(), object : AddDelegate.OnClickListener {
                override fun onItemClick(item: AddDelegate.Item, position: Int) {
                    Analytics.sendEvent(ClickAddNoteOnGoal())
                    // Launched in lifecycleScope, so the post is cancelled if the fragment is
                    // destroyed first.
                    lifecycleScope.launch {
                        goalSharedViewModel.postOnAddNoteClicked(args.goalId)
                    }
                }
            }))
            .addDelegate(NoteDelegate(requireContext(), object : NoteDelegate.OnClickListener {
                override fun onItemClick(item: NoteDelegate.Item) {
                    lifecycleScope.launch {
                        goalSharedViewModel.postOnNoteClicked(item.note)
                    }
                }
            }))

        binding.rvSteps.adapter = adapter

    }

    private fun setupViewModel() {
        viewModel.onNotesLoaded.observe(viewLifecycleOwner, EventObserver { notes: List<Note> ->
            goalSharedViewModel.addNotes(notes)
        })

        viewModel.items.observe(viewLifecycleOwner) {
            adapter.notifyChanges(it)
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            showOrHideLoading(isLoading)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
            showError(it)
        })
    }

    private fun setupSharedViewModel() {
        // Each event is handled once via EventObserver; applying it to both view models keeps this
        // list and the goal cache equal.
        notesSharedViewModel.onNoteCreated.observe(viewLifecycleOwner, EventObserver {
            Analytics.sendEvent(NoteCreated())
            viewModel.setUserTryNote()
            viewModel.addNote(it)
            goalSharedViewModel.addNote(it)
        })

        notesSharedViewModel.onNoteUpdated.observe(viewLifecycleOwner, EventObserver {
            viewModel.updateNote(it)
            goalSharedViewModel.updateNote(it)
        })

        notesSharedViewModel.onNoteDeleted.observe(viewLifecycleOwner, EventObserver {
            viewModel.deleteNote(it)
            goalSharedViewModel.deleteNote(it)
        })
    }

    companion object {
        /**
         * These keys must match the navigation argument names read through args.
         */
        const val GOAL_ID_ARG = "goalId"
        const val CREATED_DATE_ARG = "createdDate"
    }
}
