/*
 * Binds the two views of the activity_base_video layout, a CustomButtonView and a PlayerVideoView,
 * to typed fields. Both inflate methods produce a root and hand it to bind. bind checks the views
 * in order and throws before construction if either is absent.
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

import com.lzx.base_toolkit.widget.CustomButtonView;
import com.lzx.multimodal.R;
import com.lzx.player.video.PlayerVideoView;

public final class ActivityBaseVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomButtonView customButtonView;

    @NonNull
    public final PlayerVideoView playerVideoView;

    private ActivityBaseVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomButtonView customButtonView,
            @NonNull PlayerVideoView playerVideoView) {
        this.rootView = rootView;
        this.customButtonView = customButtonView;
        this.playerVideoView = playerVideoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without letting the inflater attach, then adds root to parent itself when
        // attachToParent is true; that case requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_base_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseVideoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Leaving this block by break skips the return, so the code after it runs only when a
        // lookup failed and id names the missing view.
        missingId:
        {
            id = R.id.customButtonView;
            CustomButtonView customButtonView = ViewBindings.findChildViewById(rootView, id);
            if (customButtonView == null) {
                break missingId;
            }

            id = R.id.playerVideoView;
            PlayerVideoView playerVideoView = ViewBindings.findChildViewById(rootView, id);
            if (playerVideoView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ActivityBaseVideoBinding((ConstraintLayout) rootView,
                    customButtonView,
                    playerVideoView);
        }
        // Example: if customButtonView is found but playerVideoView is not, id is
        // R.id.playerVideoView here and the exception message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
