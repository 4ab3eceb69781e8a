/*
 * Gives typed access to the popup_room_for_growth layout: a CustomButtonView from the base_toolkit
 * widget package, a cover image and three text views, all under a ConstraintLayout root. Each
 * inflate overload inflates the layout, may add it to a parent, then calls bind. bind resolves the
 * five children by ID in order and either returns a complete binding or throws, naming the first
 * missing ID. The instance holds only final references set once in the private constructor.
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

import com.lzx.base_toolkit.widget.CustomButtonView;
import com.lzx.multimodal.R;

public final class PopupRoomForGrowthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as CustomButtonView. If a view of another class sits under this ID, bind fails
   * with ClassCastException at the lookup's assignment rather than with the missing-view error.
   */
  @NonNull
  public final CustomButtonView customButtonView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvDescribe;

  @NonNull
  public final AppCompatTextView tvInstructions;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PopupRoomForGrowthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonView customButtonView, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatTextView tvDescribe, @NonNull AppCompatTextView tvInstructions,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.customButtonView = customButtonView;
    this.ivCover = ivCover;
    this.tvDescribe = tvDescribe;
    this.tvInstructions = tvInstructions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRoomForGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached, and its layout attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRoomForGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned even when a parent is given.
    View root = inflater.inflate(R.layout.popup_room_for_growth, parent, false);
    // parent is declared nullable, but it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRoomForGrowthBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // customButtonView is searched first and tv_title last. If tv_describe is missing, the later
    // two are skipped and the message names tv_describe.
    missingId: {
      id = R.id.customButtonView;
      CustomButtonView customButtonView = ViewBindings.findChildViewById(rootView, id);
      if (customButtonView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      AppCompatTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      AppCompatTextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new PopupRoomForGrowthBinding((ConstraintLayout) rootView, customButtonView, ivCover,
          tvDescribe, tvInstructions, tvTitle);
    }
    // The numeric ID is converted to its full resource name so the exception identifies the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
