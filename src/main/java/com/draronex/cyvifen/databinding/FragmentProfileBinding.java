/*
 * Binds fragment_profile: a FrameLayout root with the name field, a profile image and its
 * empty-state image, a loading spinner and a more-button area. Five views are looked up under the
 * root. The sixth, vgRoot, is the root itself, so rootView and vgRoot point to the same object.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.cyvifen.R;

/** View binding for fragment_profile. */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivProfileEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout vgMoreButton;

  /**
   * Same object as rootView; both are filled from the one root passed to bind.
   */
  @NonNull
  public final FrameLayout vgRoot;

  private FragmentProfileBinding(@NonNull final FrameLayout rootView,
      @NonNull final EditText etName, @NonNull final ImageView ivProfile,
      @NonNull final ImageView ivProfileEmpty, @NonNull final ProgressBar progressBar,
      @NonNull final FrameLayout vgMoreButton, @NonNull final FrameLayout vgRoot) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivProfile = ivProfile;
    this.ivProfileEmpty = ivProfileEmpty;
    this.progressBar = progressBar;
    this.vgMoreButton = vgMoreButton;
    this.vgRoot = vgRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // etName is checked first; if it is absent, the lookups stop before any image view is tried.
      id = R.id.etName;
      final EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }
      id = R.id.ivProfile;
      final ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }
      // ivProfile and ivProfileEmpty have separate ids, and each is required.
      id = R.id.ivProfileEmpty;
      final ImageView ivProfileEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEmpty == null) {
        break missingId;
      }
      id = R.id.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.vgMoreButton;
      final FrameLayout vgMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (vgMoreButton == null) {
        break missingId;
      }
      // No lookup is made for vgRoot, so it can never be the reported missing id; if the root is
      // not a FrameLayout, this cast fails instead.
      final FrameLayout vgRoot = (FrameLayout) rootView;
      // rootView is cast twice, once for vgRoot and once here, and both casts give the same
      // FrameLayout.
      return new FragmentProfileBinding((FrameLayout) rootView, etName, ivProfile, ivProfileEmpty,
          progressBar, vgMoreButton, vgRoot);
    }
    // Only a break from a lookup reaches here; for example, an absent vgMoreButton leaves id at
    // R.id.vgMoreButton for this message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
