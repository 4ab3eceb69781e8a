/*
 * Runs a drag-and-drop sorting exercise. Labels from the intent's JSON are dealt out one at a
 * time, and the user drags the front label into one of four LogoContainerView boxes. The
 * containers report accepted, refused and removed labels through one shared callback. That
 * callback keeps labelSet, the queue of unplaced labels, in step and moves the draggable label
 * back to its rest spot over statusComplete. At start the screen stays hidden while a saved record
 * is fetched after a two-second delay and replayed into the containers. The complete button sends
 * each container's title and labels to the server, then shows a finish popup.
 */
package com.lzx.multimodal.ui.growth;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.lzx.base.module.tool.loading.LoadingPopup;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.base_toolkit.popup.BasePromptPopup;
import com.lzx.multimodal.R;
import com.lzx.multimodal.base.BaseActivity;
import com.lzx.multimodal.bean.ClassifyTreeRemarkBean;
import com.lzx.multimodal.databinding.ActivityRoomForGrowthLogoBinding;
import com.lzx.multimodal.net.NetManager;
import com.lzx.multimodal.ui.growth.bean.GrowthReportBean;
import com.lzx.multimodal.ui.growth.widget.LogoContainerView;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RoomForGrowthLogoActivity extends BaseActivity<ActivityRoomForGrowthLogoBinding> {

    /**
     * Labels not yet placed in any container. Index 0 is shown on the draggable view and index 1
     * as the preview. Labels taken back out of a container are appended, so they rejoin at the end
     * of the queue.
     */
    private List<String> labelSet = new ArrayList<>();
    /**
     * Parsed from the "data" extra. Its getData() size is the full label count that
     * refreshLabelView compares against, and getConfig() supplies one entry per container, in
     * order.
     */
    private ClassifyTreeRemarkBean.ConfigDataBean logoBean;
    private LoadingPopup loadingPopup;

    @Override
    protected ActivityRoomForGrowthLogoBinding getViewBinding() {
        return ActivityRoomForGrowthLogoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        return getIntent().getStringExtra("classifyName");
    }

    @Override
    protected void onCreate() {
        String data = getIntent().getStringExtra("data");
        logoBean = new Gson().fromJson(data, new TypeToken<ClassifyTreeRemarkBean.ConfigDataBean>() {
        }.getType());

        loadingPopup = new LoadingPopup(this);

        // Copied so that removing placed labels from labelSet leaves logoBean.getData() intact as
        // the total count.
        labelSet = new ArrayList<>(logoBean.getData());
        // Kept hidden until initData has restored any saved placements, so labels are never seen
        // jumping into containers.
        binding.getRoot().setVisibility(View.INVISIBLE);
        String details = getIntent().getStringExtra("details");
        if (!TextUtils.isEmpty(details)) {
            binding.backgroundSoundControllerView.initSoundController(details);
        }

        // Each container takes the config entry at its own position, so getConfig() needs at least
        // four entries or get() throws. The remaining arguments are passed to LogoContainerView as
        // they are.
        binding.logoContainerView11.initData(logoBean.getConfig().get(0), true, 0, 7, 8, 11, 14);
        binding.logoContainerView11.setLogoContainerCallback(logoContainerCallback);
        binding.logoContainerView12.initData(logoBean.getConfig().get(1), false, 1, 6, 7, 9, 12);
        binding.logoContainerView12.setLogoContainerCallback(logoContainerCallback);
        binding.logoContainerView21.initData(logoBean.getConfig().get(2), true, 2, 2, 5, 7, 8);
        binding.logoContainerView21.setLogoContainerCallback(logoContainerCallback);
        binding.logoContainerView22.initData(logoBean.getConfig().get(3), false, 3, 0, 3, 6, 7);
        binding.logoContainerView22.setLogoContainerCallback(logoContainerCallback);
        binding.statusCurrentQuestion.setOnTouchListener((view, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    //当前点击了View
                    LogUtils.e("当前按下了View");
                    break;
                // Translation is set from the raw screen coordinates minus half the view's size.
                // For a 200 px wide view with the finger at rawX 500, translationX becomes 400.
                case MotionEvent.ACTION_MOVE:
                    //检测标签内容实时跟随手指移动
                    binding.statusCurrentQuestion.setTranslationX(event.getRawX() - binding.statusCurrentQuestion.getWidth() / 2);
                    binding.statusCurrentQuestion.setTranslationY(event.getRawY() - binding.statusCurrentQuestion.getHeight() / 2);
                    break;
                // On release the drop goes to addData, which either gives the label to a container
                // or animates it back.
                case MotionEvent.ACTION_UP:
                    //检测当前View是否在范围内
                    addData(view);
                    break;
            }
            // Returning true consumes the whole gesture, so MOVE and UP events keep arriving after
            // DOWN.
            return true;
        });
        // Posted so the first move to statusComplete's centre runs after layout, when getX() and
        // the widths hold measured values instead of zero.
        binding.statusComplete.post(() -> initPosition());
        // This direct listener is replaced at once by the refreshLabelView call below, which sets
        // either no listener or onClickListener depending on progress.
        binding.customButtonView.setOnClickListener(v -> complete());
        refreshLabelView();
        initData();
    }

    /**
     * 刷新当前定位状态
     */
    private void refreshLabelView() {
        // Text is changed only when an entry exists. When the queue is empty, the old text stays
        // but the view is gone.
        if (labelSet.size() != 0)
            binding.statusCurrentQuestion.setText(labelSet.get(0));
        binding.statusCurrentQuestion.setVisibility(labelSet.size() == 0 ? View.GONE : View.VISIBLE);

        if (labelSet.size() > 1)
            binding.statusNextQuestion.setText(labelSet.get(1));
        binding.statusNextQuestion.setVisibility(labelSet.size() > 1 ? View.VISIBLE : View.GONE);

        LogUtils.e("当前数据数量：" + labelSet.size() + "/" + logoBean.getData().size());
        // Equal counts mean no label has been placed yet, so the button gets the paler background
        // and no listener. For example, with 6 labels of which 2 are placed, 4 differs from 6 and
        // the button is enabled.
        if (labelSet.size() == logoBean.getData().size()) {
            binding.customButtonView.setBackgroundResource(R.drawable.ellipse_ff80cbcd_20);
            binding.customButtonView.setOnClickListener(null);
        } else {
            binding.customButtonView.setBackgroundResource(R.drawable.ellipse_ff00969b_20);
            binding.customButtonView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Listener that refreshLabelView attaches once at least one label has been placed.
     */
    private View.OnClickListener onClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            complete();
        }
    };

    /**
     * Collects each container's title and current labels into a map keyed by title; if two
     * containers share a title, the later put replaces the earlier. The map goes up as JSON under
     * "result" and the whole config under "advice", for the "classifyId" extra, which defaults to
     * 0 when absent.
     */
    private void complete() {
        loadingPopup.showPopupWindow();
        Map<String, List<String>> dataMap = new HashMap<>();
        dataMap.put(binding.logoContainerView11.getLabelTitle(), binding.logoContainerView11.getLabelData());
        dataMap.put(binding.logoContainerView12.getLabelTitle(), binding.logoContainerView12.getLabelData());
        dataMap.put(binding.logoContainerView21.getLabelTitle(), binding.logoContainerView21.getLabelData());
        dataMap.put(binding.logoContainerView22.getLabelTitle(), binding.logoContainerView22.getLabelData());

        Map<String, Object> param = new HashMap<>();
        param.put("result", new Gson().toJson(dataMap));
        param.put("advice", new Gson().toJson(logoBean.getConfig()));
        // RxLife delivers on the main thread and ties the subscription to this activity. The
        // loading popup is dismissed on both outcomes, but only success shows the finish popup.
        NetManager.getInstance().saveOrUpdateEmpClassIfyRecord(getIntent().getIntExtra("classifyId", 0), param)
                .toObservableResponse(Boolean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(b -> {
                    loadingPopup.dismiss();
                    showComplete();
                }, throwable -> {
                    ThreadUtils.runOnUiThread(() -> {
                        loadingPopup.dismiss();
                    });
                    ToastManager.showError(throwable.getMessage());
                });
    }

    private void showComplete() {
        // The popup's button finishes this activity.
        new BasePromptPopup(getBaseContext())
                .showPopup(R.mipmap.gif_clap, "完成训练",
                        getIntent().getStringExtra("complete"), "前往主菜单",
                        v -> finish());
    }

    /**
     * Shared by all four containers, so labelSet changes the same way whichever container reports.
     */
    private LogoContainerView.LogoContainerCallback logoContainerCallback = new LogoContainerView.LogoContainerCallback() {
        @Override
        public void onInsertLabelData(String data) {
            // The label is removed by value and the draggable view hidden while it returns to
            // rest. When the animation ends, display makes it visible again with the next front
            // label.
            labelSet.remove(data);
            binding.statusCurrentQuestion.setVisibility(View.INVISIBLE);
            initPosition();
        }

        @Override
        public void onDeleteLabelData(String data) {
            // Appending puts a label taken back out of a container at the end of the queue. The
            // front label stays the same unless the queue was empty.
            labelSet.add(data);
            refreshLabelView();
        }

        @Override
        public void onInsertFailure() {
            // A container refused the drop, so the same front label simply animates back to rest.
            initPosition();
        }
    };

    /**
     * 初始化位置
     */
    private void initPosition() {
        LogUtils.e("数据移动--------");
        // The target translation centres the label over statusComplete. With statusComplete at x
        // 100 and width 120 and a label 80 wide, translationX becomes 100 + 60 - 40 = 120. Every
        // call ends in display, so the queue view is refreshed after each return trip.
        binding.statusCurrentQuestion.animate()
                .translationX(binding.statusComplete.getX() + binding.statusComplete.getWidth() / 2 - binding.statusCurrentQuestion.getWidth() / 2)
                .translationY(binding.statusComplete.getY() + binding.statusComplete.getHeight() / 2 - binding.statusCurrentQuestion.getHeight() / 2)
                .setDuration(300)
                .setInterpolator(new LinearInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        display();
                    }
                })
                .start();
    }

    /**
     * 显示当前标签
     */
    private void display() {
        // Only a label hidden by onInsertLabelData is made visible again, together with its
        // neighbours. The refreshLabelView call right after sets GONE again on any view the queue
        // is too short to fill.
        if (binding.statusCurrentQuestion.getVisibility() != View.VISIBLE) {
            binding.statusCurrentQuestion.setVisibility(View.VISIBLE);
            binding.statusComplete.setVisibility(View.VISIBLE);
            binding.statusNextQuestion.setVisibility(View.VISIBLE);
        }
        refreshLabelView();
    }

    /**
     * 检测View是否在当前容器内
     */
    private void addData(View view) {
        // The dragged view's on-screen rectangle is shrunk by 15 dp on every side before testing,
        // so the label may overhang a container by up to 15 dp per side and still count as inside.
        // For example, a 0..300 px span with 15 dp equal to 45 px becomes 45..255.
        Rect viewRect = new Rect();
        view.getGlobalVisibleRect(viewRect);
        Integer dp15 = AutoSizeUtils.dp2px(this, 15);
        viewRect.left += dp15;
        viewRect.top += dp15;
        viewRect.bottom -= dp15;
        viewRect.right -= dp15;

        // Containers are tried in a fixed order, and the first one that wholly contains the shrunk
        // rectangle gets the front label. Its callback then updates labelSet.
        Rect containerView11 = new Rect();
        binding.logoContainerView11.getGlobalVisibleRect(containerView11);
        if (containerView11.contains(viewRect)) {
            binding.logoContainerView11.setData(labelSet.get(0));
            return;
        }

        Rect containerView12 = new Rect();
        binding.logoContainerView12.getGlobalVisibleRect(containerView12);
        if (containerView12.contains(viewRect)) {
            binding.logoContainerView12.setData(labelSet.get(0));
            return;
        }

        Rect containerView21 = new Rect();
        binding.logoContainerView21.getGlobalVisibleRect(containerView21);
        if (containerView21.contains(viewRect)) {
            binding.logoContainerView21.setData(labelSet.get(0));
            return;
        }

        Rect containerView22 = new Rect();
        binding.logoContainerView22.getGlobalVisibleRect(containerView22);
        if (containerView22.contains(viewRect)) {
            binding.logoContainerView22.setData(labelSet.get(0));
            return;
        }
        // No container matched, so the label flies back to rest.
        initPosition();
    }

    /**
     * Waits two seconds, then fetches the saved record for the "classifyId" extra. The loading
     * popup covers both the wait and the request.
     */
    private void initData() {
        loadingPopup.showPopupWindow();
        Observable.timer(2, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<GrowthReportBean>>() {
                    @Override
                    public ObservableSource<GrowthReportBean> apply(Long aLong) throws Exception {
                        return NetManager.getInstance().getEmpClassifyByClassifyId(getIntent().getIntExtra("classifyId", 0))
                                .toObservableResponse(GrowthReportBean.class);
                    }
                })
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<GrowthReportBean>() {
                    @Override
                    public void accept(GrowthReportBean bean) throws Exception {
                        // The saved result is parsed as the same title-to-labels JSON that
                        // complete sends. An empty string, a null map or an empty map restores
                        // nothing.
                        if (!TextUtils.isEmpty(bean.getResult())) {
                            Map<String, List<String>> map = new Gson().fromJson(bean.getResult(),
                                    new TypeToken<Map<String, List<String>>>() {
                                    }.getType());
                            if (map != null && map.size() != 0) {
                                //更新页面
                                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                                    LogoContainerView mLogoContainerView = null;
                                    if (entry.getKey().equals(binding.logoContainerView11.getLabelTitle())) {
                                        mLogoContainerView = binding.logoContainerView11;
                                    } else if (entry.getKey().equals(binding.logoContainerView12.getLabelTitle())) {
                                        mLogoContainerView = binding.logoContainerView12;
                                    } else if (entry.getKey().equals(binding.logoContainerView21.getLabelTitle())) {
                                        mLogoContainerView = binding.logoContainerView21;
                                    } else if (entry.getKey().equals(binding.logoContainerView22.getLabelTitle())) {
                                        mLogoContainerView = binding.logoContainerView22;
                                    }
                                    if (mLogoContainerView != null) {
                                        for (String s : entry.getValue()) {
                                            if (labelSet.contains(s)) {
                                                mLogoContainerView.setData(s);
                                                labelSet.remove(s);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Refreshing and revealing the screen happen whether or not a saved record
                        // existed.
                        refreshLabelView();
                        binding.getRoot().setVisibility(View.VISIBLE);
                        loadingPopup.dismiss();
                    }
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    // On failure the screen is still revealed, with no placements restored and
                    // labelSet as loaded from the intent.
                    binding.getRoot().setVisibility(View.VISIBLE);
                    loadingPopup.dismiss();
                }));
    }

    /**
     * These lifecycle overrides add nothing beyond the base class; the network subscriptions are
     * bound to the activity through RxLife instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
