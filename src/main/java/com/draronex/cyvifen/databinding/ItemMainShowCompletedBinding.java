/*
 * Binds item_main_show_completed, a FrameLayout root with one MaterialButton exposed as
 * btnShowCompleted. inflate inflates the layout, optionally attaches it, and then calls bind. bind
 * finds the button and wraps it together with the root, or throws naming the missing id.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.draronex.cyvifen.R;

/** View binding for item_main_show_completed. */
public final class ItemMainShowCompletedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnShowCompleted;

  private ItemMainShowCompletedBinding(@NonNull final FrameLayout rootView,
      @NonNull final MaterialButton btnShowCompleted) {
    this.rootView = rootView;
    this.btnShowCompleted = btnShowCompleted;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainShowCompletedBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainShowCompletedBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent gives the root proper layout params, while attaching is done only through
    // addView. That call needs a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.item_main_show_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainShowCompletedBinding bind(@NonNull final View rootView) {
    int id;
    // With a single lookup, any break reports btnShowCompleted. The button must be a
    // MaterialButton for the assignment to succeed.
    missingId: {
      id = R.id.btnShowCompleted;
      final MaterialButton btnShowCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCompleted == null) {
        break missingId;
      }
      return new ItemMainShowCompletedBinding((FrameLayout) rootView, btnShowCompleted);
    }
    // id still holds R.id.btnShowCompleted at this point. getResourceName converts it into its
    // full name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
