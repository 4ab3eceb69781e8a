/*
 * Holds typed references to the views of the item_room_for_growth_reason layout so callers can
 * reach them without their own lookups. Either inflate overload creates the layout and hands the
 * new root to bind. Callers that already have an inflated view call bind directly. bind looks up
 * seven descendants by ID and passes them, together with the root, to the private constructor. The
 * object keeps only final references that are set once in the constructor, so its only state is
 * the view tree it was bound to.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;

public final class ItemRoomForGrowthReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat compat05;

  @NonNull
  public final CardView cvItemLabel;

  /**
   * This is the same object as rootView. bind fills it by casting the root instead of by an ID
   * lookup, so it can never cause the missing-view failure.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageView ivBtnDelete;

  @NonNull
  public final AppCompatImageView ivItemLabel;

  @NonNull
  public final AppCompatImageView tvBtnInsert;

  @NonNull
  public final AppCompatTextView tvItemLabel;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  private ItemRoomForGrowthReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat compat05, @NonNull CardView cvItemLabel,
      @NonNull ConstraintLayout itemContainer, @NonNull AppCompatImageView ivBtnDelete,
      @NonNull AppCompatImageView ivItemLabel, @NonNull AppCompatImageView tvBtnInsert,
      @NonNull AppCompatTextView tvItemLabel, @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.compat05 = compat05;
    this.cvItemLabel = cvItemLabel;
    this.itemContainer = itemContainer;
    this.ivBtnDelete = ivBtnDelete;
    this.ivItemLabel = ivItemLabel;
    this.tvBtnInsert = tvBtnInsert;
    this.tvItemLabel = tvItemLabel;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomForGrowthReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's own layout attributes are not turned into layout params
    // and the root is left detached. The caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomForGrowthReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params for that
    // parent's type. attachToRoot stays false, so the returned view is always the inflated root
    // rather than the parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_room_for_growth_reason, parent, false);
    if (attachToParent) {
      // This runs before bind, so the root is already in the parent when its children are looked
      // up. parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomForGrowthReasonBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, and the first null result leaves this block, so later
    // views are never looked up. For example, if compat05 is found but cv_item_label is not, id
    // still holds R.id.cv_item_label when the exception is built.
    missingId: {
      id = R.id.compat05;
      LinearLayoutCompat compat05 = ViewBindings.findChildViewById(rootView, id);
      if (compat05 == null) {
        break missingId;
      }

      id = R.id.cv_item_label;
      CardView cvItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvItemLabel == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its previous value. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.iv_btn_delete;
      AppCompatImageView ivBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_label;
      AppCompatImageView ivItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLabel == null) {
        break missingId;
      }

      id = R.id.tv_btn_insert;
      AppCompatImageView tvBtnInsert = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnInsert == null) {
        break missingId;
      }

      id = R.id.tv_item_label;
      AppCompatTextView tvItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned a view.
      return new ItemRoomForGrowthReasonBinding((ConstraintLayout) rootView, compat05, cvItemLabel,
          itemContainer, ivBtnDelete, ivItemLabel, tvBtnInsert, tvItemLabel, tvItemTitle);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // so the message names the missing view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
