/*
 * Holds a typed reference to the single horn image in the view_speech_voice_horn layout, whose
 * root is a ConstraintLayout. The inflate overloads create the tree and pass it to bind. bind
 * looks up the image by id and either returns the holder or throws, naming that id.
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

public final class ViewSpeechVoiceHornBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivHorn;

    private ViewSpeechVoiceHornBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivHorn) {
        this.rootView = rootView;
        this.ivHorn = ivHorn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSpeechVoiceHornBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no layout params until a caller adds it to a
        // view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSpeechVoiceHornBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching gives the root matching layout params; attachment
        // happens only through the addView below.
        View root = inflater.inflate(R.layout.view_speech_voice_horn, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSpeechVoiceHornBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported
        int id;
        missingId: {
            // The only lookup, so any bind failure reports iv_horn.
            id = R.id.iv_horn;
            AppCompatImageView ivHorn = ViewBindings.findChildViewById(rootView, id);
            if (ivHorn == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ViewSpeechVoiceHornBinding((ConstraintLayout) rootView, ivHorn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
