/*
 * Wraps the fragment_create_goal layout, the form for a new goal under a LinearLayout. It holds
 * title, description and reward text fields, an end-date button and label, an image, a create
 * button and a progress bar. bind resolves eight children by id in declaration order and stops at
 * the first absent one, whose resource name goes into the thrown NullPointerException. vgRoot is
 * not looked up: it is the root LinearLayout itself, so it and getRoot return the same view.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.cyvifen.R;

public final class FragmentCreateGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etReward;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final LinearLayout vgRoot;

  private FragmentCreateGoalBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button btnCreate, @NonNull final Button btnEndDate,
      @NonNull final EditText etDescription, @NonNull final EditText etReward,
      @NonNull final EditText etTitle, @NonNull final ImageView ivImage,
      @NonNull final ProgressBar progressBar, @NonNull final TextView tvEndDate,
      @NonNull final LinearLayout vgRoot) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnEndDate = btnEndDate;
    this.etDescription = etDescription;
    this.etReward = etReward;
    this.etTitle = etTitle;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
    this.tvEndDate = tvEndDate;
    this.vgRoot = vgRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateGoalBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateGoalBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_create_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateGoalBinding bind(@NonNull final View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.btnCreate;
      // Each step sets id before its lookup so that, on a break, id still holds the view that was
      // missing.
      final Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }
      id = R.id.btnEndDate;
      final Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }
      id = R.id.etDescription;
      final EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }
      // Example: with etReward absent, the three earlier lookups succeed, id holds R.id.etReward,
      // and the message carries its resource name.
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
      id = R.id.ivImage;
      final ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      id = R.id.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.tvEndDate;
      final TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }
      // The root is reused for vgRoot, so a root that is not a LinearLayout throws here before
      // construction.
      final LinearLayout vgRoot = (LinearLayout) rootView;

      return new FragmentCreateGoalBinding((LinearLayout) rootView, btnCreate, btnEndDate,
          etDescription, etReward, etTitle, ivImage, progressBar, tvEndDate, vgRoot);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
