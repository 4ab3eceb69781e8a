/*
 * Binds a layout whose root is itself the single AppCompatTextView, so no child lookup is needed.
 * The only failures are a null root or a root of the wrong type.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lzx.multimodal.R;

public final class ItemChatContentSelectBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvAnswerSelect;

  private ItemChatContentSelectBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvAnswerSelect) {
    this.rootView = rootView;
    this.tvAnswerSelect = tvAnswerSelect;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_content_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContentSelectBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookups used by the other bindings. It
    // throws a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvAnswerSelect are the same object. A root of any other type throws
    // ClassCastException here.
    AppCompatTextView tvAnswerSelect = (AppCompatTextView) rootView;

    return new ItemChatContentSelectBinding((AppCompatTextView) rootView, tvAnswerSelect);
  }
}
