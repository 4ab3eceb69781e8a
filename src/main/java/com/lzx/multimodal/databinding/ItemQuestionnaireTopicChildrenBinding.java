/*
 * Binds the item_questionnaire_topic_children layout to a required image child and text child
 * under a ConstraintLayout root. The inflate overloads create the view tree and pass it to bind.
 * bind checks each child in turn and throws as soon as one is absent, so a binding exists only
 * when both views do.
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

import com.lzx.multimodal.R;

public final class ItemQuestionnaireTopicChildrenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChildrenStatus;

  @NonNull
  public final AppCompatTextView tvChildrenDes;

  private ItemQuestionnaireTopicChildrenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChildrenStatus, @NonNull AppCompatTextView tvChildrenDes) {
    this.rootView = rootView;
    this.ivChildrenStatus = ivChildrenStatus;
    this.tvChildrenDes = tvChildrenDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionnaireTopicChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent gives the root its layout params, but attaching is done separately
   * through addView. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static ItemQuestionnaireTopicChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_questionnaire_topic_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionnaireTopicChildrenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    missingId: {
      // The image is checked before the text, so the image's id is the one reported when both are
      // missing.
      id = R.id.iv_children_status;
      AppCompatImageView ivChildrenStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivChildrenStatus == null) {
        break missingId;
      }

      id = R.id.tv_children_des;
      AppCompatTextView tvChildrenDes = ViewBindings.findChildViewById(rootView, id);
      if (tvChildrenDes == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException at this cast, after both
      // children were found.
      return new ItemQuestionnaireTopicChildrenBinding((ConstraintLayout) rootView, ivChildrenStatus,
          tvChildrenDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
