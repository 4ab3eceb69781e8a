/*
 * Finds the UserFaceView inside activity_face and keeps it together with the layout's root, so an
 * activity reaches it without further lookups. Both inflate variants build the layout and hand it
 * to bind, and bind alone wraps a view that is already inflated. A layout without userFaceView, or
 * with a root that is not a ConstraintLayout, fails inside bind.
 */
package com.lzx.base_toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.base_toolkit.R;
import com.lzx.face.UserFaceView;

/**
 * Holds the views of activity_face.
 */
public final class ActivityFaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UserFaceView userFaceView;

    private ActivityFaceBinding(@NonNull ConstraintLayout rootView, @NonNull UserFaceView userFaceView) {
        this.rootView = rootView;
        this.userFaceView = userFaceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind works the same either way; attaching happens separately.
        View root = inflater.inflate(R.layout.activity_face, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaceBinding bind(@NonNull View rootView) {
        int id = R.id.userFaceView;
        UserFaceView userFaceView = ViewBindings.findChildViewById(rootView, id);
        // Fails at once with the missing id's resource name instead of passing a null view on.
        if (userFaceView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new ActivityFaceBinding((ConstraintLayout) rootView, userFaceView);
    }
}
