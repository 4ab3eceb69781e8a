package com.lzx.multimodal;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.lzx.multimodal.databinding.ActivityBaseTitleBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutTest {

    @Test
    public void titleLayoutInflatesWithTheFixedIds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityBaseTitleBinding binding = ActivityBaseTitleBinding.inflate(LayoutInflater.from(activity));
        assertEquals(R.id.tv_base_title, binding.tvBaseTitle.getId());
        assertEquals(R.id.container, binding.container.getId());
        assertEquals("activity_base_title", activity.getResources().getResourceEntryName(R.layout.activity_base_title));
    }
}
