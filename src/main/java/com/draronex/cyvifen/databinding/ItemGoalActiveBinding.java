/*
 * Binds item_goal_active, a LinearLayout root with two ImageViews, a Material
 * LinearProgressIndicator and two TextViews. inflate inflates the layout, optionally attaches it,
 * and passes it to bind. bind resolves the five children in field order and constructs the binding
 * only if every one is found. Otherwise it throws a NullPointerException naming the first id that
 * was not found.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.draronex.cyvifen.R;

/** View binding for item_goal_active. */
public final class ItemGoalActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageEmpty;

  /**
   * Typed as the Material LinearProgressIndicator, so the view found under R.id.progressIndicator
   * must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView tvDaysLeft;

  @NonNull
  public final TextView tvTitle;

  private ItemGoalActiveBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView ivImage, @NonNull final ImageView ivImageEmpty,
      @NonNull final LinearProgressIndicator progressIndicator, @NonNull final TextView tvDaysLeft,
      @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageEmpty = ivImageEmpty;
    this.progressIndicator = progressIndicator;
    this.tvDaysLeft = tvDaysLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalActiveBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalActiveBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // attachToParent then triggers addView, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_goal_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalActiveBinding bind(@NonNull final View rootView) {
    int id;
    // The lookups run in the order ivImage, ivImageEmpty, progressIndicator, tvDaysLeft, tvTitle.
    // If tvDaysLeft is missing, id is R.id.tvDaysLeft when the block breaks, and tvTitle is never
    // searched.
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
      id = R.id.progressIndicator;
      final LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      id = R.id.tvDaysLeft;
      final TextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // This is reached only after all five lookups returned non-null. The root is cast to
      // LinearLayout, and any other type throws ClassCastException.
      return new ItemGoalActiveBinding((LinearLayout) rootView, ivImage, ivImageEmpty,
          progressIndicator, tvDaysLeft, tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
