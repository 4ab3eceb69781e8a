/*
 * Binds the item_room_for_growth_list layout, whose root is a ConstraintLayout, to six required
 * children: a CardView, three images and two text views. Both inflate overloads build the tree and
 * pass it to bind. bind resolves the six children one after another and constructs the binding
 * only after every one is found. The first absent child stops the call with an exception naming
 * its id.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;

public final class ItemRoomForGrowthListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvItemDot;

  @NonNull
  public final AppCompatImageView ivItemBg;

  @NonNull
  public final AppCompatImageView ivItemComplete;

  @NonNull
  public final AppCompatImageView ivItemCover;

  @NonNull
  public final AppCompatTextView tvItemComplete;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  private ItemRoomForGrowthListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvItemDot, @NonNull AppCompatImageView ivItemBg,
      @NonNull AppCompatImageView ivItemComplete, @NonNull AppCompatImageView ivItemCover,
      @NonNull AppCompatTextView tvItemComplete, @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.cvItemDot = cvItemDot;
    this.ivItemBg = ivItemBg;
    this.ivItemComplete = ivItemComplete;
    this.ivItemCover = ivItemCover;
    this.tvItemComplete = tvItemComplete;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This passes no parent and does not attach, so the returned root has no container layout
   * params.
   */
  @NonNull
  public static ItemRoomForGrowthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and addView does it afterwards. A true
   * attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static ItemRoomForGrowthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_for_growth_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomForGrowthListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    missingId: {
      // The order here decides what is reported. Example: if iv_item_complete and tv_item_title
      // are both missing, the first two lookups succeed, the third fails, and iv_item_complete is
      // named while tv_item_title is never searched.
      id = R.id.cv_item_dot;
      CardView cvItemDot = ViewBindings.findChildViewById(rootView, id);
      if (cvItemDot == null) {
        break missingId;
      }

      id = R.id.iv_item_bg;
      AppCompatImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.iv_item_complete;
      AppCompatImageView ivItemComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemComplete == null) {
        break missingId;
      }

      id = R.id.iv_item_cover;
      AppCompatImageView ivItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover == null) {
        break missingId;
      }

      id = R.id.tv_item_complete;
      AppCompatTextView tvItemComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemComplete == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups pass. A root of another
      // type throws a ClassCastException here.
      return new ItemRoomForGrowthListBinding((ConstraintLayout) rootView, cvItemDot, ivItemBg,
          ivItemComplete, ivItemCover, tvItemComplete, tvItemTitle);
    }
    // Reached only after a break. getResourceName resolves the failing id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
