/*
 * Shows the help-centre layout and restyles it once in onCreate from AppConfigManager. It applies
 * a configured background image and one text colour for the title, the description and the close
 * button.
 */
package com.lzx.base.module.guide.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lzx.base.R;
import com.lzx.base.conifg.AppConfigManager;
import com.lzx.base.conifg.HelpStyleEnum;

/**
 * Help centre: how to use the app, on the background and in the style AppConfigManager holds.
 */
public class HelpCenterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);

        AppConfigManager config = AppConfigManager.getInstance();
        // 0 is the unset value, so in that case the layout's own background image stays.
        if (config.getHelpCenterBackground() != 0) {
            ((ImageView) findViewById(R.id.iv_background)).setImageResource(config.getHelpCenterBackground());
        }
        // Only DARK gives white text; LIGHT and any other value give the dark grey #333333.
        int textColor = config.getHelpStyle() == HelpStyleEnum.DARK ? Color.WHITE : Color.parseColor("#333333");
        ((TextView) findViewById(R.id.tv_title)).setTextColor(textColor);
        ((TextView) findViewById(R.id.tv_describe)).setTextColor(textColor);
        TextView back = findViewById(R.id.tv_btn_close);
        back.setTextColor(textColor);
        back.setOnClickListener(v -> finish());
    }
}
