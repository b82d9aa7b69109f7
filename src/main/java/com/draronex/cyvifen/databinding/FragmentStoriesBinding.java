/*
 * Binds a fragment_stories tree whose FrameLayout root holds a single ViewPager2 child. inflate
 * inflates the layout, optionally attaches it, and then delegates to bind. bind either returns a
 * binding that holds the pager, or throws naming the missing id.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.draronex.cyvifen.R;

/** View binding for fragment_stories. */
public final class FragmentStoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 vpStories;

  private FragmentStoriesBinding(@NonNull final FrameLayout rootView,
      @NonNull final ViewPager2 vpStories) {
    this.rootView = rootView;
    this.vpStories = vpStories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params for the root, while the addView below performs the attach.
    // A null parent combined with attachToParent true fails at addView.
    final View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull final View rootView) {
    int id;
    // With only one lookup, a break here always reports vpStories as the missing view.
    missingId: {
      id = R.id.vpStories;
      final ViewPager2 vpStories = ViewBindings.findChildViewById(rootView, id);
      if (vpStories == null) {
        break missingId;
      }
      return new FragmentStoriesBinding((FrameLayout) rootView, vpStories);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
