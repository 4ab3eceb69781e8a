/*
 * Text view styled as a button: the label is centered and the toolkit's rounded drawable is the
 * default background. The getter and setter just read and write the view's text.
 */
package com.lzx.base_toolkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lzx.base_toolkit.R;

/**
 * Rounded text button. The label comes from android:text or setCustomButtonText; the rounded
 * background is used unless the layout or setBackgroundResource gives another one.
 */
public class CustomButtonView extends AppCompatTextView {

    public CustomButtonView(Context context) {
        this(context, null);
    }

    public CustomButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Checked after super has applied the layout attributes, so a background set in XML is
        // kept and only views without one get the default.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.toolkit_bg_custom_button);
        }
    }

    public String getCustomButtonText() {
        return getText().toString();
    }

    public void setCustomButtonText(String text) {
        setText(text);
    }
}
