/*
 * Wraps the item_room_for_growth_report_logo_children layout, a card and a text view under a
 * ConstraintLayout root, as typed fields. Both inflate paths end in bind. bind resolves the two
 * children by ID and throws, naming the first one not found, before any object is built.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;

public final class ItemRoomForGrowthReportLogoChildrenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The card is found by ID among the root's descendants, so it is a separate view from the root.
   */
  @NonNull
  public final CardView cvLogo;

  @NonNull
  public final AppCompatTextView tvLogo;

  private ItemRoomForGrowthReportLogoChildrenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvLogo, @NonNull AppCompatTextView tvLogo) {
    this.rootView = rootView;
    this.cvLogo = cvLogo;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomForGrowthReportLogoChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and its own layout attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomForGrowthReportLogoChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_for_growth_report_logo_children, parent, false);
    // Attaching happens after inflation with attachToRoot false, so bind still receives the
    // inflated root rather than the parent. A null parent here with attachToParent true cannot be
    // added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomForGrowthReportLogoChildrenBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // cv_logo is checked first. If it is missing, tv_logo is never looked up and the message names
    // cv_logo even if both are absent.
    missingId: {
      id = R.id.cv_logo;
      CardView cvLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvLogo == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      AppCompatTextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout.
      return new ItemRoomForGrowthReportLogoChildrenBinding((ConstraintLayout) rootView, cvLogo,
          tvLogo);
    }
    // This is reached only by a break out of the block above, with id holding the ID that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
