/*
 * Wraps one inflated item_psychological_resources_list view tree and exposes its root and four
 * looked-up children as public final fields. Both inflate overloads create the tree and hand it to
 * bind, and bind can also be called directly on a view that already holds this layout. bind
 * resolves every child before the private constructor runs, so a returned binding never carries a
 * null view. The first child that cannot be found aborts the call with an exception naming that
 * child's resource.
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

public final class ItemPsychologicalResourcesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvResourcesDescribe;

  @NonNull
  public final AppCompatTextView tvResourcesTime;

  @NonNull
  public final AppCompatTextView tvResourcesTitle;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after all
   * lookups have succeeded.
   */
  private ItemPsychologicalResourcesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatTextView tvResourcesDescribe, @NonNull AppCompatTextView tvResourcesTime,
      @NonNull AppCompatTextView tvResourcesTitle) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivCover = ivCover;
    this.tvResourcesDescribe = tvResourcesDescribe;
    this.tvResourcesTime = tvResourcesTime;
    this.tvResourcesTitle = tvResourcesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemPsychologicalResourcesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPsychologicalResourcesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take its layout params; attaching is left to the
    // addView call below, since the inflater is always told not to attach.
    View root = inflater.inflate(R.layout.item_psychological_resources_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPsychologicalResourcesListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    missingId: {
      // If the root is not a ConstraintLayout, a ClassCastException is thrown here, before any
      // child lookup runs.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      // The lookups run in this fixed order. If both the cover and the title are missing, only
      // iv_cover is reported, because the first failure breaks out of the block.
      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_resources_describe;
      AppCompatTextView tvResourcesDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvResourcesDescribe == null) {
        break missingId;
      }

      id = R.id.tv_resources_time;
      AppCompatTextView tvResourcesTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResourcesTime == null) {
        break missingId;
      }

      id = R.id.tv_resources_title;
      AppCompatTextView tvResourcesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResourcesTitle == null) {
        break missingId;
      }

      return new ItemPsychologicalResourcesListBinding((ConstraintLayout) rootView, itemContainer,
          ivCover, tvResourcesDescribe, tvResourcesTime, tvResourcesTitle);
    }
    // getResourceName turns the int id into its package:type/entry form so the message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
