/*
 * Binds item_main_header, a LinearLayout root with two ImageViews, two TextViews and a
 * FrameLayout. inflate inflates the layout, optionally attaches it, and then calls bind. bind
 * resolves the five children in declaration order and builds the binding only when all are
 * present. Otherwise it throws with the resource name of the first missing one.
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

/** View binding for item_main_header. */
public final class ItemMainHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivProfileEmpty;

  @NonNull
  public final TextView tvGreetings;

  @NonNull
  public final TextView tvHello;

  /**
   * A FrameLayout found by its own id, separate from the two ImageViews. bind does not check which
   * views this FrameLayout contains.
   */
  @NonNull
  public final FrameLayout vgProfile;

  private ItemMainHeaderBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView ivProfile, @NonNull final ImageView ivProfileEmpty,
      @NonNull final TextView tvGreetings, @NonNull final TextView tvHello,
      @NonNull final FrameLayout vgProfile) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.ivProfileEmpty = ivProfileEmpty;
    this.tvGreetings = tvGreetings;
    this.tvHello = tvHello;
    this.vgProfile = vgProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used to build the root's layout params without attaching it. The branch below
    // attaches it on request, and it requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHeaderBinding bind(@NonNull final View rootView) {
    int id;
    // The lookup order is ivProfile, ivProfileEmpty, tvGreetings, tvHello, vgProfile. If only
    // vgProfile is missing, all four earlier lookups succeed and the message names vgProfile.
    missingId: {
      id = R.id.ivProfile;
      final ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }
      id = R.id.ivProfileEmpty;
      final ImageView ivProfileEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEmpty == null) {
        break missingId;
      }
      id = R.id.tvGreetings;
      final TextView tvGreetings = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetings == null) {
        break missingId;
      }
      id = R.id.tvHello;
      final TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }
      id = R.id.vgProfile;
      final FrameLayout vgProfile = ViewBindings.findChildViewById(rootView, id);
      if (vgProfile == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast. All five child references passed here have
      // already been checked for null.
      return new ItemMainHeaderBinding((LinearLayout) rootView, ivProfile, ivProfileEmpty,
          tvGreetings, tvHello, vgProfile);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
