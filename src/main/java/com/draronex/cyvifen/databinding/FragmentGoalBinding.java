/*
 * Wraps the fragment_goal layout, a ScrollView showing one goal. It has editable title,
 * description and reward fields, an end-date label inside a frame, complete, delete and resume
 * buttons, and an embedded add-image card. bind resolves nine children by id in order. The
 * add-image child is found as a plain View and handed to AddImageBinding.bind, which checks its
 * own three children. The first missing view ends the lookup with a NullPointerException naming
 * its resource.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.draronex.cyvifen.R;

public final class FragmentGoalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding rather than a single view: its fields reach the card's button, image and
   * frame.
   */
  @NonNull
  public final AddImageBinding addImage;

  @NonNull
  public final MaterialButton btnComplete;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnResume;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etReward;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final FrameLayout vgEndDate;

  private FragmentGoalBinding(@NonNull final ScrollView rootView,
      @NonNull final AddImageBinding addImage, @NonNull final MaterialButton btnComplete,
      @NonNull final MaterialButton btnDelete, @NonNull final MaterialButton btnResume,
      @NonNull final EditText etDescription, @NonNull final EditText etReward,
      @NonNull final EditText etTitle, @NonNull final TextView tvEndDate,
      @NonNull final FrameLayout vgEndDate) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.btnComplete = btnComplete;
    this.btnDelete = btnDelete;
    this.btnResume = btnResume;
    this.etDescription = etDescription;
    this.etReward = etReward;
    this.etTitle = etTitle;
    this.tvEndDate = tvEndDate;
    this.vgEndDate = vgEndDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalBinding bind(@NonNull final View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.addImage;
      // Found as a plain View because its type is checked inside AddImageBinding.bind, which casts
      // it to MaterialCardView.
      final View addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }
      // Failures inside the included layout throw from AddImageBinding.bind itself, so the later
      // lookups here are never reached. That message names the missing inner view, such as
      // ivImage, not addImage.
      final AddImageBinding binding_addImage = AddImageBinding.bind(addImage);

      id = R.id.btnComplete;
      final MaterialButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }
      id = R.id.btnDelete;
      final MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }
      id = R.id.btnResume;
      final MaterialButton btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }
      id = R.id.etDescription;
      final EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }
      id = R.id.etReward;
      final EditText etReward = ViewBindings.findChildViewById(rootView, id);
      if (etReward == null) {
        break missingId;
      }
      id = R.id.etTitle;
      final EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }
      id = R.id.tvEndDate;
      final TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }
      id = R.id.vgEndDate;
      final FrameLayout vgEndDate = ViewBindings.findChildViewById(rootView, id);
      if (vgEndDate == null) {
        break missingId;
      }
      // The root must be a ScrollView; another type throws a ClassCastException.
      return new FragmentGoalBinding((ScrollView) rootView, binding_addImage, btnComplete,
          btnDelete, btnResume, etDescription, etReward, etTitle, tvEndDate, vgEndDate);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
