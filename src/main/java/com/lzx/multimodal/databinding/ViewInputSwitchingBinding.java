/*
 * Exposes the sixteen child views of the view_input_switching layout, together with its
 * LinearLayoutCompat root, as final typed fields. Callers either inflate the layout or pass an
 * existing root to bind. bind looks up each child by ID in declaration order, assigns it to its
 * declared class, and stops at the first null with a NullPointerException that names the resource.
 * Only when all sixteen are found does the private constructor run, so every field of a built
 * instance is non-null. The binding keeps no other state; getRoot and the fields just return the
 * references captured at bind time.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;

public final class ViewInputSwitchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageView btnSet;

  /**
   * btnSpeak is a LinearLayout, not a Button, so any click handling is attached to this layout
   * container.
   */
  @NonNull
  public final LinearLayout btnSpeak;

  @NonNull
  public final ConstraintLayout clSend;

  @NonNull
  public final ConstraintLayout clSpeak;

  /**
   * etAudioText is declared as AppCompatTextView, not an editable field, so only TextView methods
   * are available through it; etText below is the editable one.
   */
  @NonNull
  public final AppCompatTextView etAudioText;

  @NonNull
  public final AppCompatEditText etText;

  @NonNull
  public final ImageView ivAudioIcon;

  @NonNull
  public final ImageView ivAudioSet;

  /**
   * ivAudioStatus is typed AppCompatImageView while the other image fields are platform ImageView;
   * each must match the class used in the layout.
   */
  @NonNull
  public final AppCompatImageView ivAudioStatus;

  @NonNull
  public final ImageView ivCloseAudio;

  @NonNull
  public final ImageView ivCloseText;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TextView tvAudioText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ConstraintLayout viewAudio;

  /**
   * Private: only bind creates instances, and it passes a view for every parameter only after all
   * sixteen non-null checks pass.
   */
  private ViewInputSwitchingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btnSend, @NonNull ImageView btnSet, @NonNull LinearLayout btnSpeak,
      @NonNull ConstraintLayout clSend, @NonNull ConstraintLayout clSpeak,
      @NonNull AppCompatTextView etAudioText, @NonNull AppCompatEditText etText,
      @NonNull ImageView ivAudioIcon, @NonNull ImageView ivAudioSet,
      @NonNull AppCompatImageView ivAudioStatus, @NonNull ImageView ivCloseAudio,
      @NonNull ImageView ivCloseText, @NonNull ImageView ivSettings,
      @NonNull TextView tvAudioText, @NonNull TextView tvTime,
      @NonNull ConstraintLayout viewAudio) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSet = btnSet;
    this.btnSpeak = btnSpeak;
    this.clSend = clSend;
    this.clSpeak = clSpeak;
    this.etAudioText = etAudioText;
    this.etText = etText;
    this.ivAudioIcon = ivAudioIcon;
    this.ivAudioSet = ivAudioSet;
    this.ivAudioStatus = ivAudioStatus;
    this.ivCloseAudio = ivCloseAudio;
    this.ivCloseText = ivCloseText;
    this.ivSettings = ivSettings;
    this.tvAudioText = tvAudioText;
    this.tvTime = tvTime;
    this.viewAudio = viewAudio;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputSwitchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputSwitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate still uses parent to create layout parameters for the
    // root; the later addView attaches it and fails if parent is null.
    View root = inflater.inflate(R.layout.view_input_switching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputSwitchingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_send;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view of the wrong class with this ID throws ClassCastException rather than reaching the
      // null check.
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_set;
      ImageView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btn_speak;
      LinearLayout btnSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.cl_send;
      ConstraintLayout clSend = ViewBindings.findChildViewById(rootView, id);
      if (clSend == null) {
        break missingId;
      }

      id = R.id.cl_speak;
      ConstraintLayout clSpeak = ViewBindings.findChildViewById(rootView, id);
      if (clSpeak == null) {
        break missingId;
      }

      id = R.id.et_audio_text;
      AppCompatTextView etAudioText = ViewBindings.findChildViewById(rootView, id);
      if (etAudioText == null) {
        break missingId;
      }

      id = R.id.et_text;
      AppCompatEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_audio_icon;
      ImageView ivAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioIcon == null) {
        break missingId;
      }

      id = R.id.iv_audio_set;
      ImageView ivAudioSet = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioSet == null) {
        break missingId;
      }

      id = R.id.iv_audio_status;
      AppCompatImageView ivAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioStatus == null) {
        break missingId;
      }

      id = R.id.iv_close_audio;
      ImageView ivCloseAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAudio == null) {
        break missingId;
      }

      id = R.id.iv_close_text;
      ImageView ivCloseText = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseText == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tv_audio_text;
      TextView tvAudioText = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_audio;
      ConstraintLayout viewAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewAudio == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly; many children share a
      // type (eight ImageViews, three ConstraintLayouts), so a swap would still compile but store
      // views in the wrong fields.
      return new ViewInputSwitchingBinding((LinearLayoutCompat) rootView, btnSend, btnSet, btnSpeak,
          clSend, clSpeak, etAudioText, etText, ivAudioIcon, ivAudioSet, ivAudioStatus, ivCloseAudio,
          ivCloseText, ivSettings, tvAudioText, tvTime, viewAudio);
    }
    // Example: if btn_send through iv_close_text are found but iv_settings is missing, id is
    // R.id.iv_settings, the found views are discarded, and the exception names iv_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
