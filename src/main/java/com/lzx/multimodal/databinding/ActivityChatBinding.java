/*
 * Holds typed references to nine child views of the activity_chat layout. Most are chat widgets
 * from this module's ui.chat package, alongside an animation view, a portrait collection view and
 * a nested ConstraintLayout. Construction goes only through bind, reached directly or from the
 * inflate methods. bind returns an instance only after every lookup succeeds. All views sit in
 * final fields, so a binding keeps pointing at the views of the one root it was bound to.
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
import com.lzx.multimodal.ui.chat.widget.ChatContentControlView;
import com.lzx.multimodal.ui.chat.widget.ChatContentSelectView;
import com.lzx.multimodal.ui.chat.widget.ChatContentVoiceView;
import com.lzx.multimodal.ui.chat.widget.ChatDepthEvaluationView;
import com.lzx.multimodal.ui.chat.widget.ChatSendView;
import com.lzx.multimodal.ui.chat.widget.input.ChatInputView;
import com.lzx.multimodal.widget.AnimationPluginView;
import com.lzx.multimodal.widget.PortraitCollectionView;

public final class ActivityChatBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChatContentControlView chatContentControlView;

    @NonNull
    public final ChatContentSelectView chatContentSelectView;

    @NonNull
    public final ChatContentVoiceView chatContentVoiceView;

    @NonNull
    public final ChatDepthEvaluationView chatDepthEvaluationView;

    @NonNull
    public final ChatInputView chatInputView;

    @NonNull
    public final ChatSendView chatSendView;

    /**
     * A child ConstraintLayout found by id, separate from the root layout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout01;

    /**
     * Typed as AnimationPluginView although its id is iv_animation; the field name follows that
     * id.
     */
    @NonNull
    public final AnimationPluginView ivAnimation;

    @NonNull
    public final PortraitCollectionView portraitCollectionView;

    /**
     * Private, so the only way to get an instance is bind, which has already rejected every null
     * argument.
     */
    private ActivityChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChatContentControlView chatContentControlView,
            @NonNull ChatContentSelectView chatContentSelectView,
            @NonNull ChatContentVoiceView chatContentVoiceView,
            @NonNull ChatDepthEvaluationView chatDepthEvaluationView,
            @NonNull ChatInputView chatInputView, @NonNull ChatSendView chatSendView,
            @NonNull ConstraintLayout constraintLayout01, @NonNull AnimationPluginView ivAnimation,
            @NonNull PortraitCollectionView portraitCollectionView) {
        this.rootView = rootView;
        this.chatContentControlView = chatContentControlView;
        this.chatContentSelectView = chatContentSelectView;
        this.chatContentVoiceView = chatContentVoiceView;
        this.chatDepthEvaluationView = chatDepthEvaluationView;
        this.chatInputView = chatInputView;
        this.chatSendView = chatSendView;
        this.constraintLayout01 = constraintLayout01;
        this.ivAnimation = ivAnimation;
        this.portraitCollectionView = portraitCollectionView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without parent layout params; the caller must place it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here. Attaching is done separately
        // below, so both cases still return the layout root to bind. Passing true for
        // attachToParent with a null parent is not supported.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in the order the fields are declared; the first null ends the block, and
        // later views are not searched.
        missingId:
        {
            id = R.id.chatContentControlView;
            ChatContentControlView chatContentControlView = ViewBindings.findChildViewById(rootView, id);
            if (chatContentControlView == null) {
                break missingId;
            }

            id = R.id.chatContentSelectView;
            ChatContentSelectView chatContentSelectView = ViewBindings.findChildViewById(rootView, id);
            if (chatContentSelectView == null) {
                break missingId;
            }

            id = R.id.chatContentVoiceView;
            ChatContentVoiceView chatContentVoiceView = ViewBindings.findChildViewById(rootView, id);
            if (chatContentVoiceView == null) {
                break missingId;
            }

            id = R.id.chatDepthEvaluationView;
            ChatDepthEvaluationView chatDepthEvaluationView = ViewBindings.findChildViewById(rootView, id);
            if (chatDepthEvaluationView == null) {
                break missingId;
            }

            id = R.id.chatInputView;
            ChatInputView chatInputView = ViewBindings.findChildViewById(rootView, id);
            if (chatInputView == null) {
                break missingId;
            }

            id = R.id.chatSendView;
            ChatSendView chatSendView = ViewBindings.findChildViewById(rootView, id);
            if (chatSendView == null) {
                break missingId;
            }

            id = R.id.constraintLayout01;
            ConstraintLayout constraintLayout01 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout01 == null) {
                break missingId;
            }

            // The id resource is iv_animation, so an error here names that id rather than the
            // field name ivAnimation.
            id = R.id.iv_animation;
            AnimationPluginView ivAnimation = ViewBindings.findChildViewById(rootView, id);
            if (ivAnimation == null) {
                break missingId;
            }

            id = R.id.portraitCollectionView;
            PortraitCollectionView portraitCollectionView = ViewBindings.findChildViewById(rootView, id);
            if (portraitCollectionView == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views; the cast needs the layout's top
            // element to be a ConstraintLayout.
            return new ActivityChatBinding((ConstraintLayout) rootView, chatContentControlView,
                    chatContentSelectView, chatContentVoiceView, chatDepthEvaluationView,
                    chatInputView, chatSendView, constraintLayout01, ivAnimation,
                    portraitCollectionView);
        }
        // getResourceName turns the numeric id into its package-qualified name, for example one
        // ending in id/chatSendView when that view was the first missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
