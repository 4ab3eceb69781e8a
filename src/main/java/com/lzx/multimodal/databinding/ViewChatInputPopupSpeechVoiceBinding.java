/*
 * Holds typed references to the six children and the ConstraintLayout root of the
 * view_chat_input_popup_speech_voice layout. Callers either inflate the layout, which builds the
 * tree and calls bind, or call bind on a root they already have. bind fetches each child by ID in
 * a fixed order, checks it is non-null, then passes all six to the private constructor at once. A
 * missing child aborts binding with a NullPointerException naming its resource, so no partially
 * filled instance exists.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;

public final class ViewChatInputPopupSpeechVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chatClose;

  @NonNull
  public final AppCompatTextView chatTvAudioText;

  /**
   * A ConstraintLayout Group lists other views by ID so their visibility can be changed together;
   * this lookup only checks that the Group exists, not what it lists.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatImageView tvSwitchKeyboard;

  private ViewChatInputPopupSpeechVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chatClose, @NonNull AppCompatTextView chatTvAudioText,
      @NonNull Group group, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textView, @NonNull AppCompatImageView tvSwitchKeyboard) {
    this.rootView = rootView;
    this.chatClose = chatClose;
    this.chatTvAudioText = chatTvAudioText;
    this.group = group;
    this.imageView = imageView;
    this.textView = textView;
    this.tvSwitchKeyboard = tvSwitchKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatInputPopupSpeechVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatInputPopupSpeechVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it; the root is attached
    // separately below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_input_popup_speech_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatInputPopupSpeechVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.chat_close;
      AppCompatImageView chatClose = ViewBindings.findChildViewById(rootView, id);
      if (chatClose == null) {
        break missingId;
      }

      id = R.id.chat_tv_audio_text;
      AppCompatTextView chatTvAudioText = ViewBindings.findChildViewById(rootView, id);
      if (chatTvAudioText == null) {
        break missingId;
      }

      // IDs are looked up exactly as the layout defines them, including the short names group,
      // imageView and textView.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_switch_keyboard;
      AppCompatImageView tvSwitchKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchKeyboard == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; imageView and tvSwitchKeyboard share a
      // type, as do chatTvAudioText and textView, so swapping either pair would compile yet bind
      // the wrong views.
      return new ViewChatInputPopupSpeechVoiceBinding((ConstraintLayout) rootView, chatClose,
          chatTvAudioText, group, imageView, textView, tvSwitchKeyboard);
    }
    // Example: if everything up to textView is found but tv_switch_keyboard is not, id holds
    // tv_switch_keyboard and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
