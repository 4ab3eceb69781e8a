/*
 * Holds typed references to the view_my_task_item_btn layout: a LinearLayoutCompat root with one
 * image child and one text child. Inflation always ends in bind. bind resolves the image first,
 * then the text, and returns a holder only when both exist. Otherwise it throws an exception
 * naming the missing id.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;

public final class ViewMyTaskItemBtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivMyTaskItemButton;

    @NonNull
    public final AppCompatTextView tvMyTaskItemButton;

    private ViewMyTaskItemBtnBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView ivMyTaskItemButton, @NonNull AppCompatTextView tvMyTaskItemButton) {
        this.rootView = rootView;
        this.ivMyTaskItemButton = ivMyTaskItemButton;
        this.tvMyTaskItemButton = tvMyTaskItemButton;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyTaskItemBtnBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a root with no parent, so its layout attributes are not applied until a caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyTaskItemBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params matching the
        // parent, while attachment stays under this method's control.
        View root = inflater.inflate(R.layout.view_my_task_item_btn, parent, false);
        // Requires a non-null parent whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMyTaskItemBtnBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported
        int id;
        // The image is checked before the text, so if both are missing, the message names only
        // iv_my_task_item_button.
        missingId: {
            id = R.id.iv_my_task_item_button;
            AppCompatImageView ivMyTaskItemButton = ViewBindings.findChildViewById(rootView, id);
            if (ivMyTaskItemButton == null) {
                break missingId;
            }

            id = R.id.tv_my_task_item_button;
            AppCompatTextView tvMyTaskItemButton = ViewBindings.findChildViewById(rootView, id);
            if (tvMyTaskItemButton == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
            // ClassCastException here, after both lookups passed.
            return new ViewMyTaskItemBtnBinding((LinearLayoutCompat) rootView, ivMyTaskItemButton,
                    tvMyTaskItemButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
