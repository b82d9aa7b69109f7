/*
 * Wraps the add_image layout, a MaterialCardView holding an add button, an image and a frame for a
 * more button. bind looks the three children up by id in a fixed order and stops at the first one
 * missing, reporting its resource name. FragmentGoalBinding also calls bind to wrap an included
 * copy of this layout.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.draronex.cyvifen.R;

public final class AddImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAddImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FrameLayout vgMoreButton;

  private AddImageBinding(@NonNull final MaterialCardView rootView,
      @NonNull final MaterialButton btnAddImage, @NonNull final ImageView ivImage,
      @NonNull final FrameLayout vgMoreButton) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.ivImage = ivImage;
    this.vgMoreButton = vgMoreButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddImageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets the parent supply layout
    // params while attaching is decided here; a true flag with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddImageBinding bind(@NonNull final View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.btnAddImage;
      // Lookups run in this order, so when several views are missing the error names the first,
      // here btnAddImage.
      final MaterialButton btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }
      id = R.id.ivImage;
      final ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      id = R.id.vgMoreButton;
      final FrameLayout vgMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (vgMoreButton == null) {
        break missingId;
      }
      // The root must be a MaterialCardView or this cast throws.
      return new AddImageBinding((MaterialCardView) rootView, btnAddImage, ivImage, vgMoreButton);
    }
    // For example, a missing ivImage leaves id at R.id.ivImage, and getResourceName turns it into
    // the full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
