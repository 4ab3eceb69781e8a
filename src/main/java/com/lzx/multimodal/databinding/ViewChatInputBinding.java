/*
 * Wraps the view_chat_input layout in an object whose final fields hold four child views and the
 * ConstraintLayout root. Control always ends in bind: the one-argument inflate delegates to the
 * three-argument one, which inflates the layout, optionally attaches it, and binds it. bind must
 * find every listed ID under the root before the private constructor runs, so a built instance
 * never has a null field. Nothing is cached between calls; each inflate creates a new view tree
 * and a new binding.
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

import com.lzx.multimodal.R;

public final class ViewChatInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chatIvCharacters;

  @NonNull
  public final AppCompatImageView chatIvSpeechVoice;

  @NonNull
  public final AppCompatTextView chatTvSpeechVoice;

  /**
   * Declared as a plain View, so any view class carrying this ID passes the lookup.
   */
  @NonNull
  public final View viewMaskLayer;

  private ViewChatInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chatIvCharacters,
      @NonNull AppCompatImageView chatIvSpeechVoice,
      @NonNull AppCompatTextView chatTvSpeechVoice, @NonNull View viewMaskLayer) {
    this.rootView = rootView;
    this.chatIvCharacters = chatIvCharacters;
    this.chatIvSpeechVoice = chatIvSpeechVoice;
    this.chatTvSpeechVoice = chatTvSpeechVoice;
    this.viewMaskLayer = viewMaskLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false but a real parent keeps the parent's layout parameters
    // on the root; the manual addView then attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatInputBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // break missingId leaves this labeled block and skips the return, so control falls through to
    // the error path with id set to the failing lookup.
    missingId: {
      id = R.id.chat_iv_characters;
      AppCompatImageView chatIvCharacters = ViewBindings.findChildViewById(rootView, id);
      if (chatIvCharacters == null) {
        break missingId;
      }

      id = R.id.chat_iv_speech_voice;
      AppCompatImageView chatIvSpeechVoice = ViewBindings.findChildViewById(rootView, id);
      if (chatIvSpeechVoice == null) {
        break missingId;
      }

      id = R.id.chat_tv_speech_voice;
      AppCompatTextView chatTvSpeechVoice = ViewBindings.findChildViewById(rootView, id);
      if (chatTvSpeechVoice == null) {
        break missingId;
      }

      id = R.id.view_mask_layer;
      View viewMaskLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewMaskLayer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewChatInputBinding((ConstraintLayout) rootView, chatIvCharacters,
          chatIvSpeechVoice, chatTvSpeechVoice, viewMaskLayer);
    }
    // Example: if chat_iv_characters is found but chat_iv_speech_voice is not, id stays at
    // chat_iv_speech_voice, the found view is dropped, and the exception names
    // chat_iv_speech_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
