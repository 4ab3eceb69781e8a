/*
 * Holds typed references to the view_logo_container_label layout: a ConstraintLayout root wrapping
 * a content container, a card, a delete icon and a label text. The inflate overloads create the
 * tree and defer to bind. bind looks up the four children by id in order and builds the holder
 * only when every lookup succeeds. Otherwise it throws an exception naming the first id it could
 * not find.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;

public final class ViewLogoContainerLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final CardView cvItemLabel;

    /**
     * The same object as the root: bind stores the cast rootView here, so itemContainer and
     * getRoot() return one view.
     */
    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final AppCompatImageView ivDelItemLabel;

    @NonNull
    public final AppCompatTextView tvItemLabel;

    private ViewLogoContainerLabelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentContainer, @NonNull CardView cvItemLabel,
            @NonNull ConstraintLayout itemContainer, @NonNull AppCompatImageView ivDelItemLabel,
            @NonNull AppCompatTextView tvItemLabel) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.cvItemLabel = cvItemLabel;
        this.itemContainer = itemContainer;
        this.ivDelItemLabel = ivDelItemLabel;
        this.tvItemLabel = tvItemLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLogoContainerLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attachment give a detached root whose layout attributes are not
        // applied until a caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLogoContainerLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is always declined at inflation so that the optional addView below is the
        // only place the root joins parent. Passing parent still gives the root layout params
        // suited to it.
        View root = inflater.inflate(R.layout.view_logo_container_label, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLogoContainerLabelBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported
        int id;
        // Each failed lookup jumps past the return to the throw, so only the first null is
        // reported. For example, a missing cv_item_label stops binding before the delete icon or
        // text are searched.
        missingId: {
            id = R.id.content_container;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.cv_item_label;
            CardView cvItemLabel = ViewBindings.findChildViewById(rootView, id);
            if (cvItemLabel == null) {
                break missingId;
            }

            // Taken directly from rootView with no id lookup, so this step cannot cause a
            // missing-view exception. The cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout itemContainer = (ConstraintLayout) rootView;

            id = R.id.iv_del_item_label;
            AppCompatImageView ivDelItemLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivDelItemLabel == null) {
                break missingId;
            }

            id = R.id.tv_item_label;
            AppCompatTextView tvItemLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvItemLabel == null) {
                break missingId;
            }

            return new ViewLogoContainerLabelBinding((ConstraintLayout) rootView, contentContainer, cvItemLabel,
                    itemContainer, ivDelItemLabel, tvItemLabel);
        }
        // The message gives the full resource name of the failed id, in the form package:id/entry,
        // for example ending in id/tv_item_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
