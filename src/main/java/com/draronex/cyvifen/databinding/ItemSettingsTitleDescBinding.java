/*
 * Binds the item_settings_title_desc layout, a LinearLayout holding a description text view and a
 * title text view. Both inflate overloads create the tree and pass its root to bind. bind checks
 * tvDescription first and tvTitle second before building the instance, so a caller can rely on
 * both fields being set.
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

import com.draronex.cyvifen.R;

/** View binding for item_settings_title_desc. */
public final class ItemSettingsTitleDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemSettingsTitleDescBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView tvDescription, @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsTitleDescBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsTitleDescBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_settings_title_desc, parent, false);
    // A true attachToParent with a null parent cannot work here, since addView is called on
    // parent; the caller must supply the container in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsTitleDescBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Checks run in this order, so if both views are absent the exception names tvDescription,
      // and tvTitle is never looked up.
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
      return new ItemSettingsTitleDescBinding((LinearLayout) rootView, tvDescription, tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
