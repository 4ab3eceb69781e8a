/*
 * Binds the popup_start_explaining layout to typed references. inflate builds the tree under a
 * ConstraintLayout root, and bind resolves five required children: a CustomButtonView, an image
 * view, a SpeechVoiceHornView and two text views. It stores them in public final fields. Callers
 * fill these views after binding and reach the whole popup through getRoot. If any child is
 * absent, bind throws before an instance exists, so code holding a binding can use every field
 * without null checks.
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

import com.lzx.base_toolkit.widget.CustomButtonView;
import com.lzx.multimodal.R;
import com.lzx.multimodal.widget.SpeechVoiceHornView;

public final class PopupStartExplainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButtonView customButtonView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final SpeechVoiceHornView speechVoiceHornView;

  @NonNull
  public final AppCompatTextView tvDescribe;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reachable only through bind, which passes arguments already confirmed to be non-null.
   */
  private PopupStartExplainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonView customButtonView, @NonNull AppCompatImageView ivCover,
      @NonNull SpeechVoiceHornView speechVoiceHornView, @NonNull AppCompatTextView tvDescribe,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.customButtonView = customButtonView;
    this.ivCover = ivCover;
    this.speechVoiceHornView = speechVoiceHornView;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStartExplainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStartExplainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params and never attaches the view
    // itself. Attachment is the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_start_explaining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStartExplainingBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // The five lookups run top to bottom, and id is overwritten before each one. Breaking out
    // therefore leaves id on the first view not found. For example, if tv_describe and tv_title
    // are both missing, only tv_describe appears in the message.
    missingId: {
      id = R.id.customButtonView;
      CustomButtonView customButtonView = ViewBindings.findChildViewById(rootView, id);
      if (customButtonView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.speechVoiceHornView;
      SpeechVoiceHornView speechVoiceHornView = ViewBindings.findChildViewById(rootView, id);
      if (speechVoiceHornView == null) {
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

      // The cast depends on the layout's root element being a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new PopupStartExplainingBinding((ConstraintLayout) rootView, customButtonView, ivCover,
          speechVoiceHornView, tvDescribe, tvTitle);
    }
    // The resource name turns the numeric id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
