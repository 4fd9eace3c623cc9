/*
 * Reserves one pixel after each child in getItemOffsets and paints it in onDraw with a single grey
 * Paint, for vertical or horizontal lists depending on the orientation given at construction.
 */
package com.beldador.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1px divider between rows: below each row for LinearLayoutManager.VERTICAL, right of each
 * column for LinearLayoutManager.HORIZONTAL.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mOrientation;

    /**
     * Any orientation other than LinearLayoutManager.VERTICAL takes the horizontal branch in both
     * methods.
     */
    public RecycleViewDivider(Context context, int orientation) {
        mOrientation = orientation;
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // One extra pixel below the row: a 48px row takes 49px, and onDraw fills that last
            // pixel.
            outRect.set(0, 0, 0, 1);
        } else {
            // One extra pixel to the right of each item in a horizontal list.
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children get a line, so rows that are off screen cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), mPaint);
            }
        }
    }
}
