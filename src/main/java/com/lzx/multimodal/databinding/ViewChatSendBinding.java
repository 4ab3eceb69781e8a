/*
 * Binds the view_chat_send layout's single text view and ConstraintLayout root to final fields,
 * via inflate then bind, failing with a NullPointerException if tv_send_input is absent.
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

import com.lzx.multimodal.R;

public final class ViewChatSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSendInput;

  private ViewChatSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSendInput) {
    this.rootView = rootView;
    this.tvSendInput = tvSendInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; attaching is left to the addView below, so parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatSendBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_send_input;
      // The lookup's generic result is assigned to AppCompatTextView, so a view of another class
      // with this ID throws ClassCastException.
      AppCompatTextView tvSendInput = ViewBindings.findChildViewById(rootView, id);
      if (tvSendInput == null) {
        break missingId;
      }

      // A ConstraintLayout root is required for this cast.
      return new ViewChatSendBinding((ConstraintLayout) rootView, tvSendInput);
    }
    // This path is reached only when tv_send_input is missing, so the message always names that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
