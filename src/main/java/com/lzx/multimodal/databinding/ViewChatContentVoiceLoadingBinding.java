/*
 * Binds the view_chat_content_voice_loading layout, a LinearLayoutCompat root with two required
 * children. ivLoadingAnimation holds an AppCompatImageView, and ivLoadingText holds an
 * AppCompatTextView. inflate creates the tree and bind resolves both children before constructing
 * the binding. Callers drive the animation and text through these fields and place the whole view
 * through getRoot.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;

public final class ViewChatContentVoiceLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivLoadingAnimation;

  @NonNull
  public final AppCompatTextView ivLoadingText;

  /**
   * Constructed only from bind, once both children are known to be non-null.
   */
  private ViewChatContentVoiceLoadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivLoadingAnimation, @NonNull AppCompatTextView ivLoadingText) {
    this.rootView = rootView;
    this.ivLoadingAnimation = ivLoadingAnimation;
    this.ivLoadingText = ivLoadingText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatContentVoiceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatContentVoiceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root layout params for that parent. The
    // conditional addView then attaches it, and fails on a null parent.
    View root = inflater.inflate(R.layout.view_chat_content_voice_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatContentVoiceLoadingBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // The image view is looked up first. If it and the text view are both missing, only
    // iv_loading_animation appears in the exception.
    missingId: {
      id = R.id.iv_loading_animation;
      AppCompatImageView ivLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.iv_loading_text;
      AppCompatTextView ivLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingText == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayoutCompat; another root type throws
      // ClassCastException after both lookups succeed.
      return new ViewChatContentVoiceLoadingBinding((LinearLayoutCompat) rootView,
          ivLoadingAnimation, ivLoadingText);
    }
    // getResourceName turns the stored id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
