/*
 * Holds references to three plain Views, view11, view22 and view33, inside the ConstraintLayout
 * root of the popup_chat_control layout. bind is the only path to an instance, and both inflate
 * overloads end in it. bind returns only after all three IDs resolve.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;

public final class PopupChatControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is held as the base View type, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View view11;

  @NonNull
  public final View view22;

  @NonNull
  public final View view33;

  private PopupChatControlBinding(@NonNull ConstraintLayout rootView, @NonNull View view11,
      @NonNull View view22, @NonNull View view33) {
    this.rootView = rootView;
    this.view11 = view11;
    this.view22 = view22;
    this.view33 = view33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChatControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and its layout attributes are not applied as
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.popup_chat_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatControlBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // The three IDs are searched in order. The first absent one ends the block with id still set
    // to it, and later IDs are not checked, so a layout missing view22 and view33 reports only
    // view22.
    missingId: {
      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view33;
      View view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      // This throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new PopupChatControlBinding((ConstraintLayout) rootView, view11, view22, view33);
    }
    // The numeric ID is turned into its resource name so the message identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
