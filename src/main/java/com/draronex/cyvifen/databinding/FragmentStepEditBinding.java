/*
 * Wraps an inflated fragment_step_edit view tree and exposes its LinearLayout root, a delete
 * button and two text fields as final fields. An instance comes from inflate, which inflates the
 * layout and passes the result to bind, or from bind called directly on an existing tree. The
 * constructor is private and is called only after bind has found all three child views, so every
 * field of an instance refers to a view found in the tree.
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

import com.google.android.material.button.MaterialButton;
import com.draronex.cyvifen.R;

/** View binding for fragment_step_edit. */
public final class FragmentStepEditBinding implements ViewBinding {
  /**
   * Returned by getRoot with the LinearLayout type, which bind produces by casting the root view.
   * A root of any other type makes that cast throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etStep;

  private FragmentStepEditBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialButton btnDelete, @NonNull final EditText etDescription,
      @NonNull final EditText etStep) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.etDescription = etDescription;
    this.etStep = etStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepEditBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepEditBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the step below. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    final View root = inflater.inflate(R.layout.fragment_step_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepEditBinding bind(@NonNull final View rootView) {
    int id;
    // Each failed lookup leaves this labeled block with id still holding the view that was not
    // found. If etDescription is missing, id is R.id.etDescription when the block exits, and
    // etStep is never looked up.
    missingId: {
      id = R.id.btnDelete;
      final MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }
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
      return new FragmentStepEditBinding((LinearLayout) rootView, btnDelete, etDescription, etStep);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
