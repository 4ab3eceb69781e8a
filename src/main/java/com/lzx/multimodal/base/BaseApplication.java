/*
 * Configures this app on top of the shared base application. It names MainActivity as the
 * activation and update target, registers no collected activities and supplies the system code. In
 * init it prepares the shared singleton managers for classification, resources, sound, help
 * styling, audio rights, user popup, MQTT, dictionaries and device control. On termination it
 * releases the sound manager.
 */
package com.lzx.multimodal.base;

import com.lzx.base.collect_data.bean.CollectDataBean;
import com.lzx.base.conifg.AppConfigManager;
import com.lzx.base.conifg.HelpStyleEnum;
import com.lzx.base.ui.launch.utils.RightsManagement;
import com.lzx.base.utils.classify.ClassifyTreeManager;
import com.lzx.base.utils.dictionary.DictionaryManager;
import com.lzx.base.utils.resources.ResourcesManager;
import com.lzx.base_toolkit.mqtt.MQTTManager;
import com.lzx.base_toolkit.ui.user.UserPopupManager;
import com.lzx.base_toolkit.utils.SoundManager;
import com.lzx.core_control.permission.SmdtControlManager;
import com.lzx.multimodal.R;
import com.lzx.multimodal.net.NetManager;
import com.lzx.multimodal.ui.main.MainActivity;
import com.lzx.multimodal.ui.user.FaceActivity;

import java.util.Collections;
import java.util.List;

public class BaseApplication extends com.lzx.base.base.BaseApplication {

    @Override
    protected Class<?> initActivationAndUpdateClass() {
        return MainActivity.class;
    }

    @Override
    protected List<CollectDataBean> initActivities() {
        // Returns the shared immutable empty list, so no activity is registered for data
        // collection.
        return Collections.emptyList();
    }

    @Override
    protected String initBuglyAppID() {
        return "YOUR_BUGLY_APP_ID";
    }

    @Override
    protected String initSysCode() {
        return "multimodaleva";
    }

    @Override
    protected void init() {
        ClassifyTreeManager.getInstance().initClassifyTree(NetManager.getInstance().selectClassifyTree());
        // Each manager is fed directly with the result of the matching NetManager call.
        ResourcesManager.getInstance().initResources(NetManager.getInstance().pageList());

        // Initialised with the application context; BaseActivity's back button relies on this
        // manager for its click sound.
        SoundManager.getInstance().init(this);
        AppConfigManager.getInstance().setHelpCenterBackground(R.drawable.bg_app);
        AppConfigManager.getInstance().setHelpStyle(HelpStyleEnum.LIGHT);
        //音频
        RightsManagement.getInstance().addAudio();
        UserPopupManager.getInstance().init(FaceActivity.class);

        MQTTManager.getInstance().init();

        DictionaryManager.getInstance().addDictTypes("eva_scale_type");
        SmdtControlManager.getInstance().create(this);
    }

    @Override
    public void onTerminate() {
        // Released before the base class shuts down; Android does not call onTerminate on
        // production devices, so this runs only in emulated processes.
        SoundManager.getInstance().release();
        super.onTerminate();
    }
}
