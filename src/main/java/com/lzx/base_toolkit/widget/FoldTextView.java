/*
 * Vertical pair of text views built in code. The content view shows the reason and the performance
 * under two labels, and a toggle below switches between two lines and all lines. setDate refills
 * the content and always returns to the folded state.
 */
package com.lzx.base_toolkit.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/** Deep-analysis text of one answer (reason and performance) that folds to a few lines. */
public class FoldTextView extends LinearLayout {

    /**
     * Line count shown while folded; with the END ellipsize, the cut text ends in an ellipsis.
     */
    private static final int FOLDED_LINES = 2;

    private final AppCompatTextView tvContent;
    private final AppCompatTextView tvToggle;
    private boolean folded = true;

    public FoldTextView(Context context) {
        this(context, null);
    }

    public FoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvContent = new AppCompatTextView(context);
        tvContent.setTextColor(Color.parseColor("#303450"));
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvToggle = new AppCompatTextView(context);
        tvToggle.setTextColor(Color.parseColor("#00969B"));
        // Each tap flips the state and reapplies it, which also swaps the toggle between its
        // folded and unfolded labels.
        tvToggle.setOnClickListener(v -> {
            folded = !folded;
            applyFold();
        });
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(tvToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the texts folded; a recycled row starts folded again. */
    public void setDate(String reason, String performance) {
        tvContent.setText("分析原因：" + reason + "\n行为表现：" + performance);
        folded = true;
        applyFold();
    }

    private void applyFold() {
        // Integer.MAX_VALUE lifts the line limit, so unfolded text shows in full.
        tvContent.setMaxLines(folded ? FOLDED_LINES : Integer.MAX_VALUE);
        tvToggle.setText(folded ? "展开" : "收起");
    }
}
