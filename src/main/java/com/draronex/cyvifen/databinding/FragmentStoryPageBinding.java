/*
 * Binds a fragment_story_page tree whose FrameLayout root contains a fragment container, a title
 * TextView, a FrameLayout and a LinearLayout. inflate inflates the layout, optionally adds it to a
 * parent, and then calls bind. bind finds the four children one after another and returns a
 * binding only when all four are present. If one is missing it throws a NullPointerException with
 * that view's resource name.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.cyvifen.R;

/** View binding for fragment_story_page. */
public final class FragmentStoryPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FragmentContainerView, so the view found under this id must be of that class for the
   * assignment in bind to hold.
   */
  @NonNull
  public final FragmentContainerView storyNavHostFragment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vgClose;

  @NonNull
  public final LinearLayout vgStoryProgress;

  private FragmentStoryPageBinding(@NonNull final FrameLayout rootView,
      @NonNull final FragmentContainerView storyNavHostFragment, @NonNull final TextView tvTitle,
      @NonNull final FrameLayout vgClose, @NonNull final LinearLayout vgStoryProgress) {
    this.rootView = rootView;
    this.storyNavHostFragment = storyNavHostFragment;
    this.tvTitle = tvTitle;
    this.vgClose = vgClose;
    this.vgStoryProgress = vgStoryProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryPageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryPageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only to build the root's layout params, and attaching happens through the
    // explicit addView. With attachToParent true, a null parent throws at addView.
    final View root = inflater.inflate(R.layout.fragment_story_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryPageBinding bind(@NonNull final View rootView) {
    int id;
    // After a failed check, id keeps the value of the current lookup. If vgClose is missing, the
    // exception names vgClose and vgStoryProgress is never searched.
    missingId: {
      id = R.id.storyNavHostFragment;
      final FragmentContainerView storyNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (storyNavHostFragment == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.vgClose;
      final FrameLayout vgClose = ViewBindings.findChildViewById(rootView, id);
      if (vgClose == null) {
        break missingId;
      }
      id = R.id.vgStoryProgress;
      final LinearLayout vgStoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (vgStoryProgress == null) {
        break missingId;
      }
      // The root is cast to FrameLayout here. This is the only place the private constructor is
      // called, so every field is non-null.
      return new FragmentStoryPageBinding((FrameLayout) rootView, storyNavHostFragment, tvTitle,
          vgClose, vgStoryProgress);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
