/*
 * Turns the view_default_page layout into an object holding its ConstraintLayout root, a cover
 * image and a text view. inflate builds the view tree, optionally adds it to a parent, and then
 * calls bind. bind finds ic_cover first and tv_text second, and builds the binding only when both
 * exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;

public final class ViewDefaultPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icCover;

  @NonNull
  public final AppCompatTextView tvText;

  private ViewDefaultPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icCover, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.icCover = icCover;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for correct layout parameters but not attached there;
    // the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_default_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ic_cover;
      AppCompatImageView icCover = ViewBindings.findChildViewById(rootView, id);
      if (icCover == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewDefaultPageBinding((ConstraintLayout) rootView, icCover, tvText);
    }
    // Example: if ic_cover exists but tv_text does not, id is R.id.tv_text here and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
