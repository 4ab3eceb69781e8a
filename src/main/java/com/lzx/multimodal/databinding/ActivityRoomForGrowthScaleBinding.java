/*
 * Gives typed access to the activity_room_for_growth_scale layout, whose ConstraintLayout root
 * holds a CustomButtonView, a constraint Group, a RecyclerView and two text views. The inflate
 * methods build the tree and pass its root to bind. bind looks up the five children by id and
 * returns a holder, or throws a NullPointerException naming the first absent id.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.base_toolkit.widget.CustomButtonView;
import com.lzx.multimodal.R;

public final class ActivityRoomForGrowthScaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButtonView customButtonView;

  /**
   * Group is a ConstraintLayout helper rather than a container, but it is still a view with an id
   * in the tree, so bind finds it with the same lookup and requires it like any other.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvNumberTotal;

  @NonNull
  public final AppCompatTextView tvTopic;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private ActivityRoomForGrowthScaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonView customButtonView, @NonNull Group group,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvNumberTotal,
      @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.customButtonView = customButtonView;
    this.group = group;
    this.recyclerView = recyclerView;
    this.tvNumberTotal = tvNumberTotal;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomForGrowthScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomForGrowthScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout's own root, which bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_room_for_growth_scale, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomForGrowthScaleBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps straight to the throw below; with customButtonView found but group
    // missing, id equals R.id.group at the jump, and that name is reported.
    missingId: {
      id = R.id.customButtonView;
      CustomButtonView customButtonView = ViewBindings.findChildViewById(rootView, id);
      if (customButtonView == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_number_total;
      AppCompatTextView tvNumberTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTotal == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      AppCompatTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Casts the root only after all five children are found; a root of any other class throws
      // ClassCastException here.
      return new ActivityRoomForGrowthScaleBinding((ConstraintLayout) rootView, customButtonView,
          group, recyclerView, tvNumberTotal, tvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
