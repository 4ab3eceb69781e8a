/*
 * Binds an item layout whose ConstraintLayout root also serves as the item container and holds two
 * AppCompatImageViews and an AppCompatTextView. The inflate overloads produce the view tree and
 * pass it to bind. bind casts the root and resolves the three children by id in a fixed order. It
 * either builds the immutable holder or throws naming the first id it did not find.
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

public final class ItemClassificationContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageView ivItemSelected;

  @NonNull
  public final AppCompatImageView ivItemSelectedBg;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  private ItemClassificationContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull AppCompatImageView ivItemSelected,
      @NonNull AppCompatImageView ivItemSelectedBg, @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    // itemContainer and rootView are the same ConstraintLayout, so changes made through either
    // field affect one view.
    this.itemContainer = itemContainer;
    this.ivItemSelected = ivItemSelected;
    this.ivItemSelectedBg = ivItemSelectedBg;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassificationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done by the addView step below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_classification_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassificationContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of any missing-view error.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.iv_item_selected;
      AppCompatImageView ivItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelected == null) {
        break missingId;
      }

      // Order decides the message: if iv_item_selected is present but iv_item_selected_bg and
      // tv_item_title are both absent, the error names iv_item_selected_bg.
      id = R.id.iv_item_selected_bg;
      AppCompatImageView ivItemSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelectedBg == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemClassificationContentBinding((ConstraintLayout) rootView, itemContainer,
          ivItemSelected, ivItemSelectedBg, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
