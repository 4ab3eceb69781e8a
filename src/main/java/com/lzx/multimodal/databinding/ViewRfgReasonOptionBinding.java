/*
 * Holds typed references to the view_rfg_reason_option layout: a LinearLayoutCompat root with a
 * cover image and a title text. Each inflate overload hands the new tree to bind, which finds the
 * image, then the title, and builds the holder only when both exist. Otherwise bind throws, naming
 * the first id it could not find.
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

public final class ViewRfgReasonOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivRfgCover;

    @NonNull
    public final AppCompatTextView tvRfgTitle;

    private ViewRfgReasonOptionBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivRfgCover,
            @NonNull AppCompatTextView tvRfgTitle) {
        this.rootView = rootView;
        this.ivRfgCover = ivRfgCover;
        this.tvRfgTitle = tvRfgTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRfgReasonOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-derived layout params, so its layout
        // attributes have no effect until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRfgReasonOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attaching is decided by the flag and done
        // separately by addView.
        View root = inflater.inflate(R.layout.view_rfg_reason_option, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRfgReasonOptionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported
        int id;
        missingId: {
            id = R.id.iv_rfg_cover;
            AppCompatImageView ivRfgCover = ViewBindings.findChildViewById(rootView, id);
            if (ivRfgCover == null) {
                break missingId;
            }

            id = R.id.tv_rfg_title;
            AppCompatTextView tvRfgTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRfgTitle == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; a root that is not a LinearLayoutCompat
            // throws ClassCastException at the cast.
            return new ViewRfgReasonOptionBinding((LinearLayoutCompat) rootView, ivRfgCover, tvRfgTitle);
        }
        // If only the title is missing, the message names tv_rfg_title, since the image lookup
        // passed before it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
