/*
 * Drives the home screen: it builds its cards from a category tree and routes taps to the feature
 * screens. On creation it loads the top-level categories and fills the fixed cards by matching
 * category codes. The children of the resource-topic category go into a horizontal list. It also
 * preloads scale configuration behind a loading popup and listens for login-refresh messages to
 * connect or disconnect MQTT. Every navigation path ends in a login check; the AI chat entry also
 * requires a complete profile and two configuration fetches before it opens. Rx chains are bound
 * to this activity's lifecycle through RxLife.
 */
package com.lzx.multimodal.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.lzx.base.module.assistant.net.DifyManager;
import com.lzx.base.module.guide.widget.GuideOpenView;
import com.lzx.base.module.tool.loading.LoadingPopup;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.constants.UserConfig;
import com.lzx.base.module.user.popup.UserBasePersonalCenterUpdatePopup;
import com.lzx.base.module.user.popup.UserPersonalCenterUpdatePopupUser;
import com.lzx.base.module.user.utils.BirthUtils;
import com.lzx.base.module.user.utils.GenderUtils;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.base.utils.classify.ClassifyTreeManager;
import com.lzx.base.utils.classify.bean.ClassifyTreeBean;
import com.lzx.base.utils.spark.SparkChainManager;
import com.lzx.base_toolkit.mqtt.MQTTManager;
import com.lzx.base_toolkit.ui.user.UserPopupManager;
import com.lzx.base_toolkit.utils.SoundManager;
import com.lzx.camera.utils.CameraXCameraDetector;
import com.lzx.multimodal.R;
import com.lzx.multimodal.base.BaseActivity;
import com.lzx.multimodal.bean.ClassifyTreeRemarkBean;
import com.lzx.multimodal.constants.ClassifyTreeEnum;
import com.lzx.multimodal.databinding.ActivityMainBinding;
import com.lzx.multimodal.ui.chat.ChatActivity;
import com.lzx.multimodal.ui.chat.MyTaskActivity;
import com.lzx.multimodal.ui.chat.utils.ChatObservableManager;
import com.lzx.multimodal.ui.growth.RoomForGrowthActivity;
import com.lzx.multimodal.ui.psychology.PsychologicalResourcesListActivity;
import com.lzx.multimodal.ui.user.PersonalCenterActivity;
import com.lzx.multimodal.utils.BluetoothServiceManager;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * 心理资源列表
     */
    private BaseQuickAdapter<ClassifyTreeBean, QuickViewHolder> baseQuickAdapter;

    /**
     * 加载框
     */
    private LoadingPopup loadingPopup;

    /**
     * 登录消息
     */
    private UiMessageUtils.UiMessageCallback loginCallback;

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        return null;
    }

    /**
     * MQTT断开连接
     */
    private void disconnect() {
        // Runs the MQTT disconnect on an IO thread so the main thread never waits on it; the
        // emitted value only marks completion and the empty subscribe ignores it.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                        MQTTManager.getInstance().disconnect();

                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe();
    }

    @Override
    protected void onCreate() {
        // Category results fill the fixed cards; the resource list inside them depends on
        // baseQuickAdapter, which is assigned later in initRecyclerView.
        initData();

        // Must be created before initScaleConfig, whose doOnSubscribe shows this popup
        // immediately.
        loadingPopup = new LoadingPopup(this);

        initScaleConfig();

        //登录消息
        UiMessageUtils.getInstance().addListener(UserConfig.refreshLoginUser, loginCallback = new UiMessageUtils.UiMessageCallback() {
            @Override
            public void handleMessage(UiMessageUtils.UiMessage message) {

                // Each refreshLoginUser message re-reads the login state, connecting MQTT for a
                // logged-in user and otherwise tearing the connection down in the background.
                if (LoginCache.isLoginUser()) {
                    MQTTManager.getInstance().connect();
                } else {
                    disconnect();
                }
            }
        });

        // Assigns baseQuickAdapter, which the child-category callback in setItemData hands its
        // list to via submitList.
        initRecyclerView();

        initClick();

        BluetoothServiceManager.getInstance().registerBluetoothService(this);
        initData();

        SparkChainManager.getInstance().init(this);

        //检测系统摄像头
        new CameraXCameraDetector().detectCameras(this).subscribe();
    }

    @Override
    protected void onDestroy() {
        // The login listener holds this activity; a new home screen adds its own.
        UiMessageUtils.getInstance().removeListener(UserConfig.refreshLoginUser, loginCallback);
        super.onDestroy();
    }

    private void initClick() {
        //头像
        binding.userCustomUserInfoView.setOnClickListener(view -> {
            SoundManager.getInstance().playClickSound();

            // Guests get the login popup; logged-in users go straight to the personal center.
            if (!LoginCache.isLoginUser()) {
                UserPopupManager.getInstance().showLogin(this);
            } else {
                ActivityUtils.startActivity(PersonalCenterActivity.class);
            }
        });


        //前往登录
        binding.guideOpenView.setGuideOpenCallback(new GuideOpenView.GuideOpenCallback() {
            @Override
            public void onGoLogIn() {
                // Shows the login popup with the base context rather than the activity itself.
                UserPopupManager.getInstance().showLogin(getBaseContext());
            }
        });

        //AI心理咨询
        binding.cbvChat.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Goes through getStartScaleConfig, which enforces login and profile completeness
                // and fetches configuration before the chat screen opens.
                getStartScaleConfig(ChatActivity.class, ClassifyTreeEnum.AI_XLZXS.getCode());
            }
        });

        //封面
        binding.ivChatCover.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                SoundManager.getInstance().playClickSound();

                getStartScaleConfig(ChatActivity.class, ClassifyTreeEnum.AI_XLZXS.getCode());
            }
        });

        //评估中心
        binding.clEvaluationCenter.setOnClickListener(view -> {
            SoundManager.getInstance().playClickSound();

            // The category is resolved by code first; the login check happens only after that
            // lookup succeeds, inside toActivity(Class, ClassifyTreeBean).
            toActivity(MyTaskActivity.class, ClassifyTreeEnum.CPZX.getCode());
        });

        //心理成长库
        binding.clRoomGrowth.setOnClickListener(view -> {
            SoundManager.getInstance().playClickSound();

            toActivity(RoomForGrowthActivity.class, ClassifyTreeEnum.XLCZKJ.getCode());
        });

    }

    /**
     * 根据分类编号跳转页面
     *
     * @param aClass
     * @param code
     */
    private void toActivity(Class aClass, String code) {
        // Looks up the category for the code, then delegates to the bean overload; if the lookup
        // fails, an empty-data toast is shown and no screen opens.
        ClassifyTreeManager.getInstance().queryClassifyTreeByCode(code)
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                            toActivity(aClass, bean);
                        },
                        e -> ToastManager.showError(getString(com.lzx.base.R.string.error_empty_data)));
    }

    /**
     * 跳转页面
     *
     * @param aClass
     */
    private void toActivity(Class aClass, ClassifyTreeBean bean) {
        // Because every navigation path, list items included, ends here, a guest always gets the
        // login popup instead of a new screen.
        if (!LoginCache.isLoginUser()) {
            UserPopupManager.getInstance().showLogin(this);
            return;
        }

        Intent intent = new Intent(this, aClass);
        // Receiving screens read the category through these three extra keys: classifyName,
        // classifyCode and classifyId.
        intent.putExtra("classifyName", bean.getClassifyName());
        intent.putExtra("classifyCode", bean.getClassifyCode());
        intent.putExtra("classifyId", bean.getClassifyId());
        ActivityUtils.startActivity(intent);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The horizontal list shows the children of the resource-topic category.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                // Only items after the first get a left gap, converted from 15 dp to pixels; with
                // three items there are two gaps and none before the first item.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = AutoSizeUtils.dp2px(getBaseContext(), 15);
                }
            }
        });

        (baseQuickAdapter = new BaseQuickAdapter<ClassifyTreeBean, QuickViewHolder>() {
            @NonNull
            @Override
            protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_resources_classify, parent);
            }

            @Override
            protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable ClassifyTreeBean item) {
                // The title comes straight from the category name; the description comes from the
                // remark JSON.
                holder.setText(R.id.tv_resources_title, item.getClassifyName());

                // The remark holds JSON whose describe field becomes the subtitle; an empty
                // remark, or a parse that yields null, shows an empty description.
                if (!TextUtils.isEmpty(item.getRemark())) {
                    ClassifyTreeRemarkBean bean = new Gson().fromJson(item.getRemark(), ClassifyTreeRemarkBean.class);
                    holder.setText(R.id.tv_resources_describe, bean != null ? bean.getDescribe() : "");
                } else {
                    holder.setText(R.id.tv_resources_describe, "");
                }

                // A missing cover file passes an empty string to Glide instead of dereferencing
                // null.
                Glide.with(getContext())
                        .load(item.getCoverFile() != null ? item.getCoverFile().getFileUrl() : "")
                        .into((ImageView) holder.getView(R.id.iv_resources_cover));
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            // Opens the resource topic list for the tapped child category; the login check happens
            // in toActivity.
            SoundManager.getInstance().playClickSound();

            //心理资源专题
            toActivity(PsychologicalResourcesListActivity.class, adapter.getItem(position));
        });
        binding.recyclerView.setAdapter(baseQuickAdapter);
    }

    private void initData() {

        // Each top-level category is matched by code to at most one card, and codes that match no
        // card are ignored; a card is made visible only when its category arrives.
        ClassifyTreeManager.getInstance().queryParentClassifyTree()
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {

                    for (ClassifyTreeBean classify : data) {

                        //AI心理咨询
                        if (classify.getClassifyCode().equals(ClassifyTreeEnum.AI_XLZXS.getCode())) {
                            setItemData(classify, binding.tvAiConsultant, binding.tvAiConsultantDescribe, binding.ivChatCover, binding.clAiConsultant);

                            // The continue statements stop a category from being tested against
                            // the remaining codes once its card is filled.
                            continue;
                        }

                        //心理成长库
                        if (classify.getClassifyCode().equals(ClassifyTreeEnum.XLCZKJ.getCode())) {
                            setItemData(classify, binding.tvRoomGrowth, binding.tvRoomGrowthDes, binding.ivRoomGrowth, binding.clRoomGrowth);

                            continue;
                        }

                        //评估中心
                        if (classify.getClassifyCode().equals(ClassifyTreeEnum.CPZX.getCode())) {
                            setItemData(classify, binding.tvEvaluationCenter, binding.tvEvaluationCenterDes, binding.ivEvaluationCenter, binding.clEvaluationCenter);

                            continue;
                        }

                        //心理资源专题
                        if (classify.getClassifyCode().equals(ClassifyTreeEnum.XLZYZT.getCode())) {
                            // The description and cover are passed as null because setItemData
                            // returns for this code before it would touch them.
                            setItemData(classify, binding.tvNaturalResources, null, null, binding.clNaturalResources);
                        }
                    }

                }, e -> ToastManager.showError(getString(com.lzx.base.R.string.error_empty_data)));
    }

    private void setItemData(ClassifyTreeBean classify, TextView tvTitle, TextView tvDescribe, ImageView ivCover, View clView) {
        // The title and visibility are set for every category, the resource topic included, before
        // the code-specific branches run.
        tvTitle.setText(classify.getClassifyName());
        clView.setVisibility(View.VISIBLE);

        //心理资源专题
        if (classify.getClassifyCode().equals(ClassifyTreeEnum.XLZYZT.getCode())) {

            // For the resource topic, its children are fetched by its id and fill the horizontal
            // list; a failed fetch only shows a toast.
            ClassifyTreeManager.getInstance().queryClassifyTreeByParentId(classify.getClassifyId())
                    .as(RxLife.asOnMain(this))
                    .subscribe(data -> {
                                baseQuickAdapter.submitList(data);

                            },
                            e -> ToastManager.showError(getString(com.lzx.base.R.string.error_empty_data)));

            // This return is required: for this code tvDescribe and ivCover are null, so the
            // description and cover steps below would throw.
            return;
        }

        //描述
        if (!TextUtils.isEmpty(classify.getRemark())) {
            // The remark is parsed the same way as for list items, with an empty description when
            // it is blank or parses to null.
            ClassifyTreeRemarkBean bean = new Gson().fromJson(classify.getRemark(), ClassifyTreeRemarkBean.class);
            tvDescribe.setText(bean != null ? bean.getDescribe() : "");
        } else {
            tvDescribe.setText("");
        }

        //封面
        Glide.with(this)
                .load(classify.getCoverFile() != null ? classify.getCoverFile().getFileUrl() : "")
                .into(ivCover);
    }

    /**
     * 初始化量表信息
     */
    private void initScaleConfig() {
        // Preloads scale configuration. The popup shows while it loads and is dismissed through the
        // UI thread because the chain may end on another thread.
        ChatObservableManager.getInstance().getScaleConfig()
                .doOnSubscribe(disposable -> loadingPopup.showPopupWindow())
                .doFinally(() -> ThreadUtils.runOnUiThread(() -> loadingPopup.dismiss()))
                .as(RxLife.asOnMain(this))
                .subscribe(b -> {
                    // The result is only logged; the value is not stored here.
                    LogUtils.e("量表数据初始化：" + b);
                }, e -> ToastManager.showError(e.getMessage()));
    }

    /**
     * 获取启动量表信息
     *
     * @param aClass
     * @param code
     */
    private void getStartScaleConfig(Class aClass, String code) {
        // Login is checked first so a guest never sees the profile popup or triggers the
        // configuration requests.
        if (!LoginCache.isLoginUser()) {
            UserPopupManager.getInstance().showLogin(this);
            return;
        }

        // Both gender and birth must be complete. Otherwise the update popup opens, and its
        // onChange callback re-enters this method, so both checks run again and the popup
        // reappears if either is still missing.
        if (!new GenderUtils().isGenderComplete() || !new BirthUtils().isBirthComplete()) {//弹框补充资料
            new UserPersonalCenterUpdatePopupUser(ActivityUtils.getTopActivity())
                    .registerPersonalCenterUpdateCallback(new UserBasePersonalCenterUpdatePopup.PersonalCenterUpdateCallback() {
                        @Override
                        public void onChange() {
                            getStartScaleConfig(aClass, code);
                        }
                    }).showPopupWindow();

            return;
        }

        // The popup is shown before the chain starts. It is dismissed in the success and error
        // handlers and again in doFinally, each time through the UI thread or on the main thread.
        loadingPopup.showPopupWindow();
        // After the start scale configuration emits, its Boolean is ignored and the chain switches
        // to the robot configuration for the chatting robot business type with "deepEva". Only an
        // emission from that second request leads to navigation.
        ChatObservableManager.getInstance().getStartScaleConfig()
                .flatMap(new Function<Boolean, ObservableSource<List<Boolean>>>() {
                    @Override
                    public ObservableSource<List<Boolean>> apply(@NonNull Boolean aBoolean) throws Exception {

                        return DifyManager.getInstance().getRobotConfiguration(
                                DifyManager.getInstance().getChattingRobotBusinessType(),
                                "deepEva");
                    }
                })
                .doFinally(() -> ThreadUtils.runOnUiThread(() -> loadingPopup.dismiss()))
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                            // On success the target screen opens through the code-based
                            // toActivity, which resolves the category first.
                            loadingPopup.dismiss();

                            toActivity(aClass, code);
                        },
                        e -> {
                            // Any failure in either request lands here: the popup is dismissed on
                            // the UI thread and the error message is shown, with no navigation.
                            ThreadUtils.runOnUiThread(() -> loadingPopup.dismiss());

                            ToastManager.showError(e.getMessage());
                        });
    }
}
