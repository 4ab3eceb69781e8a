/*
 * Binds the activity_room_for_growth_logo layout, wrapping a ConstraintLayout root and ten child
 * views: a BackgroundSoundControllerView, a CustomButtonView, four LogoContainerViews, a
 * LinearLayoutCompat and three AppCompatTextViews. inflate builds the view tree from that layout
 * and hands it to bind. bind resolves the ten ids one after another and builds the binding only
 * once all are present. The first missing id ends the lookups and is reported by resource name in
 * a NullPointerException, so callers never receive a binding with a null field.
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
import com.lzx.multimodal.ui.growth.widget.BackgroundSoundControllerView;
import com.lzx.multimodal.ui.growth.widget.LogoContainerView;

public final class ActivityRoomForGrowthLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view types such as this one must be the class of the layout element or a superclass of
   * it; a different class at this id fails with ClassCastException during bind.
   */
  @NonNull
  public final BackgroundSoundControllerView backgroundSoundControllerView;

  @NonNull
  public final CustomButtonView customButtonView;

  /**
   * Each of the four LogoContainerView fields is bound to the id of the same name, so they are
   * distinct views despite sharing a type.
   */
  @NonNull
  public final LogoContainerView logoContainerView11;

  @NonNull
  public final LogoContainerView logoContainerView12;

  @NonNull
  public final LogoContainerView logoContainerView21;

  @NonNull
  public final LogoContainerView logoContainerView22;

  /**
   * Unlike the two status text views below, this one is a LinearLayoutCompat container.
   */
  @NonNull
  public final LinearLayoutCompat statusComplete;

  @NonNull
  public final AppCompatTextView statusCurrentQuestion;

  @NonNull
  public final AppCompatTextView statusNextQuestion;

  @NonNull
  public final AppCompatTextView tvDescribe;

  /**
   * Private, so instances come only from bind. The argument order must match what bind passes,
   * because several parameters share the type LogoContainerView or AppCompatTextView, and a swap
   * would still compile.
   */
  private ActivityRoomForGrowthLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundSoundControllerView backgroundSoundControllerView,
      @NonNull CustomButtonView customButtonView, @NonNull LogoContainerView logoContainerView11,
      @NonNull LogoContainerView logoContainerView12, @NonNull LogoContainerView logoContainerView21,
      @NonNull LogoContainerView logoContainerView22, @NonNull LinearLayoutCompat statusComplete,
      @NonNull AppCompatTextView statusCurrentQuestion,
      @NonNull AppCompatTextView statusNextQuestion, @NonNull AppCompatTextView tvDescribe) {
    this.rootView = rootView;
    this.backgroundSoundControllerView = backgroundSoundControllerView;
    this.customButtonView = customButtonView;
    this.logoContainerView11 = logoContainerView11;
    this.logoContainerView12 = logoContainerView12;
    this.logoContainerView21 = logoContainerView21;
    this.logoContainerView22 = logoContainerView22;
    this.statusComplete = statusComplete;
    this.statusCurrentQuestion = statusCurrentQuestion;
    this.statusNextQuestion = statusNextQuestion;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomForGrowthLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomForGrowthLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the returned view for bind's cast; parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_room_for_growth_logo, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomForGrowthLogoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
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

      // If logoContainerView21 alone were missing, the first two containers would be found and the
      // message would name logoContainerView21.
      id = R.id.logoContainerView11;
      LogoContainerView logoContainerView11 = ViewBindings.findChildViewById(rootView, id);
      if (logoContainerView11 == null) {
        break missingId;
      }

      id = R.id.logoContainerView12;
      LogoContainerView logoContainerView12 = ViewBindings.findChildViewById(rootView, id);
      if (logoContainerView12 == null) {
        break missingId;
      }

      id = R.id.logoContainerView21;
      LogoContainerView logoContainerView21 = ViewBindings.findChildViewById(rootView, id);
      if (logoContainerView21 == null) {
        break missingId;
      }

      id = R.id.logoContainerView22;
      LogoContainerView logoContainerView22 = ViewBindings.findChildViewById(rootView, id);
      if (logoContainerView22 == null) {
        break missingId;
      }

      id = R.id.status_complete;
      LinearLayoutCompat statusComplete = ViewBindings.findChildViewById(rootView, id);
      if (statusComplete == null) {
        break missingId;
      }

      id = R.id.status_current_question;
      AppCompatTextView statusCurrentQuestion = ViewBindings.findChildViewById(rootView, id);
      if (statusCurrentQuestion == null) {
        break missingId;
      }

      id = R.id.status_next_question;
      AppCompatTextView statusNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (statusNextQuestion == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      AppCompatTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the arguments follow the
      // constructor's parameter order.
      return new ActivityRoomForGrowthLogoBinding((ConstraintLayout) rootView,
          backgroundSoundControllerView, customButtonView, logoContainerView11, logoContainerView12,
          logoContainerView21, logoContainerView22, statusComplete, statusCurrentQuestion,
          statusNextQuestion, tvDescribe);
    }
    // id holds the last value assigned before the break, for example R.id.status_next_question
    // when that view is absent, and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
