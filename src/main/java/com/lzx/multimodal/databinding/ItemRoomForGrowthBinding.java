/*
 * Binds the item_room_for_growth layout, whose root is a ConstraintLayout, to four required
 * children: a plain view, an image and two text views. Both inflate overloads create the tree and
 * hand it to bind. bind looks up each child in turn and returns a binding only when all four are
 * found. Otherwise it throws an exception naming the first missing id.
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

public final class ItemRoomForGrowthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is declared as plain View, so any view class carrying the item_view id satisfies
   * bind. The other fields require their exact widget types.
   */
  @NonNull
  public final View itemView;

  @NonNull
  public final AppCompatImageView ivItemCover;

  @NonNull
  public final AppCompatTextView tvItemDescribe;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  /**
   * The constructor is private and is called only by bind, once every lookup has returned
   * non-null.
   */
  private ItemRoomForGrowthBinding(@NonNull ConstraintLayout rootView, @NonNull View itemView,
      @NonNull AppCompatImageView ivItemCover, @NonNull AppCompatTextView tvItemDescribe,
      @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivItemCover = ivItemCover;
    this.tvItemDescribe = tvItemDescribe;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomForGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params. Attaching goes through addView,
   * so passing true with a null parent throws a NullPointerException.
   */
  @NonNull
  public static ItemRoomForGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_for_growth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomForGrowthBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    missingId: {
      // item_view is checked first, so it is the id reported if it is missing, regardless of the
      // other three.
      id = R.id.item_view;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_item_cover;
      AppCompatImageView ivItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover == null) {
        break missingId;
      }

      id = R.id.tv_item_describe;
      AppCompatTextView tvItemDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescribe == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root cast is the last step. A root that is not a ConstraintLayout throws a
      // ClassCastException here, after all children were found.
      return new ItemRoomForGrowthBinding((ConstraintLayout) rootView, itemView, ivItemCover,
          tvItemDescribe, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
