/*
 * Shows one page of a story, with its image, title and description taken from the navigation
 * arguments. Taps on the next and previous areas are passed, tagged with the story id, to a view
 * model shared with the hosting screen. The binding only exists between onCreateView and
 * onDestroyView.
 */
package com.draronex.cyvifen.presentation.stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import coil.load
import com.draronex.cyvifen.databinding.FragmentStoryInnerPageBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class InnerStoryPageFragment : Fragment() {

    private var _binding: FragmentStoryInnerPageBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws, so view code must stay
     * inside that span.
     */
    private val binding get() = _binding!!

    private val args: InnerStoryPageFragmentArgs by navArgs()
    /**
     * Koin's sharedViewModel scopes this to the activity, so other pages see the same instance.
     */
    private val storyPageSharedViewModel: StoryPageSharedViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoryInnerPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view tree be freed while the fragment itself stays
        // alive.
        _binding = null
    }

    private fun setupViews() {
        val storyPage = args.storyPage

        binding.ivImage.load(storyPage.imageRes)
        binding.tvTitle.text = getString(storyPage.titleRes)
        binding.tvDescription.text = getString(storyPage.descriptionRes)

        binding.vNextPage.setOnClickListener {
            // The post runs in lifecycleScope, so it is cancelled if the fragment is destroyed
            // first.
            lifecycleScope.launch {
                storyPageSharedViewModel.postOnNextPageClick(args.storyId)
            }
        }
        binding.vPreviousPage.setOnClickListener {
            lifecycleScope.launch {
                storyPageSharedViewModel.postOnPreviousPageClick(args.storyId)
            }
        }
    }

}
