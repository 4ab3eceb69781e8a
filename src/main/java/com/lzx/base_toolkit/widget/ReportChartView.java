/*
 * Custom-drawn chart with two modes, chosen by whether labels is null. setLine draws a polyline
 * scaled between the sample minimum and maximum. setBars draws labelled bars from zero, with each
 * value's text above its bar. Both setters store the lists and call invalidate, and onDraw derives
 * every coordinate from the view size, padding and text size on each draw.
 */
package com.lzx.base_toolkit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lzx.base_toolkit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain chart of the report fragments: a line through a series of samples, or one bar per labelled
 * value with one bar highlighted.
 */
public class ReportChartView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Starts empty, so onDraw draws nothing until a setter supplies data.
     */
    private List<Integer> values = new ArrayList<>();
    private List<String> labels;
    /**
     * -1 highlights no bar.
     */
    private int selected = -1;

    public ReportChartView(Context context) {
        this(context, null);
    }

    public ReportChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        linePaint.setColor(ContextCompat.getColor(context, R.color.color_ff00969b));
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_ff303450));
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Draws the samples as one line scaled between their minimum and maximum. */
    public void setLine(List<Integer> samples) {
        values = samples;
        labels = null;
        invalidate();
    }

    /** Draws one bar per value from zero up to the largest value; the bar at selected is highlighted. */
    public void setBars(List<String> barLabels, List<Integer> barValues, int selected) {
        labels = barLabels;
        values = barValues;
        this.selected = selected;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (values.isEmpty()) {
            return;
        }
        float text = textPaint.getTextSize();
        // The top keeps one and a half text heights free for the value text drawn above the
        // tallest bar.
        float left = getPaddingLeft(), top = getPaddingTop() + text * 1.5f;
        float width = getWidth() - getPaddingRight() - left;
        // Only bar mode reserves room under the bars for the labels.
        float bottom = getHeight() - getPaddingBottom() - (labels == null ? 0 : text * 1.5f);
        int max = Integer.MIN_VALUE, min = Integer.MAX_VALUE;
        for (int v : values) {
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        if (labels == null) {
            // A flat series uses range 1, so every point sits on the bottom instead of dividing by
            // zero; a single sample gives step 0. Example: samples 60, 80, 70 on width 200 give
            // step 100 and range 20, so 80 lands on top and 70 halfway down.
            float range = Math.max(1, max - min), step = values.size() > 1 ? width / (values.size() - 1) : 0;
            path.reset();
            for (int i = 0; i < values.size(); i++) {
                float y = bottom - (values.get(i) - min) / range * (bottom - top);
                if (i == 0) {
                    path.moveTo(left, y);
                } else {
                    path.lineTo(left + i * step, y);
                }
            }
            canvas.drawPath(path, linePaint);
            return;
        }
        // Bars scale from zero to the largest value, at least 1, so all-zero or negative data
        // still gives a finite scale. Each bar is half its slot wide and centered in it.
        float slot = width / values.size(), scale = (bottom - top) / Math.max(1, max);
        for (int i = 0; i < values.size(); i++) {
            // Negative values draw as zero-height bars but still show their number.
            float cx = left + slot * (i + 0.5f), h = Math.max(0, values.get(i)) * scale;
            barPaint.setColor(ContextCompat.getColor(getContext(), i == selected ? R.color.color_ff00969b : R.color.toolkit_report_bar));
            canvas.drawRect(cx - slot / 4, bottom - h, cx + slot / 4, bottom, barPaint);
            canvas.drawText(String.valueOf(values.get(i)), cx, bottom - h - text / 2, textPaint);
            canvas.drawText(labels.get(i), cx, bottom + text * 1.25f, textPaint);
        }
    }
}
