/*
 * Gives typed access to the views of the activity_room_for_growth_reason layout: a
 * ConstraintLayout root and eight required children, among them three ReasonOptionViews, a
 * RecyclerView and a BackgroundSoundControllerView. Both inflate methods build the view tree and
 * pass its root to bind, and a caller that already holds a tree can call bind directly. bind
 * resolves each id in a fixed order. It either returns a holder with every field set, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.base_toolkit.widget.CustomButtonView;
import com.lzx.multimodal.R;
import com.lzx.multimodal.ui.growth.widget.BackgroundSoundControllerView;
import com.lzx.multimodal.ui.growth.widget.ReasonOptionView;

/**
 * Every field is final and assigned once in the private constructor, so a binding keeps pointing
 * at the same views for its whole life.
 */
public final class ActivityRoomForGrowthReasonBinding implements ViewBinding {
  /**
   * Kept private because ViewBinding exposes the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundSoundControllerView backgroundSoundControllerView;

  @NonNull
  public final CustomButtonView customButtonView;

  @NonNull
  public final ReasonOptionView reasonOptionView0;

  @NonNull
  public final ReasonOptionView reasonOptionView1;

  @NonNull
  public final ReasonOptionView reasonOptionView2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvDescribe;

  @NonNull
  public final View view;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees that no
   * field is null.
   */
  private ActivityRoomForGrowthReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundSoundControllerView backgroundSoundControllerView,
      @NonNull CustomButtonView customButtonView, @NonNull ReasonOptionView reasonOptionView0,
      @NonNull ReasonOptionView reasonOptionView1, @NonNull ReasonOptionView reasonOptionView2,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvDescribe,
      @NonNull View view) {
    this.rootView = rootView;
    this.backgroundSoundControllerView = backgroundSoundControllerView;
    this.customButtonView = customButtonView;
    this.reasonOptionView0 = reasonOptionView0;
    this.reasonOptionView1 = reasonOptionView1;
    this.reasonOptionView2 = reasonOptionView2;
    this.recyclerView = recyclerView;
    this.tvDescribe = tvDescribe;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomForGrowthReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomForGrowthReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is what bind needs; when attaching is asked for, the next lines do it by hand.
    View root = inflater.inflate(R.layout.activity_room_for_growth_reason, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomForGrowthReasonBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.backgroundSoundControllerView;
      BackgroundSoundControllerView backgroundSoundControllerView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSoundControllerView == null) {
        break missingId;
      }

      id = R.id.customButtonView;
      CustomButtonView customButtonView = ViewBindings.findChildViewById(rootView, id);
      if (customButtonView == null) {
        break missingId;
      }

      id = R.id.reasonOptionView0;
      ReasonOptionView reasonOptionView0 = ViewBindings.findChildViewById(rootView, id);
      if (reasonOptionView0 == null) {
        break missingId;
      }

      id = R.id.reasonOptionView1;
      ReasonOptionView reasonOptionView1 = ViewBindings.findChildViewById(rootView, id);
      if (reasonOptionView1 == null) {
        break missingId;
      }

      id = R.id.reasonOptionView2;
      ReasonOptionView reasonOptionView2 = ViewBindings.findChildViewById(rootView, id);
      if (reasonOptionView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      AppCompatTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after all eight lookups succeed.
      return new ActivityRoomForGrowthReasonBinding((ConstraintLayout) rootView,
          backgroundSoundControllerView, customButtonView, reasonOptionView0, reasonOptionView1,
          reasonOptionView2, recyclerView, tvDescribe, view);
    }
    // Turns the numeric id into its resource name, so the message shows, for example, tv_describe
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
