/*
 * Shows the submitted answers for a task's completed scales. The intent's "data" extra carries a
 * JSON list of scale entries; the completed ones become tabs across the top, and the first of them
 * is loaded at once. Each load fetches the answer sheet by result id and feeds the same answer
 * list to a five-column grid of question numbers and to a vertical list of questions with their
 * answers, so index i names the same question in both. currentScaleId marks the active tab, and
 * position marks the highlighted question number, which a tab switch or a drag on the content
 * clears.
 */
package com.lzx.multimodal.ui.chat.report;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.lzx.base.decoration.GridSpaceItemDecoration;
import com.lzx.base.module.tool.loading.LoadingPopup;
import com.lzx.base_toolkit.utils.SoundManager;
import com.lzx.base_toolkit.widget.FoldTextView;
import com.lzx.multimodal.R;
import com.lzx.multimodal.base.BaseActivity;
import com.lzx.multimodal.bean.AnswerSheetBean;
import com.lzx.multimodal.databinding.ActivityQuestionnaireBinding;
import com.lzx.multimodal.net.NetManager;
import com.lzx.multimodal.ui.chat.bean.MyTaskBean;
import com.lzx.multimodal.widget.AnswerListView;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class QuestionnaireActivity extends BaseActivity<ActivityQuestionnaireBinding> {

    private BaseQuickAdapter<MyTaskBean.RecordsBean.TaskScaleInfosBean, QuickViewHolder> adapterTitle;
    private BaseQuickAdapter<AnswerSheetBean.AnswerDetailsBean, QuickViewHolder> adapterAnswerSheet;
    private BaseQuickAdapter<AnswerSheetBean.AnswerDetailsBean, QuickViewHolder> adapterContent;

    /**
     * Scale id of the tab being shown; it stays null until the first completed scale is found.
     */
    private String currentScaleId = null;
    /**
     * Index of the highlighted answer-sheet cell, or null when none is highlighted.
     */
    private Integer position = null;
    private LoadingPopup loadingPopup;

    @Override
    protected ActivityQuestionnaireBinding getViewBinding() {
        return ActivityQuestionnaireBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        return "查看答卷";
    }

    @Override
    protected void onCreate() {
        // The adapters are built first because initData adds to adapterTitle and loading() submits
        // into the answer-sheet and content adapters.
        initTitle();
        initAnswerSheet();
        initContent();
        initData();
    }

    private void initData() {
        String data = getIntent().getStringExtra("data");
        // The TypeToken carries the generic list type, so Gson yields TaskScaleInfosBean elements
        // rather than untyped maps.
        List<MyTaskBean.RecordsBean.TaskScaleInfosBean> taskScaleInfosBeans = new Gson().fromJson(data, new TypeToken<List<MyTaskBean.RecordsBean.TaskScaleInfosBean>>() {
        }.getType());
        for (MyTaskBean.RecordsBean.TaskScaleInfosBean taskScaleInfosBean : taskScaleInfosBeans) {
            // Incomplete scales are skipped entirely; the first completed one is loaded, and each
            // completed one becomes a tab, in input order.
            if (taskScaleInfosBean.getIsComplete()) {
                if (currentScaleId == null) {
                    currentScaleId = taskScaleInfosBean.getScaleId();
                    loading(taskScaleInfosBean);
                }
                adapterTitle.add(taskScaleInfosBean);
            }
        }
    }

    private void initTitle() {
        // Horizontal scrolling is turned off so the tab row stays fixed.
        binding.rvTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        binding.rvTitle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Tabs after the first get a 40dp left gap.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = AutoSizeUtils.dp2px(getBaseContext(), 40);
                }
            }
        });

        adapterTitle = new BaseQuickAdapter<MyTaskBean.RecordsBean.TaskScaleInfosBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_questionnaire_title, parent);
            }

            @Override
            protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, MyTaskBean.RecordsBean.TaskScaleInfosBean item) {
                holder.setText(R.id.tv_qt_title, item.getScaleName());
                // The status marker shows only on the tab whose scale id equals currentScaleId.
                holder.setVisible(R.id.cv_status, !TextUtils.isEmpty(currentScaleId) && currentScaleId.equals(item.getScaleId()));
            }
        }.setOnItemClickListener((adapter, view, position) -> {
            SoundManager.getInstance().playClickSound();
            // Tapping the active tab is ignored; a different one moves the marker, drops the
            // question highlight and reloads the answers for that scale.
            if (TextUtils.isEmpty(currentScaleId) || !currentScaleId.equals(adapter.getItem(position).getScaleId())) {
                currentScaleId = adapter.getItem(position).getScaleId();
                adapter.notifyDataSetChanged();
                this.position = null;
                adapterAnswerSheet.notifyDataSetChanged();
                loading(adapter.getItem(position));
            }
        });

        binding.rvTitle.setAdapter(adapterTitle);
    }

    private void initAnswerSheet() {
        binding.rvAnswerSheet.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvAnswerSheet.addItemDecoration(new GridSpaceItemDecoration(AutoSizeUtils.dp2px(this, 15)));
        adapterAnswerSheet = new BaseQuickAdapter<AnswerSheetBean.AnswerDetailsBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_questionnaire_answer_sheet, parent);
            }

            @Override
            protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, AnswerSheetBean.AnswerDetailsBean item) {
                holder.setText(R.id.tv_question_number, "" + item.getQuestionId());
                // The cell's position is compared with the stored index: after the third cell is
                // tapped, position is 2, so only the cell bound at index 2 gets the filled
                // background and white text.
                boolean selected = QuestionnaireActivity.this.position != null && QuestionnaireActivity.this.position.equals(position);
                holder.setBackgroundResource(R.id.tv_question_number, selected ? R.drawable.ellipse_ff00969b_5 : R.drawable.ellipse_frame_ff00969b_5);
                holder.setTextColor(R.id.tv_question_number, ContextCompat.getColor(getContext(), selected ? R.color.white : R.color.color_ff00969b));
            }
        }.setOnItemClickListener((adapter, view, position) -> {
            SoundManager.getInstance().playClickSound();
            // This works because both adapters hold the same answer list, so a cell index and a
            // content row index name the same question.
            binding.rvContent.scrollToPosition(position);
            this.position = position;
            adapterAnswerSheet.notifyDataSetChanged();
        });

        binding.rvAnswerSheet.setAdapter(adapterAnswerSheet);
    }

    private void initContent() {
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Rows after the first get a 15dp bottom gap; RecyclerView adds this to the
                // offsets from the 10dp grid decoration registered below.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.bottom = AutoSizeUtils.dp2px(getBaseContext(), 15);
                }
            }
        });
        // Clear the answer-sheet highlight once the user starts dragging the content
        binding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // SCROLL_STATE_DRAGGING comes only from a touch drag, not from scrollToPosition,
                // so a jump made from the answer sheet keeps its highlight.
                if (position != null && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    position = null;
                    adapterAnswerSheet.notifyDataSetChanged();
                }
            }
        });

        binding.rvContent.addItemDecoration(new GridSpaceItemDecoration(AutoSizeUtils.dp2px(this, 10)));

        adapterContent = new BaseQuickAdapter<AnswerSheetBean.AnswerDetailsBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_questionnaire_topic, parent);
            }

            @Override
            protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, AnswerSheetBean.AnswerDetailsBean item) {
                // The title is the question id, a dot, then the question text; id 3 gives
                // "3.<text>".
                holder.setText(R.id.tv_topic_name, String.format("%d.%s", item.getQuestionId(), item.getQuestion().getDesc()));
                // The fold view is filled with the deep-analysis reason and performance when
                // present and hidden otherwise; both branches set visibility because holders are
                // recycled.
                if (item.getDeepAnalysis() != null) {
                    ((FoldTextView) holder.getView(R.id.foldTextView)).setDate(item.getDeepAnalysis().getReason(), item.getDeepAnalysis().getPerformance());
                    holder.setGone(R.id.foldTextView, false);
                } else {
                    holder.setGone(R.id.foldTextView, true);
                }
                ((AnswerListView) holder.getView(R.id.answerListView)).setData(item);
            }
        };
        binding.rvContent.setAdapter(adapterContent);
    }

    private void loading(MyTaskBean.RecordsBean.TaskScaleInfosBean taskScaleInfosBean) {
        // Each call creates and shows a new loading popup, then clears both lists and the time
        // text so the previous scale's answers are not shown while the request runs.
        loadingPopup = new LoadingPopup(this);
        loadingPopup.showPopupWindow();
        adapterAnswerSheet.submitList(new ArrayList<>());
        binding.tvTimes.setText("");
        adapterContent.submitList(new ArrayList<>());
        // The answer is fetched by the entry's result id; RxLife delivers it on the main thread
        // and ties the subscription to this activity's lifecycle.
        NetManager.getInstance().getAnswer(taskScaleInfosBean.getResultId()).toObservableResponse(AnswerSheetBean.class).as(RxLife.asOnMain(this)).subscribe(new Consumer<AnswerSheetBean>() {
            @Override
            public void accept(AnswerSheetBean answerSheetBean) throws Exception {
                adapterAnswerSheet.submitList(answerSheetBean.getAnswerDetails());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH时mm分ss秒");
                // stayTime is treated as seconds, turned into milliseconds and formatted in UTC so
                // it reads as a duration with no local offset: 3725 s becomes 3725000 ms, shown as
                // 01时02分05秒.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // A null stay time shows a fixed zero-minutes text without the prefix.
                if (answerSheetBean.getStayTime() == null) {
                    binding.tvTimes.setText("0分钟");
                } else {
                    binding.tvTimes.setText(String.format("作答时间：%s", TimeUtils.millis2String(answerSheetBean.getStayTime().intValue() * 1000, simpleDateFormat)));
                }
                adapterContent.submitList(answerSheetBean.getAnswerDetails());
                // The loading popup is dismissed only after both lists are filled.
                loadingPopup.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.e("获取答卷内容失败：" + throwable.getMessage());
                // On failure the lists stay empty as cleared above; the popup is closed on the UI
                // thread and the error message is shown as a toast.
                ThreadUtils.runOnUiThread(() -> loadingPopup.dismiss());
                ToastManager.showError(throwable.getMessage());
            }
        });
    }
}
