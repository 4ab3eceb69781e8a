/*
 * Gives typed access to the activity_room_for_growth_scale_result layout: a CustomButtonView, two
 * LinearLayoutCompat containers and five AppCompatTextViews under a ConstraintLayout root. Callers
 * inflate through either inflate method or pass an existing root to bind. bind resolves the eight
 * ids in order and hands the views to the private constructor, or throws a NullPointerException
 * naming the first id not found.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.base_toolkit.widget.CustomButtonView;
import com.lzx.multimodal.R;

/**
 * Holds final references set once by the private constructor, so a binding never swaps the views
 * it points at.
 */
public final class ActivityRoomForGrowthScaleResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButtonView customButtonView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * linearLayoutCompat and linearLayoutCompat1 share a type, as do the five text views, so the
   * compiler cannot catch two same-typed fields being mixed up; only the ids looked up in bind
   * decide which view each field holds.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat1;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvDescribe;

  @NonNull
  public final AppCompatTextView tvFraction;

  private ActivityRoomForGrowthScaleResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonView customButtonView,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat linearLayoutCompat1, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView tvCreateTime,
      @NonNull AppCompatTextView tvDescribe, @NonNull AppCompatTextView tvFraction) {
    this.rootView = rootView;
    this.customButtonView = customButtonView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutCompat1 = linearLayoutCompat1;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvCreateTime = tvCreateTime;
    this.tvDescribe = tvDescribe;
    this.tvFraction = tvFraction;
  }

  /**
   * Returns the root that bind received, cast to ConstraintLayout when the binding was built.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so nothing is attached
   * and no parent layout params apply.
   */
  @NonNull
  public static ActivityRoomForGrowthScaleResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomForGrowthScaleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root view, which bind requires;
    // LayoutInflater would return parent instead if attachToRoot were true.
    View root = inflater.inflate(R.layout.activity_room_for_growth_scale_result, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomForGrowthScaleResultBinding bind(@NonNull View rootView) {
    // Set before each lookup and kept outside the labeled block, so after a break it holds the id
    // that was missing.
    int id;
    missingId: {
      id = R.id.customButtonView;
      CustomButtonView customButtonView = ViewBindings.findChildViewById(rootView, id);
      if (customButtonView == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat1;
      LinearLayoutCompat linearLayoutCompat1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat1 == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      AppCompatTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_fraction;
      AppCompatTextView tvFraction = ViewBindings.findChildViewById(rootView, id);
      if (tvFraction == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityRoomForGrowthScaleResultBinding((ConstraintLayout) rootView,
          customButtonView, linearLayoutCompat, linearLayoutCompat1, textView, textView1,
          tvCreateTime, tvDescribe, tvFraction);
    }
    // The name of the first missing id goes into the NullPointerException message, so the
    // exception names the exact layout entry that bind required.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
