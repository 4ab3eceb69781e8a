/*
 * Computes each item's offsets from its adapter position and the layout manager in use. In a grid,
 * the column gap is split between neighbouring cells and the row gap goes above every row but the
 * first. In a horizontal linear list, the gap goes left of every item but the first. In anything
 * else, including a vertical list or no layout manager at all, the gap goes above every item but
 * the first.
 */
package com.lzx.base.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the cells of a grid (span count from its GridLayoutManager) and between the
 * rows of a vertical list (one column); no gap at the outer edges.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    public GridSpaceItemDecoration(int space) {
        this(space, space);
    }

    /** @param horizontalSpace gap between columns, @param verticalSpace gap between rows (px) */
    public GridSpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item being removed or not yet bound has no adapter position and gets no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            int spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int column = lookup.getSpanIndex(position, spanCount);
            int columnEnd = column + lookup.getSpanSize(position);
            // Each cell takes its share of the gaps so that all cells keep the same width.
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - columnEnd * horizontalSpace / spanCount;
            outRect.top = lookup.getSpanGroupIndex(position, spanCount) > 0 ? verticalSpace : 0;
        } else if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = position > 0 ? horizontalSpace : 0;
        } else {
            outRect.top = position > 0 ? verticalSpace : 0;
        }
    }
}
