/*
 * Binds the item_room_for_growth_report_reason layout, whose root is a LinearLayoutCompat, to an
 * icon and a text view. The inflate paths create the layout and pass it to bind. bind looks up
 * both views by ID before building the object, so a returned binding always has both references
 * set.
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

public final class ItemRoomForGrowthReportReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivItemReason;

  @NonNull
  public final AppCompatTextView tvItemReason;

  private ItemRoomForGrowthReportReasonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivItemReason, @NonNull AppCompatTextView tvItemReason) {
    this.rootView = rootView;
    this.ivItemReason = ivItemReason;
    this.tvItemReason = tvItemReason;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomForGrowthReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached, and its layout attributes are not applied as
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomForGrowthReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout-params type apply to the root, while the root itself is
    // still returned because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_room_for_growth_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomForGrowthReportReasonBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // id is updated before each search, so after a break it names the view that was not found. For
    // example, it holds R.id.tv_item_reason when only the icon exists.
    missingId: {
      id = R.id.iv_item_reason;
      AppCompatImageView ivItemReason = ViewBindings.findChildViewById(rootView, id);
      if (ivItemReason == null) {
        break missingId;
      }

      id = R.id.tv_item_reason;
      AppCompatTextView tvItemReason = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReason == null) {
        break missingId;
      }

      // This throws ClassCastException if the given root is not a LinearLayoutCompat.
      return new ItemRoomForGrowthReportReasonBinding((LinearLayoutCompat) rootView, ivItemReason,
          tvItemReason);
    }
    // The numeric ID becomes its full resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
