package com.lzx.base.module.user.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.blankj.utilcode.util.TimeUtils;
import com.lzx.base.R;
import com.lzx.base.module.user.bean.UserBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.utils.GenderUtils;
import com.lzx.utils.toast.ToastManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * "Complete your profile": the user picks a gender and a birth date, both saved together.
 */
public class UserPersonalCenterUpdatePopupUser extends UserBasePersonalCenterUpdatePopup {

    private View maleView;
    private View femaleView;
    private DatePicker datePicker;
    private String sex;

    public UserPersonalCenterUpdatePopupUser(Context context) {
        super(context);
        setContentView(R.layout.user_popup_personal_center_update);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        maleView = contentView.findViewById(R.id.view_left);
        femaleView = contentView.findViewById(R.id.view_right);
        datePicker = contentView.findViewById(R.id.dateWheelLayout);
        maleView.setOnClickListener(v -> selectSex(GenderUtils.MALE));
        femaleView.setOnClickListener(v -> selectSex(GenderUtils.FEMALE));
        datePicker.setMaxDate(System.currentTimeMillis());
        // The picker starts at the date on file, if any.
        UserBean user = LoginCache.getloginUserCache();
        selectSex(user == null ? null : user.getSex());
        if (user != null && !TextUtils.isEmpty(user.getBirthday())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(TimeUtils.string2Date(user.getBirthday(), "yyyy-MM-dd"));
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    private void selectSex(String sex) {
        this.sex = sex;
        maleView.setSelected(GenderUtils.MALE.equals(sex));
        femaleView.setSelected(GenderUtils.FEMALE.equals(sex));
    }

    @Override
    protected Map<String, Object> getUpdateParams() {
        if (!GenderUtils.MALE.equals(sex) && !GenderUtils.FEMALE.equals(sex)) {
            ToastManager.showError("请选择性别");
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("sex", sex);
        params.put("birthday", String.format(Locale.CHINA, "%04d-%02d-%02d",
                datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
        return params;
    }
}
