/*
 * Wraps an inflated item_divider_24 root view on its own. Its layout exposes no child views, so
 * bind does no id lookups and only rejects a null root.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draronex.cyvifen.R;

/** View binding for item_divider_24. */
public final class ItemDivider24Binding implements ViewBinding {
  /**
   * Typed as plain View because bind does no cast, so any root view type is accepted.
   */
  @NonNull
  private final View rootView;

  private ItemDivider24Binding(@NonNull final View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDivider24Binding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDivider24Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_divider_24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDivider24Binding bind(@NonNull final View rootView) {
    // This explicit null check is the only validation in this binding. It throws with the message
    // "rootView" instead of looking up any child ids.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDivider24Binding(rootView);
  }
}
