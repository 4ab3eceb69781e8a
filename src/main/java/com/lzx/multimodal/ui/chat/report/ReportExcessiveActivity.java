/*
 * Waiting screen that polls a task until its analysis is done. onCreate reads taskId from the
 * Intent and starts a timer that requests the task detail every three seconds. When a reply
 * reports the analysis complete, the screen switches the robot image and the button to the
 * finished state. If the screen is still on top, it then opens ReportActivity with the task id,
 * the scale infos as JSON and the chart flag, and finishes itself. The timer and each request are
 * bound to this activity through RxLife, so polling ends when it is destroyed.
 */
package com.lzx.multimodal.ui.chat.report;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lzx.base_toolkit.bean.TaskBean;
import com.lzx.multimodal.R;
import com.lzx.multimodal.base.BaseActivity;
import com.lzx.multimodal.databinding.ActivityReportExcessiveBinding;
import com.lzx.multimodal.net.NetManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ReportExcessiveActivity extends BaseActivity<ActivityReportExcessiveBinding> {

    private int taskId;


    @Override
    protected ActivityReportExcessiveBinding getViewBinding() {
        return ActivityReportExcessiveBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        return "";
    }

    @Override
    protected void onCreate() {
        taskId = getIntent().getIntExtra("taskId", 0);
        Glide.with(this).load(R.mipmap.ic_robot).into(binding.ivRobot);
        startTimer();

    }


    private void startTimer() {
        // The first tick comes three seconds after onCreate, not at once. Each tick starts its own
        // request, so a slow reply can overlap the next one.
        Observable.interval(3, TimeUnit.SECONDS)
                .as(RxLife.asOnMain(this)) // 绑定生命周期
                .subscribe(x -> {
                    getTaskDetail(taskId);
                }, throwable -> {
                    LogUtils.e("定时器启动失败：" + throwable.getMessage());
                });
    }


    private void getTaskDetail(int taskId) {
        NetManager.getInstance().getTaskDetail(taskId)
                .toObservableResponse(TaskBean.class).as(RxLife.asOnMain(this)).subscribe(new Consumer<TaskBean>() {
                    @Override
                    public void accept(TaskBean taskBean) throws Exception {
                        // An incomplete reply changes nothing, and the next tick asks again.
                        if (taskBean.isAnalysisCompletion()) {

                            Glide.with(getBaseContext()).load(R.mipmap.ic_robot_2).into(binding.ivRobot);
                            binding.btnConfirm.setBackground(getDrawable(R.drawable.ellipse_ff00969b_50));
                            binding.btnConfirm.setText("完成");

                            // Navigation happens only while this screen is on top and once. Otherwise
                            // later ticks repeat the check. finish() then ends the polling.
                            if (!isFinishing() && ReportExcessiveActivity.class.getName().equals(ActivityUtils.getTopActivity().getClass().getName())) {
                                // 创建跳转意图
                                Intent intent = new Intent(getBaseContext(), ReportActivity.class);
                                // 向下一个 Activity 传递 ID
                                intent.putExtra("taskId", taskId);
                                // ReportActivity parses this JSON back into a list with GsonUtils,
                                // so these extra keys have to match the keys it reads.
                                intent.putExtra("taskScaleInfos", GsonUtils.toJson(taskBean.getTaskScaleInfos()));
                                intent.putExtra("hasChart", taskBean.isHasChart());


                                ActivityUtils.startActivity(intent);
                                finish();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request is only logged. The timer subscription is separate, so
                        // the next tick tries again.
                        LogUtils.e(throwable.getMessage());
                    }
                });

    }


}
