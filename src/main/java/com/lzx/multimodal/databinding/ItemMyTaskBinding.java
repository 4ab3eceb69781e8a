/*
 * Provides typed references into a task item layout: a ConstraintLayout root containing a
 * LinearLayoutCompat, four MyTaskItemBtnView widgets, four AppCompatTextViews and a plain View.
 * Both inflate overloads inflate the layout and pass it to bind. bind looks up all ten children by
 * id in a fixed order. A missing one aborts with a NullPointerException carrying that id's
 * resource name, so an instance exists only when every child was found. Fields are final and set
 * once in the private constructor, so a holder stays tied to the one view tree it was built from.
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

import com.lzx.multimodal.R;
import com.lzx.multimodal.ui.chat.widget.MyTaskItemBtnView;

public final class ItemMyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat compat;

  /**
   * findChildViewById returns this through a generic cast, so a different view type under this id
   * fails with ClassCastException inside bind.
   */
  @NonNull
  public final MyTaskItemBtnView mtTaskDelete;

  @NonNull
  public final MyTaskItemBtnView mtTaskQuestionnaire;

  @NonNull
  public final MyTaskItemBtnView mtTaskReport;

  @NonNull
  public final MyTaskItemBtnView mtTaskStart;

  @NonNull
  public final AppCompatTextView tvItemCreate;

  @NonNull
  public final AppCompatTextView tvItemRecommend;

  @NonNull
  public final AppCompatTextView tvItemStatus;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  @NonNull
  public final View view11;

  private ItemMyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat compat, @NonNull MyTaskItemBtnView mtTaskDelete,
      @NonNull MyTaskItemBtnView mtTaskQuestionnaire, @NonNull MyTaskItemBtnView mtTaskReport,
      @NonNull MyTaskItemBtnView mtTaskStart, @NonNull AppCompatTextView tvItemCreate,
      @NonNull AppCompatTextView tvItemRecommend, @NonNull AppCompatTextView tvItemStatus,
      @NonNull AppCompatTextView tvItemTitle, @NonNull View view11) {
    this.rootView = rootView;
    this.compat = compat;
    this.mtTaskDelete = mtTaskDelete;
    this.mtTaskQuestionnaire = mtTaskQuestionnaire;
    this.mtTaskReport = mtTaskReport;
    this.mtTaskStart = mtTaskStart;
    this.tvItemCreate = tvItemCreate;
    this.tvItemRecommend = tvItemRecommend;
    this.tvItemStatus = tvItemStatus;
    this.tvItemTitle = tvItemTitle;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no layout params from a parent. Callers must add it to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so attaching happens once, at the addView below, and only
    // when requested. Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_my_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTaskBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The ten lookups run in this sequence and stop at the first miss. For example, if compat is
      // present but mt_task_delete and view11 are missing, the error reports mt_task_delete and
      // view11 is never searched.
      id = R.id.compat;
      LinearLayoutCompat compat = ViewBindings.findChildViewById(rootView, id);
      if (compat == null) {
        break missingId;
      }

      id = R.id.mt_task_delete;
      MyTaskItemBtnView mtTaskDelete = ViewBindings.findChildViewById(rootView, id);
      if (mtTaskDelete == null) {
        break missingId;
      }

      id = R.id.mt_task_questionnaire;
      MyTaskItemBtnView mtTaskQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (mtTaskQuestionnaire == null) {
        break missingId;
      }

      id = R.id.mt_task_report;
      MyTaskItemBtnView mtTaskReport = ViewBindings.findChildViewById(rootView, id);
      if (mtTaskReport == null) {
        break missingId;
      }

      id = R.id.mt_task_start;
      MyTaskItemBtnView mtTaskStart = ViewBindings.findChildViewById(rootView, id);
      if (mtTaskStart == null) {
        break missingId;
      }

      id = R.id.tv_item_create;
      AppCompatTextView tvItemCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCreate == null) {
        break missingId;
      }

      id = R.id.tv_item_recommend;
      AppCompatTextView tvItemRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecommend == null) {
        break missingId;
      }

      id = R.id.tv_item_status;
      AppCompatTextView tvItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.view11;
      // It is declared as a plain View, so whatever widget carries view11 is accepted.
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // The root cast runs only after all ten children are found. A root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new ItemMyTaskBinding((ConstraintLayout) rootView, compat, mtTaskDelete,
          mtTaskQuestionnaire, mtTaskReport, mtTaskStart, tvItemCreate, tvItemRecommend,
          tvItemStatus, tvItemTitle, view11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
