/*
 * Holds typed references to the view_logo_container layout: a ConstraintLayout root with left and
 * right icon images, a title text and a RecyclerView for labels. Both inflate overloads build the
 * tree and pass it to bind, which finds each child by id in a fixed order and builds the holder
 * only when all four exist. If any is absent, bind throws, so a returned holder never has a null
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;

public final class ViewLogoContainerBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it already typed as the layout's
     * root class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivLogoIconLeft;

    @NonNull
    public final AppCompatImageView ivLogoIconRight;

    @NonNull
    public final RecyclerView labelContainer;

    @NonNull
    public final AppCompatTextView tvLogoTitle;

    private ViewLogoContainerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivLogoIconLeft,
            @NonNull AppCompatImageView ivLogoIconRight, @NonNull RecyclerView labelContainer,
            @NonNull AppCompatTextView tvLogoTitle) {
        this.rootView = rootView;
        this.ivLogoIconLeft = ivLogoIconLeft;
        this.ivLogoIconRight = ivLogoIconRight;
        this.labelContainer = labelContainer;
        this.tvLogoTitle = tvLogoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLogoContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, so the root's
        // layout attributes are ignored until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLogoContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed but attachment is always declined here, so the root gets layout
        // params of the parent's type and is attached only by the explicit addView below.
        View root = inflater.inflate(R.layout.view_logo_container, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLogoContainerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported
        int id;
        missingId: {
            id = R.id.iv_logo_icon_left;
            AppCompatImageView ivLogoIconLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoIconLeft == null) {
                break missingId;
            }

            id = R.id.iv_logo_icon_right;
            AppCompatImageView ivLogoIconRight = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoIconRight == null) {
                break missingId;
            }

            id = R.id.label_container;
            RecyclerView labelContainer = ViewBindings.findChildViewById(rootView, id);
            if (labelContainer == null) {
                break missingId;
            }

            id = R.id.tv_logo_title;
            AppCompatTextView tvLogoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new ViewLogoContainerBinding((ConstraintLayout) rootView, ivLogoIconLeft, ivLogoIconRight,
                    labelContainer, tvLogoTitle);
        }
        // Only the first gap is reported: if the left icon exists but the right does not, the
        // message names iv_logo_icon_right, and the label list and title are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
