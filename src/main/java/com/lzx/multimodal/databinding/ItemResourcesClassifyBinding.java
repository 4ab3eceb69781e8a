/*
 * Binds the item_resources_classify layout, whose root is a LinearLayoutCompat, to one image child
 * and two text children. Both inflate overloads create the tree and delegate to bind. bind
 * resolves the three children in a fixed order and constructs the binding only after all are
 * present. The first missing child ends the call with an exception naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;

public final class ItemResourcesClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivResourcesCover;

  @NonNull
  public final AppCompatTextView tvResourcesDescribe;

  @NonNull
  public final AppCompatTextView tvResourcesTitle;

  private ItemResourcesClassifyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivResourcesCover,
      @NonNull AppCompatTextView tvResourcesDescribe,
      @NonNull AppCompatTextView tvResourcesTitle) {
    this.rootView = rootView;
    this.ivResourcesCover = ivResourcesCover;
    this.tvResourcesDescribe = tvResourcesDescribe;
    this.tvResourcesTitle = tvResourcesTitle;
  }

  /**
   * This narrows ViewBinding's View return type to LinearLayoutCompat, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourcesClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourcesClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resources_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourcesClassifyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    missingId: {
      // Example: if the cover is present but tv_resources_describe is missing, the loop stops at
      // the second lookup and tv_resources_title is never searched.
      id = R.id.iv_resources_cover;
      AppCompatImageView ivResourcesCover = ViewBindings.findChildViewById(rootView, id);
      if (ivResourcesCover == null) {
        break missingId;
      }

      id = R.id.tv_resources_describe;
      AppCompatTextView tvResourcesDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvResourcesDescribe == null) {
        break missingId;
      }

      id = R.id.tv_resources_title;
      AppCompatTextView tvResourcesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResourcesTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all three children are found. A root of
      // another type then throws a ClassCastException.
      return new ItemResourcesClassifyBinding((LinearLayoutCompat) rootView, ivResourcesCover,
          tvResourcesDescribe, tvResourcesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
