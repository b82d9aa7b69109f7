/*
 * Binds fragment_note_edit: a ScrollView root holding the note field, the included add-image
 * block, a delete button and the LinearLayout vgRoot. bind resolves the four views in the order
 * addImage, btnDelete, etNote, vgRoot. It then passes them, with the cast root, to the private
 * constructor, so instances come only from bind or inflate.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.draronex.cyvifen.R;

/** View binding for fragment_note_edit. */
public final class FragmentNoteEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AddImageBinding addImage;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final LinearLayout vgRoot;

  private FragmentNoteEditBinding(@NonNull final ScrollView rootView,
      @NonNull final AddImageBinding addImage, @NonNull final MaterialButton btnDelete,
      @NonNull final EditText etNote, @NonNull final LinearLayout vgRoot) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.btnDelete = btnDelete;
    this.etNote = etNote;
    this.vgRoot = vgRoot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteEditBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteEditBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // inflate never attaches the root itself; with attachToParent true, addView attaches it
    // afterwards.
    final View root = inflater.inflate(R.layout.fragment_note_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteEditBinding bind(@NonNull final View rootView) {
    // id is set before each lookup, so when a break leaves the labeled block it holds the id that
    // was not found.
    int id;
    missingId: {
      id = R.id.addImage;
      final View addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }
      final AddImageBinding binding_addImage = AddImageBinding.bind(addImage);

      id = R.id.btnDelete;
      // A view with the btnDelete id that is not a MaterialButton fails this assignment with a
      // class cast error, not with the missing-view error.
      final MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }
      id = R.id.etNote;
      final EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }
      id = R.id.vgRoot;
      final LinearLayout vgRoot = ViewBindings.findChildViewById(rootView, id);
      if (vgRoot == null) {
        break missingId;
      }
      return new FragmentNoteEditBinding((ScrollView) rootView, binding_addImage, btnDelete, etNote,
          vgRoot);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException with the resource name; for example, the
    // message ends in id/etNote when etNote is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
