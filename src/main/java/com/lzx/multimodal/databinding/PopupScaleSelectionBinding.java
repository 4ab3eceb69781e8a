/*
 * Binds the popup_scale_selection layout to typed references. inflate builds the view tree and
 * passes its root to bind. bind looks up the three required children by ID and stores them, with
 * the root, in final fields. Callers then reach the CustomButtonView, RefreshView and RecyclerView
 * through public fields, or the whole tree through getRoot. Once an instance exists, none of its
 * fields is null, because bind throws before construction if any child is missing.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.base.widget.RefreshView;
import com.lzx.base_toolkit.widget.CustomButtonView;
import com.lzx.multimodal.R;

public final class PopupScaleSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButtonView cbvConfirm;

  @NonNull
  public final RefreshView refreshView;

  @NonNull
  public final RecyclerView rvClassification;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PopupScaleSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonView cbvConfirm, @NonNull RefreshView refreshView,
      @NonNull RecyclerView rvClassification) {
    this.rootView = rootView;
    this.cbvConfirm = cbvConfirm;
    this.refreshView = refreshView;
    this.rvClassification = rvClassification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupScaleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScaleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params, and attachment
    // happens separately below. So when attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_scale_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScaleSelectionBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Lookups run in a fixed order, and the first miss breaks out while id still holds its ID. For
    // example, if refreshView and rvClassification are both absent, the message names refreshView.
    missingId: {
      id = R.id.cbv_confirm;
      CustomButtonView cbvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbvConfirm == null) {
        break missingId;
      }

      id = R.id.refreshView;
      RefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rv_classification;
      RecyclerView rvClassification = ViewBindings.findChildViewById(rootView, id);
      if (rvClassification == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even though every child was found.
      return new PopupScaleSelectionBinding((ConstraintLayout) rootView, cbvConfirm, refreshView,
          rvClassification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
