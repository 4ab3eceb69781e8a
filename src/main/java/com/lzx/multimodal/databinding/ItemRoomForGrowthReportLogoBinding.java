/*
 * Gives typed access to the icon, the title and the FlexboxLayout container of the
 * item_room_for_growth_report_logo layout. The inflate overloads build the layout and delegate to
 * bind. bind finds the three child views by ID in a fixed order and fails fast if any one is
 * absent. The result keeps only final references to the root and those children.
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

import com.google.android.flexbox.FlexboxLayout;
import com.lzx.multimodal.R;

public final class ItemRoomForGrowthReportLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemLogoIcon;

  /**
   * FlexboxLayout is a ViewGroup that wraps its children onto new lines as space runs out, so
   * content goes into it as child views.
   */
  @NonNull
  public final FlexboxLayout rvItemLogo;

  @NonNull
  public final AppCompatTextView tvItemLogoTitle;

  private ItemRoomForGrowthReportLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemLogoIcon, @NonNull FlexboxLayout rvItemLogo,
      @NonNull AppCompatTextView tvItemLogoTitle) {
    this.rootView = rootView;
    this.ivItemLogoIcon = ivItemLogoIcon;
    this.rvItemLogo = rvItemLogo;
    this.tvItemLogoTitle = tvItemLogoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomForGrowthReportLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like the three-argument form with no parent and no attaching, so the root's
    // layout attributes are not applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomForGrowthReportLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, if requested, is done separately, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.item_room_for_growth_report_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomForGrowthReportLogoBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // The first failed lookup leaves id set to that view's ID. For example, if the icon is found
    // but rv_item_logo is not, the title is never searched and the exception names rv_item_logo.
    missingId: {
      id = R.id.iv_item_logo_icon;
      AppCompatImageView ivItemLogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLogoIcon == null) {
        break missingId;
      }

      id = R.id.rv_item_logo;
      FlexboxLayout rvItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (rvItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_item_logo_title;
      AppCompatTextView tvItemLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLogoTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. bind on a root of another type
      // fails here with ClassCastException, after all three lookups have succeeded.
      return new ItemRoomForGrowthReportLogoBinding((ConstraintLayout) rootView, ivItemLogoIcon,
          rvItemLogo, tvItemLogoTitle);
    }
    // This is reached only through a break, and the numeric ID is converted to its resource name
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
