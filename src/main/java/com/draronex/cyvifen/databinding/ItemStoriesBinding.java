/*
 * Wraps the item_stories layout, whose FrameLayout root contains the RecyclerView rvStories, and
 * hands that list to callers as a typed field. bind is the single place that locates the list;
 * inflate only creates and optionally attaches the tree before calling it.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.cyvifen.R;

/** View binding for item_stories. */
public final class ItemStoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nothing here sets an adapter or a layout manager on this list; the caller configures it.
   */
  @NonNull
  public final RecyclerView rvStories;

  private ItemStoriesBinding(@NonNull final FrameLayout rootView,
      @NonNull final RecyclerView rvStories) {
    this.rootView = rootView;
    this.rvStories = rvStories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoriesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoriesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoriesBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.rvStories;
      // A null result means the inflated layout has no view with this id, and the method throws
      // instead of returning a partly filled binding.
      final RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }
      return new ItemStoriesBinding((FrameLayout) rootView, rvStories);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
