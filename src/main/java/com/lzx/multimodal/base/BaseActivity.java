/*
 * Wraps every subclass screen in a shared title layout. onCreate styles the system bars, inflates
 * the title layout, nests the subclass binding's root in its container, sets the title and only
 * then calls the subclass hook. Subclasses supply the binding, the title text and their own setup.
 */
package com.lzx.multimodal.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BarUtils;
import com.lzx.base_toolkit.utils.SoundManager;
import com.lzx.multimodal.databinding.ActivityBaseTitleBinding;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    public T binding;
    public ActivityBaseTitleBinding titleBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.transparentStatusBar(getWindow());
        BarUtils.setStatusBarLightMode(getWindow(), true);
        BarUtils.setNavBarVisibility(getWindow(), false);
        titleBinding = ActivityBaseTitleBinding.inflate(getLayoutInflater());
        // Inflated after the title layout so its root can be added to that layout's container
        // below.
        binding = getViewBinding();
        // Makes the subclass view fill the title layout's container in both directions.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        binding.getRoot().setLayoutParams(layoutParams);
        titleBinding.container.addView(binding.getRoot());
        setContentView(titleBinding.getRoot());
        setTitle(getTopTitle());
        initClick();
        // Runs last, so binding, titleBinding and the back button listener are all ready when the
        // subclass hook starts.
        onCreate();
    }

    protected abstract void onCreate();

    protected abstract T getViewBinding();

    protected abstract String getTopTitle();

    /**
     * null hides both the title text and the back button, while an empty string hides only the
     * text; for example "" leaves the back button visible with a blank title.
     */
    public void setTitle(String title) {
        titleBinding.tvBaseTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleBinding.ivBaseReturn.setVisibility(title == null ? View.GONE : View.VISIBLE);
        titleBinding.tvBaseTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    private void initClick() {
        titleBinding.ivBaseReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playClickSound();
                finish();
            }
        });
    }
}
