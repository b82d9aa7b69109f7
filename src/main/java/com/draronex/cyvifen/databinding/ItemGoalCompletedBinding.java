/*
 * Binds item_goal_completed, a LinearLayout root with three ImageViews and two TextViews. inflate
 * inflates the layout, optionally adds it to a parent, and then calls bind. bind looks up ivImage,
 * ivImageEmpty, ivStatus, tvPeriodAgo and tvTitle in that order. It returns a binding only when
 * all five exist, and otherwise throws for the first one that is missing.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.cyvifen.R;

/** View binding for item_goal_completed. */
public final class ItemGoalCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageEmpty;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvPeriodAgo;

  @NonNull
  public final TextView tvTitle;

  private ItemGoalCompletedBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView ivImage, @NonNull final ImageView ivImageEmpty,
      @NonNull final ImageView ivStatus, @NonNull final TextView tvPeriodAgo,
      @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageEmpty = ivImageEmpty;
    this.ivStatus = ivStatus;
    this.tvPeriodAgo = tvPeriodAgo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalCompletedBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalCompletedBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies the root's layout params, while attaching is a separate, optional
    // addView. That call fails on a null parent.
    final View root = inflater.inflate(R.layout.item_goal_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalCompletedBinding bind(@NonNull final View rootView) {
    int id;
    // id always holds the lookup currently being checked. If both ivStatus and tvTitle are absent,
    // the break happens at ivStatus, so the message names only R.id.ivStatus.
    missingId: {
      id = R.id.ivImage;
      final ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      id = R.id.ivImageEmpty;
      final ImageView ivImageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivImageEmpty == null) {
        break missingId;
      }
      id = R.id.ivStatus;
      final ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }
      id = R.id.tvPeriodAgo;
      final TextView tvPeriodAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodAgo == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The private constructor is reached only here, after every check has passed. The cast
      // requires a LinearLayout root.
      return new ItemGoalCompletedBinding((LinearLayout) rootView, ivImage, ivImageEmpty, ivStatus,
          tvPeriodAgo, tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
