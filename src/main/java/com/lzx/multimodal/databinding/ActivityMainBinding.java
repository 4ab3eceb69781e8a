/*
 * Maps the activity_main layout onto twenty-two typed view fields plus its ConstraintLayout root.
 * These include four nested ConstraintLayouts with image and text views, a chat button, a
 * RecyclerView, a guide view and a user info view. Inflation and direct binding both end in bind.
 * bind resolves every view by id in declaration order before the private constructor stores them.
 * One missing view aborts the whole binding with an exception that names it, so no partly filled
 * instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.base.module.guide.widget.GuideOpenView;
import com.lzx.base.module.user.UserCustomUserInfoView;
import com.lzx.base_toolkit.widget.CustomButtonView;
import com.lzx.multimodal.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A CustomButtonView from the shared toolkit module, found under id cbv_chat.
     */
    @NonNull
    public final CustomButtonView cbvChat;

    /**
     * One of four nested ConstraintLayouts, each looked up separately, so each must be present in
     * the layout even when its visibility hides it.
     */
    @NonNull
    public final ConstraintLayout clAiConsultant;

    @NonNull
    public final ConstraintLayout clEvaluationCenter;

    @NonNull
    public final ConstraintLayout clNaturalResources;

    @NonNull
    public final ConstraintLayout clRoomGrowth;

    @NonNull
    public final GuideOpenView guideOpenView;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatImageView imageView3;

    @NonNull
    public final AppCompatImageView ivChatCover;

    @NonNull
    public final AppCompatImageView ivEvaluationCenter;

    @NonNull
    public final AppCompatImageView ivRoomGrowth;

    /**
     * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvAiConsultant;

    @NonNull
    public final AppCompatTextView tvAiConsultantDescribe;

    /**
     * Despite the tv prefix this is a LinearLayoutCompat, so TextView methods such as setText are
     * not available on it and code must treat it as a container.
     */
    @NonNull
    public final LinearLayoutCompat tvAppName;

    @NonNull
    public final AppCompatTextView tvEvaluationCenter;

    @NonNull
    public final AppCompatTextView tvEvaluationCenterDes;

    @NonNull
    public final AppCompatTextView tvNaturalResources;

    @NonNull
    public final AppCompatTextView tvRoomGrowth;

    @NonNull
    public final AppCompatTextView tvRoomGrowthDes;

    /**
     * Comes from the base module's user package; like every other field it is required, not
     * optional.
     */
    @NonNull
    public final UserCustomUserInfoView userCustomUserInfoView;

    /**
     * Private and called only by bind after all twenty-two lookups succeed; the argument order
     * must match the order bind passes them in.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomButtonView cbvChat,
            @NonNull ConstraintLayout clAiConsultant,
            @NonNull ConstraintLayout clEvaluationCenter,
            @NonNull ConstraintLayout clNaturalResources,
            @NonNull ConstraintLayout clRoomGrowth, @NonNull GuideOpenView guideOpenView,
            @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
            @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView ivChatCover,
            @NonNull AppCompatImageView ivEvaluationCenter,
            @NonNull AppCompatImageView ivRoomGrowth, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView tvAiConsultant,
            @NonNull AppCompatTextView tvAiConsultantDescribe,
            @NonNull LinearLayoutCompat tvAppName,
            @NonNull AppCompatTextView tvEvaluationCenter,
            @NonNull AppCompatTextView tvEvaluationCenterDes,
            @NonNull AppCompatTextView tvNaturalResources,
            @NonNull AppCompatTextView tvRoomGrowth,
            @NonNull AppCompatTextView tvRoomGrowthDes,
            @NonNull UserCustomUserInfoView userCustomUserInfoView) {
        // Plain assignments, with no copying or checking here, since bind already rejected nulls.
        this.rootView = rootView;
        this.cbvChat = cbvChat;
        this.clAiConsultant = clAiConsultant;
        this.clEvaluationCenter = clEvaluationCenter;
        this.clNaturalResources = clNaturalResources;
        this.clRoomGrowth = clRoomGrowth;
        this.guideOpenView = guideOpenView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.ivChatCover = ivChatCover;
        this.ivEvaluationCenter = ivEvaluationCenter;
        this.ivRoomGrowth = ivRoomGrowth;
        this.recyclerView = recyclerView;
        this.tvAiConsultant = tvAiConsultant;
        this.tvAiConsultantDescribe = tvAiConsultantDescribe;
        this.tvAppName = tvAppName;
        this.tvEvaluationCenter = tvEvaluationCenter;
        this.tvEvaluationCenterDes = tvEvaluationCenterDes;
        this.tvNaturalResources = tvNaturalResources;
        this.tvRoomGrowth = tvRoomGrowth;
        this.tvRoomGrowthDes = tvRoomGrowthDes;
        this.userCustomUserInfoView = userCustomUserInfoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the cast root, the entry point for the whole layout tree under the ViewBinding
        // interface.
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_width and layout_height get no parent
        // LayoutParams, and the caller supplies its placement later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so the inflater returns the layout root rather than
        // parent, which is the view bind needs. When attachToParent is true, parent is required,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before each lookup, so at any break it holds exactly the id that
        // failed.
        missingId:
        {
            // Checked first: if cbv_chat is missing, no other view is searched and the error names
            // cbv_chat.
            id = R.id.cbv_chat;
            CustomButtonView cbvChat = ViewBindings.findChildViewById(rootView, id);
            if (cbvChat == null) {
                break missingId;
            }

            id = R.id.cl_ai_consultant;
            ConstraintLayout clAiConsultant = ViewBindings.findChildViewById(rootView, id);
            if (clAiConsultant == null) {
                break missingId;
            }

            id = R.id.cl_evaluation_center;
            ConstraintLayout clEvaluationCenter = ViewBindings.findChildViewById(rootView, id);
            if (clEvaluationCenter == null) {
                break missingId;
            }

            id = R.id.cl_natural_resources;
            ConstraintLayout clNaturalResources = ViewBindings.findChildViewById(rootView, id);
            if (clNaturalResources == null) {
                break missingId;
            }

            id = R.id.cl_room_growth;
            ConstraintLayout clRoomGrowth = ViewBindings.findChildViewById(rootView, id);
            if (clRoomGrowth == null) {
                break missingId;
            }

            // The result is cast to the local variable's type, so a view of another class under
            // this id throws ClassCastException rather than the missing-id error.
            id = R.id.guideOpenView;
            GuideOpenView guideOpenView = ViewBindings.findChildViewById(rootView, id);
            if (guideOpenView == null) {
                break missingId;
            }

            id = R.id.imageView1;
            AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.iv_chat_cover;
            AppCompatImageView ivChatCover = ViewBindings.findChildViewById(rootView, id);
            if (ivChatCover == null) {
                break missingId;
            }

            id = R.id.iv_evaluation_center;
            AppCompatImageView ivEvaluationCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivEvaluationCenter == null) {
                break missingId;
            }

            id = R.id.iv_room_growth;
            AppCompatImageView ivRoomGrowth = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomGrowth == null) {
                break missingId;
            }

            // Example of ordering: with both recyclerView and tv_app_name absent, the block exits
            // here and the message names recyclerView, because it is checked first.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_ai_consultant;
            AppCompatTextView tvAiConsultant = ViewBindings.findChildViewById(rootView, id);
            if (tvAiConsultant == null) {
                break missingId;
            }

            id = R.id.tv_ai_consultant_describe;
            AppCompatTextView tvAiConsultantDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvAiConsultantDescribe == null) {
                break missingId;
            }

            // The id is tv_app_name but the expected type is LinearLayoutCompat; a TextView under
            // this id would fail the cast, not the null check.
            id = R.id.tv_app_name;
            LinearLayoutCompat tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_evaluation_center;
            AppCompatTextView tvEvaluationCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvEvaluationCenter == null) {
                break missingId;
            }

            id = R.id.tv_evaluation_center_des;
            AppCompatTextView tvEvaluationCenterDes = ViewBindings.findChildViewById(rootView, id);
            if (tvEvaluationCenterDes == null) {
                break missingId;
            }

            id = R.id.tv_natural_resources;
            AppCompatTextView tvNaturalResources = ViewBindings.findChildViewById(rootView, id);
            if (tvNaturalResources == null) {
                break missingId;
            }

            id = R.id.tv_room_growth;
            AppCompatTextView tvRoomGrowth = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomGrowth == null) {
                break missingId;
            }

            id = R.id.tv_room_growth_des;
            AppCompatTextView tvRoomGrowthDes = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomGrowthDes == null) {
                break missingId;
            }

            // Last check; reaching the return below means all twenty-two views were found.
            id = R.id.userCustomUserInfoView;
            UserCustomUserInfoView userCustomUserInfoView = ViewBindings.findChildViewById(rootView, id);
            if (userCustomUserInfoView == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a different top element in activity_main would
            // throw here even after every lookup succeeded.
            return new ActivityMainBinding((ConstraintLayout) rootView, cbvChat, clAiConsultant,
                    clEvaluationCenter, clNaturalResources, clRoomGrowth, guideOpenView, imageView1,
                    imageView2, imageView3, ivChatCover, ivEvaluationCenter, ivRoomGrowth,
                    recyclerView, tvAiConsultant, tvAiConsultantDescribe, tvAppName,
                    tvEvaluationCenter, tvEvaluationCenterDes, tvNaturalResources, tvRoomGrowth,
                    tvRoomGrowthDes, userCustomUserInfoView);
        }
        // Builds the message from the resource name so the failure points to a layout id instead
        // of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a binding with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
