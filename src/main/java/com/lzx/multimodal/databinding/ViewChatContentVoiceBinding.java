/*
 * Binds the view_chat_content_voice layout, a LinearLayoutCompat root holding a
 * ChatContentVoiceLoadingView, a RecyclerView, a SpeechVoiceHornView and four text views. inflate
 * builds the tree, and bind looks up the seven children by ID in field order. The root itself is
 * exposed twice, as getRoot and as voiceContainer. Because bind throws on the first missing child,
 * a constructed binding always has all nine references set.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;
import com.lzx.multimodal.ui.chat.widget.ChatContentVoiceLoadingView;
import com.lzx.multimodal.widget.SpeechVoiceHornView;

public final class ViewChatContentVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ChatContentVoiceLoadingView chatContentVoiceLoadingView;

  @NonNull
  public final RecyclerView rvCcvTask;

  @NonNull
  public final SpeechVoiceHornView speechVoiceHornView;

  @NonNull
  public final AppCompatTextView tvCcvDescribe;

  @NonNull
  public final AppCompatTextView tvCcvSubtitle;

  @NonNull
  public final AppCompatTextView tvCcvTask;

  @NonNull
  public final AppCompatTextView tvCcvTitle;

  /**
   * Holds the same object as rootView; it is assigned from the root rather than found by lookup,
   * so it can never be the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayoutCompat voiceContainer;

  /**
   * Private; bind supplies every argument after its null checks.
   */
  private ViewChatContentVoiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChatContentVoiceLoadingView chatContentVoiceLoadingView,
      @NonNull RecyclerView rvCcvTask, @NonNull SpeechVoiceHornView speechVoiceHornView,
      @NonNull AppCompatTextView tvCcvDescribe, @NonNull AppCompatTextView tvCcvSubtitle,
      @NonNull AppCompatTextView tvCcvTask, @NonNull AppCompatTextView tvCcvTitle,
      @NonNull LinearLayoutCompat voiceContainer) {
    this.rootView = rootView;
    this.chatContentVoiceLoadingView = chatContentVoiceLoadingView;
    this.rvCcvTask = rvCcvTask;
    this.speechVoiceHornView = speechVoiceHornView;
    this.tvCcvDescribe = tvCcvDescribe;
    this.tvCcvSubtitle = tvCcvSubtitle;
    this.tvCcvTask = tvCcvTask;
    this.tvCcvTitle = tvCcvTitle;
    this.voiceContainer = voiceContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatContentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatContentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to create layout params. Attaching is the explicit
    // addView call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_content_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatContentVoiceBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Seven lookups run in a fixed order, and id tracks the current one. For example, if
    // tv_ccv_subtitle, tv_ccv_task and tv_ccv_title are all missing, the message names
    // tv_ccv_subtitle, and the remaining lookups are skipped.
    missingId: {
      id = R.id.chatContentVoiceLoadingView;
      ChatContentVoiceLoadingView chatContentVoiceLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (chatContentVoiceLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_ccv_task;
      RecyclerView rvCcvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvCcvTask == null) {
        break missingId;
      }

      id = R.id.speechVoiceHornView;
      SpeechVoiceHornView speechVoiceHornView = ViewBindings.findChildViewById(rootView, id);
      if (speechVoiceHornView == null) {
        break missingId;
      }

      id = R.id.tv_ccv_describe;
      AppCompatTextView tvCcvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvCcvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_ccv_subtitle;
      AppCompatTextView tvCcvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCcvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_ccv_task;
      AppCompatTextView tvCcvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCcvTask == null) {
        break missingId;
      }

      id = R.id.tv_ccv_title;
      AppCompatTextView tvCcvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCcvTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since it is the outermost view and not one of
      // its own children. A root of another type throws ClassCastException here.
      LinearLayoutCompat voiceContainer = (LinearLayoutCompat) rootView;

      // The same root object is passed twice, once as rootView and once as voiceContainer.
      return new ViewChatContentVoiceBinding((LinearLayoutCompat) rootView,
          chatContentVoiceLoadingView, rvCcvTask, speechVoiceHornView, tvCcvDescribe,
          tvCcvSubtitle, tvCcvTask, tvCcvTitle, voiceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
