/*
 * Binds the view_background_sound_controller layout to an image view and a PlayerVideoView, both
 * found by ID under a ConstraintLayout root. inflate produces the tree and bind validates that
 * both children exist before building the instance. Holders of the binding use ivController and
 * videoView directly, knowing both are non-null.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;
import com.lzx.player.video.PlayerVideoView;

public final class ViewBackgroundSoundControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivController;

  @NonNull
  public final PlayerVideoView videoView;

  private ViewBackgroundSoundControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivController, @NonNull PlayerVideoView videoView) {
    this.rootView = rootView;
    this.ivController = ivController;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackgroundSoundControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackgroundSoundControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params.
    // Attachment is left to the conditional addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_background_sound_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackgroundSoundControllerBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // The image view is checked before the video view. If both are missing, the exception names
    // iv_controller, and the videoView lookup never runs.
    missingId: {
      id = R.id.iv_controller;
      AppCompatImageView ivController = ViewBindings.findChildViewById(rootView, id);
      if (ivController == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast then requires a ConstraintLayout root.
      return new ViewBackgroundSoundControllerBinding((ConstraintLayout) rootView, ivController,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
