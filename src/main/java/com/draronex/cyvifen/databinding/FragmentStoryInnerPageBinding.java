/*
 * Binds a fragment_story_inner_page tree, holding its FrameLayout root, an image, two text views
 * and two plain views. inflate inflates and optionally attaches the layout, then calls bind. bind
 * resolves the five children in the order ivImage, tvDescription, tvTitle, vNextPage,
 * vPreviousPage. It builds the binding only when all five are found, and otherwise throws for the
 * first one that is missing.
 */
package com.draronex.cyvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draronex.cyvifen.R;

/** View binding for fragment_story_inner_page. */
public final class FragmentStoryInnerPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the layout may use any view class under this id without breaking the
   * lookup.
   */
  @NonNull
  public final View vNextPage;

  @NonNull
  public final View vPreviousPage;

  private FragmentStoryInnerPageBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView ivImage, @NonNull final TextView tvDescription,
      @NonNull final TextView tvTitle, @NonNull final View vNextPage,
      @NonNull final View vPreviousPage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vNextPage = vNextPage;
    this.vPreviousPage = vPreviousPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryInnerPageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryInnerPageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against the parent but not attaching lets the root take the parent's layout
    // params. attachToParent then decides whether addView is called, and that call needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.fragment_story_inner_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryInnerPageBinding bind(@NonNull final View rootView) {
    int id;
    // The lookup order decides which missing view gets reported. If both tvTitle and vPreviousPage
    // are absent, the break happens at tvTitle with id equal to R.id.tvTitle, so only that name
    // appears in the message.
    missingId: {
      id = R.id.ivImage;
      final ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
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
      id = R.id.vNextPage;
      final View vNextPage = ViewBindings.findChildViewById(rootView, id);
      if (vNextPage == null) {
        break missingId;
      }
      id = R.id.vPreviousPage;
      final View vPreviousPage = ViewBindings.findChildViewById(rootView, id);
      if (vPreviousPage == null) {
        break missingId;
      }
      // This point is reached only after every lookup returned non-null. The cast requires the
      // root to be a FrameLayout.
      return new FragmentStoryInnerPageBinding((FrameLayout) rootView, ivImage, tvDescription,
          tvTitle, vNextPage, vPreviousPage);
    }
    // Resolves the last id that was tried, which is the failed one, into its package:type/entry
    // name for the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
