/*
 * Binds fragment_pro: a FrameLayout root with a continue button, a close area vgClose, a group of
 * pro views, a loading spinner, and title, price-info and old-price texts. bind resolves all seven
 * views before the binding exists, so code holding a FragmentProBinding can use any field without
 * null checks. Because the spinner has the progressBar id, BaseFragment.showOrHideLoading can
 * toggle it when this layout is the fragment's view.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.draronex.cyvifen.R;

/** View binding for fragment_pro. */
public final class FragmentProBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is typed MaterialButton; a view of another class with this id fails at bind with a
   * class cast error.
   */
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final LinearLayout groupPro;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPriceInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vgClose;

  private FragmentProBinding(@NonNull final FrameLayout rootView,
      @NonNull final MaterialButton btnContinue, @NonNull final LinearLayout groupPro,
      @NonNull final ProgressBar progressBar, @NonNull final TextView tvOldPrice,
      @NonNull final TextView tvPriceInfo, @NonNull final TextView tvTitle,
      @NonNull final FrameLayout vgClose) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.groupPro = groupPro;
    this.progressBar = progressBar;
    this.tvOldPrice = tvOldPrice;
    this.tvPriceInfo = tvPriceInfo;
    this.tvTitle = tvTitle;
    this.vgClose = vgClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is added to parent before bind runs, so a missing view throws after the root is
    // already attached.
    final View root = inflater.inflate(R.layout.fragment_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block is the single exit for every missing view: each break jumps to the error
    // code below with id set to the failed lookup.
    missingId: {
      id = R.id.btnContinue;
      final MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }
      id = R.id.groupPro;
      final LinearLayout groupPro = ViewBindings.findChildViewById(rootView, id);
      if (groupPro == null) {
        break missingId;
      }
      id = R.id.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.tvOldPrice;
      final TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }
      id = R.id.tvPriceInfo;
      final TextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // vgClose is the last lookup, so it is reported only when the six views before it were all
      // found.
      id = R.id.vgClose;
      final FrameLayout vgClose = ViewBindings.findChildViewById(rootView, id);
      if (vgClose == null) {
        break missingId;
      }
      // Arguments follow the constructor's order; the root cast expects a FrameLayout.
      return new FragmentProBinding((FrameLayout) rootView, btnContinue, groupPro, progressBar,
          tvOldPrice, tvPriceInfo, tvTitle, vgClose);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
