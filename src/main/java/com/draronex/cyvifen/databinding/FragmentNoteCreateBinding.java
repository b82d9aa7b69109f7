/*
 * Binds the fragment_note_create layout: a ScrollView root holding the note text field and an
 * included add-image block. Both inflate overloads end in bind, which checks the views in field
 * order. The binding is built only when all views are found, so the first absent id is the one
 * reported.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.cyvifen.R;

/** View binding for fragment_note_create. */
public final class FragmentNoteCreateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AddImageBinding addImage;

  @NonNull
  public final EditText etNote;

  private FragmentNoteCreateBinding(@NonNull final ScrollView rootView,
      @NonNull final AddImageBinding addImage, @NonNull final EditText etNote) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.etNote = etNote;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteCreateBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteCreateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_note_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteCreateBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.addImage;
      // addImage is found as a plain View because it is the root of an included layout. It is
      // wrapped in its own binding type before etNote is looked up.
      final View addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }
      final AddImageBinding binding_addImage = AddImageBinding.bind(addImage);

      id = R.id.etNote;
      final EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ScrollView; any other root type fails here with a
      // class cast error.
      return new FragmentNoteCreateBinding((ScrollView) rootView, binding_addImage, etNote);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
