/*
 * Binds fragment_onboarding: a LinearLayout root with a title, a text and two buttons, skip and
 * start. inflate produces the tree and bind finds the four children in field order, throwing on
 * the first absent one. The private constructor means every instance comes from bind with all
 * fields non-null.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.draronex.cyvifen.R;

/** View binding for fragment_onboarding. */
public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private FragmentOnboardingBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialButton btnSkip, @NonNull final MaterialButton btnStart,
      @NonNull final TextView tvText, @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnStart = btnStart;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Lookups run in the order btnSkip, btnStart, tvText, tvTitle; if btnSkip and tvTitle are
      // both absent, only btnSkip is named.
      id = R.id.btnSkip;
      final MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }
      id = R.id.btnStart;
      final MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }
      id = R.id.tvText;
      final TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The root cast expects a LinearLayout; all four children were found under rootView before
      // this cast runs.
      return new FragmentOnboardingBinding((LinearLayout) rootView, btnSkip, btnStart, tvText,
          tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into package:id/name form, so the message shows the
    // layout's id rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
