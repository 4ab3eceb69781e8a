/*
 * Binds the view_animation_plugin layout, which has one required child: the image view held in
 * ivAnimationPlugin. inflate creates the tree and delegates to bind. bind checks that the image
 * view exists and wraps it together with the ConstraintLayout root. Every other class in this
 * package follows the same inflate-then-bind path.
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

public final class ViewAnimationPluginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAnimationPlugin;

  private ViewAnimationPluginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAnimationPlugin) {
    this.rootView = rootView;
    this.ivAnimationPlugin = ivAnimationPlugin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnimationPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnimationPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root for that parent.
    // addView then attaches it only on request, and fails if parent is null.
    View root = inflater.inflate(R.layout.view_animation_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnimationPluginBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Only one lookup happens, so on failure id always names iv_animation_plugin.
    missingId: {
      id = R.id.iv_animation_plugin;
      AppCompatImageView ivAnimationPlugin = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimationPlugin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewAnimationPluginBinding((ConstraintLayout) rootView, ivAnimationPlugin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
