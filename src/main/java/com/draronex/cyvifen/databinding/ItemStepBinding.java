/*
 * Binds the item_step layout: a LinearLayout root with a title and a description, two image views
 * for the checked and unchecked states, and two FrameLayout containers, vgCheck and vgClose.
 * inflate builds the tree and defers to bind, which resolves all six children one after another
 * and throws on the first absent one. The fields are final and public, so a holder can read them
 * directly for the lifetime of the binding.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.cyvifen.R;

/** View binding for item_step. */
public final class ItemStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivUnchecked;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * vgCheck and vgClose are typed as FrameLayout, so the matching views in the layout must be
   * FrameLayouts or the assignment in bind fails at runtime with a ClassCastException.
   */
  @NonNull
  public final FrameLayout vgCheck;

  @NonNull
  public final FrameLayout vgClose;

  private ItemStepBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView ivChecked,
      @NonNull final ImageView ivUnchecked, @NonNull final TextView tvDescription,
      @NonNull final TextView tvTitle, @NonNull final FrameLayout vgCheck,
      @NonNull final FrameLayout vgClose) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivUnchecked = ivUnchecked;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vgCheck = vgCheck;
    this.vgClose = vgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepBinding bind(@NonNull final View rootView) {
    int id;
    // Six lookups run in field order, and id is overwritten before each one, so after a break it
    // identifies the failing view. If, say, ivUnchecked and vgClose are both missing, only
    // ivUnchecked is reported, because the lookups after it never run.
    missingId: {
      id = R.id.ivChecked;
      final ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }
      id = R.id.ivUnchecked;
      final ImageView ivUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (ivUnchecked == null) {
        break missingId;
      }
      id = R.id.tvDescription;
      final TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.vgCheck;
      final FrameLayout vgCheck = ViewBindings.findChildViewById(rootView, id);
      if (vgCheck == null) {
        break missingId;
      }
      id = R.id.vgClose;
      final FrameLayout vgClose = ViewBindings.findChildViewById(rootView, id);
      if (vgClose == null) {
        break missingId;
      }
      return new ItemStepBinding((LinearLayout) rootView, ivChecked, ivUnchecked, tvDescription,
          tvTitle, vgCheck, vgClose);
    }
    // Resolving the name here rather than earlier means getResourceName is called only on failure.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
