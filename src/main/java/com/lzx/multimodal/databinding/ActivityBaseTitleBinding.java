/*
 * Gives typed access to four views of the activity_base_title layout, whose root is a
 * ConstraintLayout. Both inflate methods end in bind, and so does a caller passing in an already
 * inflated root. bind looks up every view by id and only then builds the instance through the
 * private constructor. A missing view stops the lookup and throws an exception naming that
 * resource, so an instance never holds a null view reference.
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

public final class ActivityBaseTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView ivBaseBackground;

    @NonNull
    public final AppCompatImageView ivBaseReturn;

    @NonNull
    public final AppCompatTextView tvBaseTitle;

    private ActivityBaseTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivBaseBackground,
            @NonNull AppCompatImageView ivBaseReturn,
            @NonNull AppCompatTextView tvBaseTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivBaseBackground = ivBaseBackground;
        this.ivBaseReturn = ivBaseReturn;
        this.tvBaseTitle = tvBaseTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from a parent, so the caller decides
        // its placement later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the layout root rather than parent, which is the
        // view bind needs. parent still supplies layout params, and the add below happens only on
        // request. attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_base_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseTitleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets each failed lookup jump past the return to the error path, with
        // id still holding the id that was not found.
        missingId:
        {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_base_background;
            AppCompatImageView ivBaseBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBaseBackground == null) {
                break missingId;
            }

            id = R.id.iv_base_return;
            AppCompatImageView ivBaseReturn = ViewBindings.findChildViewById(rootView, id);
            if (ivBaseReturn == null) {
                break missingId;
            }

            id = R.id.tv_base_title;
            AppCompatTextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityBaseTitleBinding((ConstraintLayout) rootView, container,
                    ivBaseBackground, ivBaseReturn, tvBaseTitle);
        }
        // Example: if iv_base_return is absent, id holds R.id.iv_base_return when the block is
        // left, and the message ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
