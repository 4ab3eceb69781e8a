package com.lzx.multimodal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.Utils;
import com.lzx.multimodal.databinding.ActivityBaseTitleBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import razerdp.basepopup.BasePopupInitializer;

/**
 * Every view-binding class that is compiled inflates its layout: bind() finds each bound view by
 * id and casts it (and the root) to the declared type, so a missing view or a wrong type fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutTest {

    @Test
    public void everyCompiledBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Utils.init(activity.getApplication());
        Robolectric.setupContentProvider(BasePopupInitializer.class);
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup parent = new FrameLayout(activity);

        File dir = new File(ActivityBaseTitleBinding.class.getResource("ActivityBaseTitleBinding.class").toURI()).getParentFile();
        String[] names = dir.list((d, name) -> name.endsWith("Binding.class"));
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName("com.lzx.multimodal.databinding." + name.replace(".class", ""));
            try {
                ViewBinding binding = (ViewBinding) type
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, parent, false);
                assertTrue(binding.getRoot().getLayoutParams() != null);
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue("no binding classes in " + dir, names.length > 0);
        assertEquals("bindings that do not inflate", new ArrayList<String>(), failures);
    }

    @Test
    public void titleLayoutKeepsTheFixedIds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityBaseTitleBinding binding = ActivityBaseTitleBinding.inflate(LayoutInflater.from(activity));
        assertEquals(R.id.tv_base_title, binding.tvBaseTitle.getId());
        assertEquals(R.id.container, binding.container.getId());
        assertEquals("activity_base_title", activity.getResources().getResourceEntryName(R.layout.activity_base_title));
    }
}
