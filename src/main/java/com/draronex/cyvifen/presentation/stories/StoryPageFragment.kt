/*
 * Shows one story as a sequence of pages, each hosted in a child InnerStoryPageFragment, with a
 * row of progress bars above it. Next and previous clicks arrive on flows from a shared
 * StoryPageSharedViewModel and are filtered by story id. They either move pageIndex and redraw the
 * page and bars, or, at either end, hand control to StoriesSharedViewModel as next-story or
 * previous-story events. Close clicks and the viewed mark also go to StoriesSharedViewModel.
 */
package com.draronex.cyvifen.presentation.stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.extensions.getDp
import com.draronex.cyvifen.databinding.FragmentStoryPageBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StoryPageFragment : Fragment() {

    private var _binding: FragmentStoryPageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!

    private val args: StoryPageFragmentArgs by navArgs()

    private val storiesSharedViewModel: StoriesSharedViewModel by sharedViewModel()
    private val storyPageSharedViewModel: StoryPageSharedViewModel by sharedViewModel()

    /**
     * Zero-based index into args.story.pages. It changes only through the next and previous
     * handlers, which keep it within the list's bounds.
     */
    private var pageIndex = 0

    override fun onResume() {
        super.onResume()
        // Only the page on screen is resumed: the pager also creates a neighbouring page while it
        // scrolls, and that story is not viewed yet. Posted only for unviewed stories.
        if (!args.story.viewed) {
            lifecycleScope.launch { storiesSharedViewModel.postOnStoryViewed(args.story.id) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoryPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewModel()
        showPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        binding.tvTitle.text = getString(args.story.titleRes)
        binding.vgClose.setOnClickListener {
            lifecycleScope.launch { storiesSharedViewModel.postOnCloseClick() }
        }
    }

    private fun setupViewModel() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Both view models come from sharedViewModel, so every page fragment sharing the scope
            // receives each click; the story id check lets only the matching page react.
            storyPageSharedViewModel.onNextPageClickFlow.collect { storyId ->
                if (storyId == args.story.id) {
                    // With 3 pages at index 2, the check is 3 < 3, which is false, so the event
                    // moves to the next story instead of overflowing pages.
                    if (pageIndex + 1 < args.story.pages.size) {
                        incrementPageIndex()
                        showPage()
                    } else {
                        storiesSharedViewModel.postOnNextStoryEvent()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            storyPageSharedViewModel.onPreviousPageClickFlow.collect { storyId ->
                if (storyId == args.story.id) {
                    // On the first page, a back click is passed up as a previous-story event
                    // rather than letting the index go negative.
                    if (pageIndex - 1 >= 0) {
                        decrementPageIndex()
                        showPage()
                    } else {
                        storiesSharedViewModel.postOnPreviousStoryEvent()
                    }
                }
            }
        }
    }

    private fun incrementPageIndex() {
        pageIndex++
    }

    private fun decrementPageIndex() {
        pageIndex--
    }

    private fun showPage() {
        // Each call replaces the hosted child with a fresh InnerStoryPageFragment carrying the
        // story id and the current page under the "storyId" and "storyPage" keys.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.storyNavHostFragment,
                InnerStoryPageFragment().apply {
                    arguments = bundleOf(
                        "storyId" to args.story.id,
                        "storyPage" to args.story.pages[pageIndex],
                    )
                }
            )
            .commit()

        updateStoryProgress()
    }

    private fun updateStoryProgress() {
        // The bars are built on the first call only; later calls just recolour them.
        if (binding.vgStoryProgress.childCount == 0) {
            val screenWidth = resources.displayMetrics.widthPixels
            val horizontalPadding = getDp(24f) * 2
            val itemSpacing = getDp(8f)
            // For example, with a 1000 px width, 100 px of total padding, 20 px spacing and 3
            // pages: 1000 − 100 − 40 = 860. Integer division then gives bars of 286 each.
            val availableProgressWidth = screenWidth - horizontalPadding - if (args.story.pages.size > 1) {
                (args.story.pages.size - 1) * itemSpacing
            } else {
                0
            }
            val itemWidth = availableProgressWidth / args.story.pages.size
            repeat(args.story.pages.size) { index ->
                val layoutParams = LinearLayout.LayoutParams(itemWidth, getDp(2f))
                View(requireContext()).apply {
                    this.layoutParams = layoutParams
                    // Only bars after the first get a start margin, so n bars have n − 1 gaps,
                    // matching the width subtracted above.
                    if (index != 0) {
                        layoutParams.marginStart = itemSpacing
                    }
                    // Only the current page's bar gets the full colour; all the others get the
                    // white_FFFFFF_40 colour.
                    val colorId = if (index == pageIndex) R.color.white else R.color.white_FFFFFF_40
                    setBackgroundColor(
                        ContextCompat.getColor(requireContext(), colorId)
                    )
                    binding.vgStoryProgress.addView(this)
                }
            }
        } else {
            // This branch assumes the existing children are exactly the bars built above, one per
            // page, in page order.
            repeat(binding.vgStoryProgress.childCount) { index ->
                val colorId = if (index == pageIndex) R.color.white else R.color.white_FFFFFF_40
                binding.vgStoryProgress.getChildAt(index).setBackgroundColor(
                    ContextCompat.getColor(requireContext(), colorId)
                )
            }
        }
    }
}
