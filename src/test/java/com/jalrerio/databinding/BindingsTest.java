package com.jalrerio.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerio.AppTestRunner;
import com.jalrerio.DataBinderMapperImpl;
import com.jalrerio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(AppTestRunner.class)
public class BindingsTest {

    /** Every layout the mapper knows inflates to its binding with each view field bound. */
    @Test
    public void every_mapped_layout_binds_all_its_views() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") == 0) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), new FrameLayout(activity), false);
            assertNotNull(layout.getName(), binding);
            bound++;
            assertFieldsBound(layout.getName(), binding);
        }
        assertEquals(40, bound);
    }

    private static void assertFieldsBound(String layout, ViewDataBinding binding) throws IllegalAccessException {
        for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
            if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                Object view = field.get(binding);
                assertNotNull(layout + "." + field.getName(), view);
                if (view instanceof ViewDataBinding) {
                    assertFieldsBound(layout + "." + field.getName(), (ViewDataBinding) view);
                }
            }
        }
    }
}
