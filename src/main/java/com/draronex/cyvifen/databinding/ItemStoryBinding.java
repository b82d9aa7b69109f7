/*
 * Binds item_story, a FrameLayout with a single ImageView, ivStory. Callers obtain an instance
 * only through inflate or bind, and bind confirms the image view exists before the private
 * constructor stores it next to the root.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.cyvifen.R;

/** View binding for item_story. */
public final class ItemStoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStory;

  private ItemStoryBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView ivStory) {
    this.rootView = rootView;
    this.ivStory = ivStory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent without attaching applies layout params suited to that container
    // while keeping the returned root as the item itself; the optional addView then attaches it.
    final View root = inflater.inflate(R.layout.item_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.ivStory;
      final ImageView ivStory = ViewBindings.findChildViewById(rootView, id);
      if (ivStory == null) {
        break missingId;
      }
      // Root and child are stored as found, so getRoot and ivStory point into the same view tree.
      return new ItemStoryBinding((FrameLayout) rootView, ivStory);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
