/*
 * Finds the UserPersonalCenterView in activity_personal_center and keeps it with the layout's
 * root, so the screen can use it without lookups. inflate creates the layout, optionally attaches
 * it, and always ends in bind. bind checks that the required view exists and that the root is a
 * ConstraintLayout, throwing otherwise, so a binding object is never built half-filled.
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
import com.lzx.base.module.user.UserPersonalCenterView;

/**
 * Holds the views of activity_personal_center.
 */
public final class ActivityPersonalCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UserPersonalCenterView userPersonalCenterView;

    private ActivityPersonalCenterBinding(@NonNull ConstraintLayout rootView, @NonNull UserPersonalCenterView userPersonalCenterView) {
        this.rootView = rootView;
        this.userPersonalCenterView = userPersonalCenterView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching below lets the parent supply layout params while bind
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
        int id = R.id.userPersonalCenterView;
        // Searches the children of the root for the id; a null result means the layout lacks the
        // view.
        UserPersonalCenterView userPersonalCenterView = ViewBindings.findChildViewById(rootView, id);
        if (userPersonalCenterView == null) {
            // The resource name is put into the exception message so the failure names the missing
            // id.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the layout's root is some other view type.
        return new ActivityPersonalCenterBinding((ConstraintLayout) rootView, userPersonalCenterView);
    }
}
