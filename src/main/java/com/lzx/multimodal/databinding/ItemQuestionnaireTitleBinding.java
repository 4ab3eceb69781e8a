/*
 * Binds the item_questionnaire_title layout to a CardView and a text view found under a
 * ConstraintLayout root. The inflate overloads build the view tree and delegate to bind. bind
 * looks up both children in order and either returns a fully populated binding or throws.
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

public final class ItemQuestionnaireTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvStatus;

  @NonNull
  public final AppCompatTextView tvQtTitle;

  private ItemQuestionnaireTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvStatus, @NonNull AppCompatTextView tvQtTitle) {
    this.rootView = rootView;
    this.cvStatus = cvStatus;
    this.tvQtTitle = tvQtTitle;
  }

  /**
   * This narrows ViewBinding's View return type to ConstraintLayout, the same type bind casts the
   * root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This creates the layout with no parent, so the root is detached and has no container layout
   * params.
   */
  @NonNull
  public static ItemQuestionnaireTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, but attaching happens only through the
   * explicit addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemQuestionnaireTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_questionnaire_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionnaireTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id; it is reported if that view is missing.
    int id;
    missingId: {
      // cv_status is checked first, so if both children are absent, the message names cv_status
      // and tv_qt_title is never looked up.
      id = R.id.cv_status;
      CardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.tv_qt_title;
      AppCompatTextView tvQtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQtTitle == null) {
        break missingId;
      }

      return new ItemQuestionnaireTitleBinding((ConstraintLayout) rootView, cvStatus, tvQtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind ends with an exception instead of returning a partial binding. The message is the fixed
    // prefix followed by a name such as one ending in id/tv_qt_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
