/*
 * Binds fragment_step_create: a LinearLayout root with two text fields, etDescription and etStep.
 * bind looks up the description field before the step field and throws a NullPointerException
 * naming the first one absent. Otherwise it builds the binding with the cast root.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.cyvifen.R;

/** View binding for fragment_step_create. */
public final class FragmentStepCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etDescription and etStep are both EditText, so if their ids are swapped in the layout, binding
   * still succeeds and the two fields simply refer to each other's views.
   */
  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etStep;

  private FragmentStepCreateBinding(@NonNull final LinearLayout rootView,
      @NonNull final EditText etDescription, @NonNull final EditText etStep) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.etStep = etStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepCreateBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepCreateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_step_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, bind runs on it the same way and returns the typed
    // fields.
    return bind(root);
  }

  @NonNull
  public static FragmentStepCreateBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.etDescription;
      final EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }
      id = R.id.etStep;
      final EditText etStep = ViewBindings.findChildViewById(rootView, id);
      if (etStep == null) {
        break missingId;
      }
      return new FragmentStepCreateBinding((LinearLayout) rootView, etDescription, etStep);
    }
    // Resolves the failed id to its resource name, such as package:id/etStep when only etStep is
    // absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
