/*
 * Lists the user's assessment tasks in a three-column paged grid and reloads them from the server
 * each time the activity resumes. The refresh view asks for pages through loading. The first page
 * replaces the list and later pages are appended. Each card's buttons lead to one of four flows:
 * the questionnaire, the report (through getTaskDetail), starting a task in ChatActivity (through
 * startTask and toActivity), or a confirmed delete (through selfDeleteTask). These flows share the
 * single loadingPopup field, which getTaskDetail replaces with a fresh instance.
 */
package com.lzx.multimodal.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.lzx.base.decoration.GridSpaceItemDecoration;
import com.lzx.base.module.assistant.net.DifyManager;
import com.lzx.base.module.tool.loading.LoadingPopup;
import com.lzx.base.module.tool.remider.RemiderPopup;
import com.lzx.base.module.user.popup.UserBasePersonalCenterUpdatePopup;
import com.lzx.base.module.user.popup.UserPersonalCenterUpdatePopupUser;
import com.lzx.base.module.user.utils.BirthUtils;
import com.lzx.base.module.user.utils.GenderUtils;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.base_toolkit.bean.TaskBean;
import com.lzx.base_toolkit.utils.SoundManager;
import com.lzx.multimodal.R;
import com.lzx.multimodal.base.BaseActivity;
import com.lzx.multimodal.constants.ClassifyTreeEnum;
import com.lzx.multimodal.databinding.ActivityMyTaskBinding;
import com.lzx.multimodal.net.NetManager;
import com.lzx.multimodal.ui.chat.bean.MyTaskBean;
import com.lzx.multimodal.ui.chat.constants.ScaleCache;
import com.lzx.multimodal.ui.chat.report.QuestionnaireActivity;
import com.lzx.multimodal.ui.chat.report.ReportActivity;
import com.lzx.multimodal.ui.chat.report.ReportExcessiveActivity;
import com.lzx.multimodal.ui.chat.utils.ChatObservableManager;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MyTaskActivity extends BaseActivity<ActivityMyTaskBinding>  {
    /**
     * Created and attached in onCreate; loading either replaces or extends its list, and every
     * item-child listener reads the tapped record from it by position.
     */
    private BaseQuickAdapter<MyTaskBean.RecordsBean, QuickViewHolder> baseQuickAdapter ;
    /**
     * First created at the end of onCreate, then replaced by getTaskDetail, so startTask and
     * selfDeleteTask show and dismiss whichever instance was assigned most recently.
     */
    private LoadingPopup loadingPopup ;
    @Override
    protected ActivityMyTaskBinding getViewBinding() {
        return ActivityMyTaskBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        // The title comes from the "classifyName" intent extra, which is null when the launching
        // intent did not set it.
        return getIntent().getStringExtra("classifyName");
    }

    @Override
    protected void onCreate() {

        // Every page request from the refresh view goes through loading, which decides between
        // replacing and appending based on the page number the server sends back.
        binding.refreshView.registerRefreshViewInterface(p -> {
            loading(p);
        });
        binding.refreshView.getRecyclerView().setLayoutManager(new QuickGridLayoutManager(this,3));
        // The 20dp gap is converted to pixels for the current screen before being given to the
        // decoration.
        binding.refreshView.getRecyclerView().addItemDecoration(new GridSpaceItemDecoration(AutoSizeUtils.dp2px(this,20)));
        (baseQuickAdapter = new BaseQuickAdapter<MyTaskBean.RecordsBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_my_task, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, MyTaskBean.RecordsBean item) {

                // This ends true only when every scale in the task is complete; an empty scale
                // list leaves it true, so the questionnaire button is shown.
                Boolean allScalesComplete = true ;
                for (MyTaskBean.RecordsBean.TaskScaleInfosBean taskScaleInfosBean : item.getTaskScaleInfos()) {
                    if (!taskScaleInfosBean.getIsComplete()) {
                        allScalesComplete = false;
                        break;
                    }
                }

                    // Visibility follows completion: start shows only while the task is
                    // unfinished, and report shows only once it is finished. Questionnaire shows
                    // only when every scale is complete. For example, an unfinished task whose
                    // scales are all complete shows start and questionnaire but not report.
                    holder.setGone(R.id.mt_task_start,item.getComplete()) ;
                    holder.setGone(R.id.mt_task_questionnaire,!allScalesComplete) ;
                    holder.setGone(R.id.mt_task_report,!item.getComplete()) ;

                // 根据创建来源，控制删除按钮是否显示（教师布置的）
                holder.setGone(R.id.mt_task_delete,!(!item.getComplete()&&!item.getEvaSource().equals("teacher")) ) ;
                holder.setText(R.id.tv_item_status,item.getComplete()?"已完成":"未完成") ;
                holder.setBackgroundResource(R.id.tv_item_status,item.getComplete()? R.mipmap.ic_task_complete: R.mipmap.ic_task_incomplete) ;
                holder.setText(R.id.tv_item_title,item.getScaleName());
                holder.setText(R.id.tv_item_recommend,String.format("评估来源：%s",item.getEvaSourceDesc())) ;
                // createTime is treated as epoch milliseconds and formatted with the device's
                // default time zone.
                holder.setText(R.id.tv_item_create, String.format("测评创建时间：%s", TimeUtils.millis2String(item.getCreateTime(),"yyyy/MM/dd HH:mm"))) ;
            }
        }).setEmptyViewEnable(true);

        // Because the empty view is enabled above, this layout replaces the grid whenever the
        // submitted list is empty.
        baseQuickAdapter.setEmptyViewLayout(this, R.layout.view_default_page);


        BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                SoundManager.getInstance().playClickSound();
                Intent intent = new Intent(getBaseContext(), QuestionnaireActivity.class);
                // Only the tapped record's scale list is passed on, as JSON under "data", so
                // QuestionnaireActivity must parse that same list shape.
                intent.putExtra("data", new Gson().toJson(((MyTaskBean.RecordsBean)baseQuickAdapter.getItem(position)).getTaskScaleInfos() ));
                ActivityUtils.startActivity(intent);

            }
        } ;
        // Listeners are matched by child view id, so each button id in item_my_task needs its own
        // registration.
        baseQuickAdapter.addOnItemChildClickListener(R.id.mt_task_questionnaire,onItemChildClickListener);


        BaseQuickAdapter.OnItemChildClickListener onReportItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                SoundManager.getInstance().playClickSound();
                // 根据任务Id获取报告
                getTaskDetail(((MyTaskBean.RecordsBean)baseQuickAdapter.getItem(position)).getTaskId()) ;

            }
        } ;
        baseQuickAdapter.addOnItemChildClickListener(R.id.mt_task_report,onReportItemChildClickListener);

        BaseQuickAdapter.OnItemChildClickListener onStartChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                SoundManager.getInstance().playClickSound();
                // The item is read at tap time, so the record is the one currently shown at that
                // position.
                MyTaskBean.RecordsBean item = (MyTaskBean.RecordsBean)baseQuickAdapter.getItem(position);
                startTask(item);
            }
        } ;
        baseQuickAdapter.addOnItemChildClickListener(R.id.mt_task_start,onStartChildClickListener);

        // 删除任务，需用户确认
        baseQuickAdapter.addOnItemChildClickListener(R.id.mt_task_delete, (baseQuickAdapter1, view, position) -> {
            SoundManager.getInstance().playClickSound();
            // Nothing is deleted until the user confirms in this popup; dismissing it leaves the
            // task untouched.
            new RemiderPopup(getBaseContext())
                    .setContent("是否要删除此任务？")
                    .setConfirmButtonTxt("删除")
                    .setConfirmCallback(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            selfDeleteTask(baseQuickAdapter1.getItem(position));
                        }
                    })
                    .showPopupWindow();
        });

        // Created before the adapter is attached, so startTask and selfDeleteTask have a popup to
        // use from the first tap.
        loadingPopup = new LoadingPopup(this);
        binding.refreshView.getRecyclerView().setAdapter(baseQuickAdapter);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this covers the first load as well as
        // returns from the chat, report and questionnaire screens, where completion state may have
        // changed.
        binding.refreshView.autoRefresh();
    }

    private void loading(int page) {
        // RxLife.asOnMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle, so adapter and view calls below run on the UI thread.
        NetManager.getInstance().getMyTask(page).toObservableResponse(MyTaskBean.class)
        .as(RxLife.asOnMain(this))
        .subscribe(pageBean->{
            // The server's current page decides the mode: page 1 replaces the list and any other
            // page appends. For example, with pages = 3, page 2 appends, and page 3 appends and
            // then marks no more data.
            if(pageBean.getCurrent()==1){
                baseQuickAdapter.submitList(pageBean.getRecords());
            }else{
                baseQuickAdapter.addAll(pageBean.getRecords());
            }
            binding.refreshView.finishRefresh(500);
            // Objects.equals compares by value, which stays correct if these getters return boxed
            // numbers.
            if(Objects.equals(pageBean.getPages(), pageBean.getCurrent())){
                binding.refreshView.setNoMoreData();
            }
        }, throwable -> {
            LogUtils.e("获取到数据失败：" + throwable.getMessage());
            binding.refreshView.finishRefresh(500);
            // On failure the current list is kept, and load-more is stopped until the next
            // refresh.
            binding.refreshView.setNoMoreData();
        });
    }

    /**
     * Opens a task only after three gates pass in order: complete gender and birth profile data,
     * every scale present in ScaleCache, and both remote configuration requests succeeding.
     */
    private void startTask(MyTaskBean.RecordsBean recordsBean) {
        //1. 进行任务用户性别、年龄验证
        if (!new GenderUtils().isGenderComplete() || !new BirthUtils().isBirthComplete()) {
            // 弹窗完善个人信息
            new UserPersonalCenterUpdatePopupUser(ActivityUtils.getTopActivity())
                    .registerPersonalCenterUpdateCallback(new UserBasePersonalCenterUpdatePopup.PersonalCenterUpdateCallback() {
                        @Override
                        public void onChange() {
                            // After the user saves the profile, the whole check reruns, so the
                            // remaining gates are still applied.
                            startTask(recordsBean);
                        }
                    })
                    .showPopupWindow();
            // Returning here means nothing else is checked or requested until the profile is
            // complete.
            return;
        }
        //2. 任务下量表状态判断
        for(MyTaskBean.RecordsBean.TaskScaleInfosBean scaleInfosBean : recordsBean.getTaskScaleInfos()){
            // A single missing scale aborts the start. A task with no scales passes this loop.
            if(ScaleCache.getScale(scaleInfosBean.getScaleId()) == null){
                // 量表已失效，提示重新生成测评任务
                ToastManager.showError("任务中量表已失效，请重新生成有效测评任务。");
                return;
            }
        }

        // The robot configuration request starts only after the start-scale config emits. An error
        // in either request skips navigation and goes to the error consumer.
        ChatObservableManager.getInstance()
                .getStartScaleConfig()
                .flatMap(new Function<Boolean, ObservableSource<List<Boolean>>>() {
                    @Override
                    public ObservableSource<List<Boolean>> apply(Boolean aBoolean) throws Exception {
                        return DifyManager.getInstance()
                                .getRobotConfiguration(DifyManager.getInstance().getChattingRobotBusinessType(),NetManager.getInstance().deepEvaBusinessType);
                    }
                })
                .doOnSubscribe(disposable -> loadingPopup.showPopupWindow())
                .doFinally(() -> ThreadUtils.runOnUiThread(() -> loadingPopup.dismiss()))
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<List<Boolean>>() {
                    @Override
                    public void accept(List<Boolean> configResults) throws Exception {
                        // doFinally also dismisses the popup when the stream ends, so it is closed
                        // on both the success and the error path.
                        loadingPopup.dismiss() ;
                        toActivity(recordsBean);
                    }
                }, throwable -> {
                    ThreadUtils.runOnUiThread(() -> loadingPopup.dismiss());
                    ToastManager.showError(throwable.getMessage());
                });

    }

    private void toActivity(MyTaskBean.RecordsBean recordsBean) {
        Intent intent = new Intent(this, ChatActivity.class);
        // ChatActivity receives the CPZX classify code and the whole task record as JSON under
        // "data".
        intent.putExtra("classifyCode", ClassifyTreeEnum.CPZX.getCode()) ;
        intent.putExtra("data", new Gson().toJson(recordsBean));
        ActivityUtils.startActivity(intent);
    }

    // 获取任务详情，根据分析是否完成跳转报告页
    private void getTaskDetail(int taskId) {
        // Replacing the field here means later calls to startTask and selfDeleteTask also use this
        // new popup.
        loadingPopup = new LoadingPopup(this);
        NetManager.getInstance().getTaskDetail(taskId).toObservableResponse(TaskBean.class)
                .doOnSubscribe(disposable -> loadingPopup.showPopupWindow())
                .doFinally(() -> ThreadUtils.runOnUiThread(() -> loadingPopup.dismiss()))
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<TaskBean>() {
                    @Override
                    public void accept(TaskBean taskBean) throws Exception {
                        // A finished analysis opens the full report, which receives the task id,
                        // the scale list as JSON and the chart flag. Otherwise
                        // ReportExcessiveActivity opens with only the task id.
                        if(taskBean.isAnalysisCompletion()){
                            Intent intent = new Intent(getBaseContext(), ReportActivity.class) ;
                            intent.putExtra("taskId",taskId) ;
                            intent.putExtra("taskScaleInfos", GsonUtils.toJson(taskBean.getTaskScaleInfos())) ;
                            intent.putExtra("hasChart", taskBean.isHasChart()) ;
                            ActivityUtils.startActivity(intent);
                        }else {
                            Intent intent = new Intent(getBaseContext(),ReportExcessiveActivity.class) ;
                            intent.putExtra("taskId",taskId) ;
                            ActivityUtils.startActivity(intent);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                        ThreadUtils.runOnUiThread(() -> loadingPopup.dismiss());
                    }
                });
    }

    /**
     * 删除任务
     * 
     * @param recordsBean 任务信息
     */
    private void selfDeleteTask(MyTaskBean.RecordsBean recordsBean) {
        // The popup is shown before the request and dismissed on both success and error.
        loadingPopup.showPopupWindow();
        NetManager.getInstance()
                .selfDeleteTask(recordsBean.getTaskId())
                .toObservableResponse(Boolean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    loadingPopup.dismiss();
                    // After a successful delete the list reloads, so the removed task disappears
                    // from the grid.
                    binding.refreshView.autoRefresh();
                }, throwable -> {
                    ToastUtils.showShort(throwable.getMessage());
                    ThreadUtils.runOnUiThread(() -> loadingPopup.dismiss());
                });
    }

}
