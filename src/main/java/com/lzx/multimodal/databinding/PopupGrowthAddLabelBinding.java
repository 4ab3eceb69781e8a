/*
 * Provides typed access to the popup_growth_add_label layout: an editable text field, cancel and
 * save text views, a statistics text view and a plain View, all under a ConstraintLayout root.
 * Inflation goes through bind. bind looks up the five children by ID and builds the object only if
 * all of them exist. The fields are final and set once, so a binding stays tied to the view tree
 * it was bound to.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;

public final class PopupGrowthAddLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an AppCompatEditText, so it accepts user input, unlike the three AppCompatTextView
   * fields below.
   */
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatTextView tvBtnCancel;

  @NonNull
  public final AppCompatTextView tvBtnSave;

  @NonNull
  public final AppCompatTextView tvStatistics;

  /**
   * This is held as the base View type and is found under R.id.view, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View view;

  private PopupGrowthAddLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatTextView tvBtnCancel,
      @NonNull AppCompatTextView tvBtnSave, @NonNull AppCompatTextView tvStatistics,
      @NonNull View view) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnSave = tvBtnSave;
    this.tvStatistics = tvStatistics;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGrowthAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached, and its own layout attributes are not applied as
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGrowthAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done separately, so the
    // inflated root itself is returned and bound.
    View root = inflater.inflate(R.layout.popup_growth_add_label, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGrowthAddLabelBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // Lookup order is et_content, tv_btn_cancel, tv_btn_save, tv_statistics, then view. For
    // example, a layout lacking tv_btn_save fails with that ID even if later views are also
    // missing, because they are never searched.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      AppCompatTextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_btn_save;
      AppCompatTextView tvBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSave == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      AppCompatTextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ConstraintLayout.
      return new PopupGrowthAddLabelBinding((ConstraintLayout) rootView, etContent, tvBtnCancel,
          tvBtnSave, tvStatistics, view);
    }
    // This is reached only by a break, and the resource name of the failed ID goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
