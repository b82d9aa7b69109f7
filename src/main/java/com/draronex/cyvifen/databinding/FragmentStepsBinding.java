/*
 * Binds an inflated fragment_steps tree, exposing its FrameLayout root, a ProgressBar and a
 * RecyclerView. inflate inflates the layout, optionally adds it to a parent and then calls bind.
 * bind looks up the two children in a fixed order and constructs the binding only if both are
 * found. Otherwise it throws with the name of the first one that was missing.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.cyvifen.R;

/** View binding for fragment_steps. */
public final class FragmentStepsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSteps;

  private FragmentStepsBinding(@NonNull final FrameLayout rootView,
      @NonNull final ProgressBar progressBar, @NonNull final RecyclerView rvSteps) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvSteps = rvSteps;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // adding it to the parent. The addView below does the attaching, and it needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.fragment_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepsBinding bind(@NonNull final View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. If
    // progressBar is absent, rvSteps is not searched for, and the message names only progressBar.
    missingId: {
      id = R.id.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.rvSteps;
      final RecyclerView rvSteps = ViewBindings.findChildViewById(rootView, id);
      if (rvSteps == null) {
        break missingId;
      }
      // This cast assumes the layout root is a FrameLayout. A different root type throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentStepsBinding((FrameLayout) rootView, progressBar, rvSteps);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
