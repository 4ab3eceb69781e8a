/*
 * Holds typed references to the view_portrait_collection layout: a ConstraintLayout root holding a
 * CameraX PreviewView and a message text. Inflation passes the new tree to bind, which finds the
 * preview first, then the text, and builds the holder only if both are present. A missing child
 * ends binding with an exception that names its id.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;

public final class ViewPortraitCollectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final AppCompatTextView tvCollectionMsg;

    private ViewPortraitCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView previewView,
            @NonNull AppCompatTextView tvCollectionMsg) {
        this.rootView = rootView;
        this.previewView = previewView;
        this.tvCollectionMsg = tvCollectionMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPortraitCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params for the root, so its layout attributes are ignored
        // until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPortraitCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself: parent only shapes the root's layout params, and the
        // addView below does any attaching.
        View root = inflater.inflate(R.layout.view_portrait_collection, parent, false);
        // parent must be non-null when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPortraitCollectionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported
        int id;
        // Any null lookup breaks to the throw below; the block exits normally only through its
        // return.
        missingId: {
            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.tv_collection_msg;
            AppCompatTextView tvCollectionMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectionMsg == null) {
                break missingId;
            }

            // Both children exist here; the cast still throws ClassCastException if the root is
            // not a ConstraintLayout.
            return new ViewPortraitCollectionBinding((ConstraintLayout) rootView, previewView, tvCollectionMsg);
        }
        // Reports the first failed id by resource name, for example one ending in id/previewView
        // if the preview is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
