/*
 * Binds the activity_psychological_resources_list layout: a ConstraintLayout root holding a
 * RefreshView and two AppCompatTextViews, kept in final fields. inflate builds the view tree and
 * hands it to bind. bind looks up each child by id in a fixed order and either returns the binding
 * or throws, naming the first id it could not find. Each call to bind creates a new wrapper, and a
 * binding never changes once built.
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

import com.lzx.base.widget.RefreshView;
import com.lzx.multimodal.R;

public final class ActivityPsychologicalResourcesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshView refreshView;

  @NonNull
  public final AppCompatTextView tvDescribe;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityPsychologicalResourcesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshView refreshView, @NonNull AppCompatTextView tvDescribe,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsychologicalResourcesListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsychologicalResourcesListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_psychological_resources_list, parent, false);
    // The view was inflated unattached and is added only here, so a null parent with
    // attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsychologicalResourcesListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.refreshView;
      RefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      AppCompatTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is only cast, never looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException after all three lookups succeed.
      return new ActivityPsychologicalResourcesListBinding((ConstraintLayout) rootView, refreshView,
          tvDescribe, tvTitle);
    }
    // Turns the int id into its resource name, in the package:type/entry form, so the exception
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
