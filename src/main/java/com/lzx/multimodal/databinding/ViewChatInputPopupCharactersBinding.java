/*
 * Maps the view_chat_input_popup_characters layout, which has a LinearLayoutCompat root, to an
 * edit field and two image views held in final fields. inflate turns the layout into views and
 * passes the root to bind. bind looks up the three children in declaration order and stops at the
 * first one it cannot find. Only a fully found set reaches the private constructor, so callers can
 * use every field without null checks.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;

public final class ViewChatInputPopupCharactersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText chatEtCharacters;

  @NonNull
  public final AppCompatImageView chatIvSend;

  @NonNull
  public final AppCompatImageView chatSwitchSpeechVoice;

  private ViewChatInputPopupCharactersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText chatEtCharacters, @NonNull AppCompatImageView chatIvSend,
      @NonNull AppCompatImageView chatSwitchSpeechVoice) {
    this.rootView = rootView;
    this.chatEtCharacters = chatEtCharacters;
    this.chatIvSend = chatIvSend;
    this.chatSwitchSpeechVoice = chatSwitchSpeechVoice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatInputPopupCharactersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatInputPopupCharactersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation even when not attached; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_chat_input_popup_characters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatInputPopupCharactersBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.chat_et_characters;
      // The generic lookup result is assigned to AppCompatEditText, so a differently typed view
      // with this ID throws ClassCastException here rather than returning null.
      AppCompatEditText chatEtCharacters = ViewBindings.findChildViewById(rootView, id);
      if (chatEtCharacters == null) {
        break missingId;
      }

      id = R.id.chat_iv_send;
      AppCompatImageView chatIvSend = ViewBindings.findChildViewById(rootView, id);
      if (chatIvSend == null) {
        break missingId;
      }

      id = R.id.chat_switch_speech_voice;
      AppCompatImageView chatSwitchSpeechVoice = ViewBindings.findChildViewById(rootView, id);
      if (chatSwitchSpeechVoice == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayoutCompat; otherwise this cast throws.
      return new ViewChatInputPopupCharactersBinding((LinearLayoutCompat) rootView, chatEtCharacters,
          chatIvSend, chatSwitchSpeechVoice);
    }
    // getResourceName turns the int ID left in id into its resource name, so the message names the
    // view that is absent instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
