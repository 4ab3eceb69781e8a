/*
 * Gives typed access to the activity_room_for_growth_report layout: a ConstraintLayout root plus
 * twenty-two required child views. These include a SmartRefreshLayout with its ClassicsHeader, a
 * ScrollView, two RecyclerViews, three ParallelogramViews, three image views, ten text views and a
 * DefaultPageView. The two inflate methods create the view tree and hand its root to bind, while a
 * caller that already has the tree can call bind directly. bind checks each id in turn and either
 * returns one holder with every field set or throws a NullPointerException naming the first
 * missing id, so code reading the fields needs no null checks.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;
import com.lzx.multimodal.widget.DefaultPageView;
import com.lzx.multimodal.widget.ParallelogramView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All twenty-two public fields are final, so changing a view's class in the layout means changing
 * both its field type here and the matching local in bind.
 */
public final class ActivityRoomForGrowthReportBinding implements ViewBinding {
  /**
   * Stored apart from the public fields because ViewBinding exposes the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultPageView defaultPageView;

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final AppCompatImageView ivReportSuggestion;

  @NonNull
  public final AppCompatImageView ivReportSummary;

  @NonNull
  public final ParallelogramView parallelogramView0;

  @NonNull
  public final ParallelogramView parallelogramView1;

  @NonNull
  public final ParallelogramView parallelogramView2;

  /**
   * Found by id among rootView's descendants like every other field, so bind does not depend on
   * this header sitting inside refreshLayout.
   */
  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLogo;

  @NonNull
  public final RecyclerView rvReason;

  /**
   * Each lookup is assigned to a typed local, so if the view carrying this id were not a
   * ScrollView, the assignment in bind would throw ClassCastException instead of returning a
   * binding.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvDescribe;

  @NonNull
  public final AppCompatTextView tvItemLogoTitle;

  @NonNull
  public final AppCompatTextView tvItemReasonTitle;

  @NonNull
  public final AppCompatTextView tvReportSuggestion;

  @NonNull
  public final AppCompatTextView tvReportSuggestionTitle;

  @NonNull
  public final AppCompatTextView tvReportSummary;

  @NonNull
  public final AppCompatTextView tvReportSummaryTitle;

  @NonNull
  public final AppCompatTextView tvStateDescribe;

  /**
   * Arguments arrive in the same order in which bind checks the ids. Ten of them share the type
   * AppCompatTextView and three share ParallelogramView, so swapping two same-typed positions here
   * or in the call from bind would still compile but would wire each field to the wrong view.
   */
  private ActivityRoomForGrowthReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultPageView defaultPageView, @NonNull AppCompatImageView ivIndicator,
      @NonNull AppCompatImageView ivReportSuggestion, @NonNull AppCompatImageView ivReportSummary,
      @NonNull ParallelogramView parallelogramView0, @NonNull ParallelogramView parallelogramView1,
      @NonNull ParallelogramView parallelogramView2, @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvLogo,
      @NonNull RecyclerView rvReason, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView tvCreateTime,
      @NonNull AppCompatTextView tvDescribe, @NonNull AppCompatTextView tvItemLogoTitle,
      @NonNull AppCompatTextView tvItemReasonTitle,
      @NonNull AppCompatTextView tvReportSuggestion,
      @NonNull AppCompatTextView tvReportSuggestionTitle,
      @NonNull AppCompatTextView tvReportSummary,
      @NonNull AppCompatTextView tvReportSummaryTitle,
      @NonNull AppCompatTextView tvStateDescribe) {
    this.rootView = rootView;
    this.defaultPageView = defaultPageView;
    this.ivIndicator = ivIndicator;
    this.ivReportSuggestion = ivReportSuggestion;
    this.ivReportSummary = ivReportSummary;
    this.parallelogramView0 = parallelogramView0;
    this.parallelogramView1 = parallelogramView1;
    this.parallelogramView2 = parallelogramView2;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvLogo = rvLogo;
    this.rvReason = rvReason;
    this.scrollView = scrollView;
    this.textView = textView;
    this.tvCreateTime = tvCreateTime;
    this.tvDescribe = tvDescribe;
    this.tvItemLogoTitle = tvItemLogoTitle;
    this.tvItemReasonTitle = tvItemReasonTitle;
    this.tvReportSuggestion = tvReportSuggestion;
    this.tvReportSuggestionTitle = tvReportSuggestionTitle;
    this.tvReportSummary = tvReportSummary;
    this.tvReportSummaryTitle = tvReportSummaryTitle;
    this.tvStateDescribe = tvStateDescribe;
  }

  /**
   * Returns the view handed to bind, already cast to ConstraintLayout there, so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is built with no parent and therefore
   * gets no layout params from one.
   */
  @NonNull
  public static ActivityRoomForGrowthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomForGrowthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from parent
    // without adding the view, and keeps the return value as the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_room_for_growth_report, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomForGrowthReportBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup, so when a break leaves the block, id names the view
    // that was not found.
    int id;
    // The labeled block ends in return, so control reaches the lines after it only through one of
    // the breaks.
    missingId: {
      id = R.id.defaultPageView;
      DefaultPageView defaultPageView = ViewBindings.findChildViewById(rootView, id);
      if (defaultPageView == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_report_suggestion;
      AppCompatImageView ivReportSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (ivReportSuggestion == null) {
        break missingId;
      }

      id = R.id.iv_report_summary;
      AppCompatImageView ivReportSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivReportSummary == null) {
        break missingId;
      }

      id = R.id.parallelogramView0;
      ParallelogramView parallelogramView0 = ViewBindings.findChildViewById(rootView, id);
      if (parallelogramView0 == null) {
        break missingId;
      }

      id = R.id.parallelogramView1;
      ParallelogramView parallelogramView1 = ViewBindings.findChildViewById(rootView, id);
      if (parallelogramView1 == null) {
        break missingId;
      }

      id = R.id.parallelogramView2;
      ParallelogramView parallelogramView2 = ViewBindings.findChildViewById(rootView, id);
      if (parallelogramView2 == null) {
        break missingId;
      }

      // refreshHeader is checked before refreshLayout, so if both ids are absent the message names
      // refreshHeader alone; only the first failure is ever reported.
      id = R.id.refreshHeader;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_logo;
      RecyclerView rvLogo = ViewBindings.findChildViewById(rootView, id);
      if (rvLogo == null) {
        break missingId;
      }

      id = R.id.rv_reason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      AppCompatTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_item_logo_title;
      AppCompatTextView tvItemLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLogoTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_reason_title;
      AppCompatTextView tvItemReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_suggestion;
      AppCompatTextView tvReportSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_report_suggestion_title;
      AppCompatTextView tvReportSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSuggestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_summary;
      AppCompatTextView tvReportSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSummary == null) {
        break missingId;
      }

      id = R.id.tv_report_summary_title;
      AppCompatTextView tvReportSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_state_describe;
      AppCompatTextView tvStateDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDescribe == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups pass; the cast then throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityRoomForGrowthReportBinding((ConstraintLayout) rootView, defaultPageView,
          ivIndicator, ivReportSuggestion, ivReportSummary, parallelogramView0, parallelogramView1,
          parallelogramView2, refreshHeader, refreshLayout, rvLogo, rvReason, scrollView, textView,
          tvCreateTime, tvDescribe, tvItemLogoTitle, tvItemReasonTitle, tvReportSuggestion,
          tvReportSuggestionTitle, tvReportSummary, tvReportSummaryTitle, tvStateDescribe);
    }
    // getResourceName turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout missing any required id fails when bind runs, not later on the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
