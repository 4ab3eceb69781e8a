/*
 * Binds the item_questionnaire_topic layout to three required children under a ConstraintLayout
 * root: an AnswerListView, a FoldTextView and a text view. Both inflate overloads create the tree
 * and hand it to bind. bind resolves the children in order and builds the binding only after all
 * three are found. A missing child ends the call with an exception naming its id.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.base_toolkit.widget.FoldTextView;
import com.lzx.multimodal.R;
import com.lzx.multimodal.widget.AnswerListView;

public final class ItemQuestionnaireTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These project view types receive findChildViewById's generic result. A view that has the right
   * id but a different class fails with a ClassCastException at the assignment in bind, not with
   * the missing-view error.
   */
  @NonNull
  public final AnswerListView answerListView;

  @NonNull
  public final FoldTextView foldTextView;

  @NonNull
  public final AppCompatTextView tvTopicName;

  private ItemQuestionnaireTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnswerListView answerListView, @NonNull FoldTextView foldTextView,
      @NonNull AppCompatTextView tvTopicName) {
    this.rootView = rootView;
    this.answerListView = answerListView;
    this.foldTextView = foldTextView;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionnaireTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToParent as false, and attaching is done by addView afterwards.
   * Passing true with a null parent throws a NullPointerException.
   */
  @NonNull
  public static ItemQuestionnaireTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_questionnaire_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionnaireTopicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    missingId: {
      // answerListView is looked up first. If it and tv_topic_name are both missing, only
      // answerListView's id appears in the message.
      id = R.id.answerListView;
      AnswerListView answerListView = ViewBindings.findChildViewById(rootView, id);
      if (answerListView == null) {
        break missingId;
      }

      id = R.id.foldTextView;
      FoldTextView foldTextView = ViewBindings.findChildViewById(rootView, id);
      if (foldTextView == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      AppCompatTextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has succeeded.
      return new ItemQuestionnaireTopicBinding((ConstraintLayout) rootView, answerListView,
          foldTextView, tvTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
