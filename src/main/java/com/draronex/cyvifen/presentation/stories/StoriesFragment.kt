/*
 * Shows a list of stories as swipeable pages in a ViewPager2, one StoryPageFragment per story,
 * starting at the page index that came from the navigation arguments or from saved state. The
 * storyIndex field tracks the visible page: swipes set it through the page-change callback, and
 * next and previous events from StoriesSharedViewModel move it. A close event or stepping past
 * either end pops this screen off the back stack. A viewed event marks the story through
 * StoriesViewModel and, only after that job finishes, asks MainSharedViewModel to refresh its
 * items.
 */
package com.draronex.cyvifen.presentation.stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.draronex.cyvifen.databinding.FragmentStoriesBinding
import com.draronex.cyvifen.domain.stories.Story
import com.draronex.cyvifen.presentation.main.MainSharedViewModel
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoriesFragment : Fragment() {

    private val args: StoriesFragmentArgs by navArgs()

    private val viewModel: StoriesViewModel by viewModel()
    private val mainSharedViewModel: MainSharedViewModel by sharedViewModel()
    private val storiesSharedViewModel: StoriesSharedViewModel by sharedViewModel()

    private var _binding: FragmentStoriesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws because _binding
     * is null.
     */
    private val binding get() = _binding!!

    /**
     * Current page index, kept here rather than read from the pager; after onCreate the next and
     * previous events and the pager's page changes (a swipe) set it.
     */
    private var storyIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The saved index wins over the navigation argument, so recreation returns to the last
        // page shown, not the page first opened.
        storyIndex = savedInstanceState?.getInt("story_index", args.position) ?: args.position
        viewModel.setUserTryStory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("story_index", storyIndex)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        binding.vpStories.adapter = StoriesAdapter(this, args.stories)
        // The pager jumps to the saved or requested page without scrolling, and must do so after
        // the adapter is set.
        binding.vpStories.setCurrentItem(storyIndex, false)
        binding.vpStories.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                storyIndex = position
            }
        })
    }

    private fun setupViewModel() {
        // Each collector runs only while the view is at least started and ends when the view
        // lifecycle is destroyed, so binding is safe to use here.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            storiesSharedViewModel.onCloseClickFlow.collect {
                findNavController().popBackStack()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            storiesSharedViewModel.onNextStoryEventFlow.collect {
                // With 3 stories at index 2, 2 + 1 < 3 fails and the screen closes instead of
                // moving.
                if (storyIndex + 1 < args.stories.size) {
                    ++storyIndex
                    binding.vpStories.setCurrentItem(storyIndex, true)
                } else {
                    findNavController().popBackStack()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            storiesSharedViewModel.onPreviousStoryEventFlow.collect {
                // At index 0 the screen closes rather than going to index -1.
                if (storyIndex - 1 >= 0) {
                    --storyIndex
                    binding.vpStories.setCurrentItem(storyIndex, true)
                } else {
                    findNavController().popBackStack()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            storiesSharedViewModel.onStoryViewedFlow.collect {
                // join suspends this collector until the update is done, so the next viewed event
                // waits for it.
                viewModel.updateStoryAsViewed(it).join()
                // Refresh the main items once the story is marked viewed, so they show its viewed
                // state.
                mainSharedViewModel.postOnRefreshItems()
            }
        }
    }

    /**
     * Built with this fragment, so page fragments are its children; each page gets its own story.
     */
    private class StoriesAdapter(
        fragment: Fragment,
        val stories: Array<Story>
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = stories.size

        override fun createFragment(position: Int): Fragment {
            return StoryPageFragment().apply {
                arguments = bundleOf("story" to stories[position])
            }
        }
    }
}
