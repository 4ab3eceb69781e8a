/*
 * Exposes the views of one option in the item_room_for_growth_scale_option layout: a nested
 * ConstraintLayout, two image views and the option text, all under a LinearLayoutCompat root. The
 * inflate overloads build the layout, optionally add it to a parent, then call bind. bind resolves
 * the four children by ID in declaration order and stops at the first one missing. Callers holding
 * an already inflated row can call bind directly.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;

public final class ItemRoomForGrowthScaleOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This ConstraintLayout is found by ID inside the root and is a separate view from the root,
   * which is a LinearLayoutCompat.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatImageView ivSelectedCircle;

  @NonNull
  public final AppCompatTextView tvOption;

  private ItemRoomForGrowthScaleOptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout constraint, @NonNull AppCompatImageView ivSelected,
      @NonNull AppCompatImageView ivSelectedCircle, @NonNull AppCompatTextView tvOption) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.ivSelected = ivSelected;
    this.ivSelectedCircle = ivSelectedCircle;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomForGrowthScaleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomForGrowthScaleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. attachToRoot is false, so the inflated root
    // itself is returned.
    View root = inflater.inflate(R.layout.item_room_for_growth_scale_option, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The add happens before bind, so
      // the views are already attached when bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomForGrowthScaleOptionBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // Lookups run constraint, iv_selected, iv_selected_circle, then tv_option. If
    // iv_selected_circle is the first one missing, tv_option is skipped and the error names
    // iv_selected_circle.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_selected_circle;
      AppCompatImageView ivSelectedCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedCircle == null) {
        break missingId;
      }

      id = R.id.tv_option;
      AppCompatTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemRoomForGrowthScaleOptionBinding((LinearLayoutCompat) rootView, constraint,
          ivSelected, ivSelectedCircle, tvOption);
    }
    // id still holds the first ID that failed, and it is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
