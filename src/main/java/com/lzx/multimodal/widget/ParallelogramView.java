/*
 * Draws a filled four-sided shape whose top-left corner moves right and bottom-right corner moves
 * left by skewX times the view height, which gives a right-leaning parallelogram. XML attributes
 * decide the color and whether each slanted edge is used; the slant stays at 0.5.
 */
package com.lzx.multimodal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.lzx.multimodal.R;

public class ParallelogramView extends View {

    // 定义倾斜程度
    private float skewX;
    // 定义是否启用左侧倾斜边
    private boolean leftObliqueEdge;
    // 定义是否启用右侧倾斜边
    private boolean rightObliqueEdge;
    /**
     * Fill color from the parallelogramColor attribute, defaulting to red when the attribute is
     * absent.
     */
    private int parallelogramColor;

    private Paint paint;
    /**
     * Reused on every draw and reset first, so no path is allocated per frame.
     */
    private Path path;

    public ParallelogramView(Context context) {
        this(context, null);
    }

    public ParallelogramView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallelogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skewX = 0.5f;
        leftObliqueEdge = true;
        rightObliqueEdge = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ParallelogramViewAttr);
            leftObliqueEdge = a.getBoolean(R.styleable.ParallelogramViewAttr_leftObliqueEdge, true);
            rightObliqueEdge = a.getBoolean(R.styleable.ParallelogramViewAttr_rightObliqueEdge, true);
            parallelogramColor = a.getColor(R.styleable.ParallelogramViewAttr_parallelogramColor, Color.parseColor("#ff0000"));
            a.recycle();
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(parallelogramColor);
        path = new Path();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();
        this.path.reset();

        // 起始点
        float upStartX = leftObliqueEdge ? skewX * height : 0;
        // With height 40 and width 200, the corners are (20,0), (200,0), (180,40), (0,40). Turning
        // off leftObliqueEdge moves the first corner to (0,0), which makes the left side vertical.
        this.path.moveTo(upStartX, 0);

        // 上边缘
        this.path.lineTo(width, 0);

        // 右边缘
        float bottomEndX = !rightObliqueEdge ? 0 : skewX * height;
        // Turning off rightObliqueEdge puts this corner at (width, height), which gives a vertical
        // right side.
        this.path.lineTo(width - bottomEndX, height);

        // 下边缘
        this.path.lineTo(0, height);

        // 左边缘
        this.path.close();
        canvas.drawPath(this.path, paint);
    }
}
