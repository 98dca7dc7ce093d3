/*
 * Sets item offsets for a RecyclerView so that items alternate between a left and a right column
 * by even or odd layout position, using a fixed 15dp outer edge, a configurable inner gap split
 * between neighbours, and a configurable bottom gap.
 */
package com.ralrenia.app.view.spec;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SquareItemDecoration extends RecyclerView.ItemDecoration {
    private int left;
    private int bottom;
    private int center;

    /**
     * The margin and bottom values are taken as dp and converted to pixels with the display
     * density, and the int cast truncates, so 10.5px becomes 10.
     */
    public SquareItemDecoration(Context contextU, int margin,int bottom) {
        center = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                margin, contextU.getResources().getDisplayMetrics());
        this.bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                bottom, contextU.getResources().getDisplayMetrics());
        left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                15, contextU.getResources().getDisplayMetrics());
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        // With margin 10dp at density 2, center is 20px: position 0 gets left 30px (15dp) and
        // right 10px, position 1 gets left 10px and right 30px, so the gap between the pair totals
        // 20px.
        if (parent.getChildLayoutPosition(view) % 2 ==0){

            outRect.left = left;
            // Integer halving loses a pixel on odd values, so a center of 21 gives 10 per side and
            // a 20px inner gap.
            outRect.right = center/2;
            outRect.bottom = bottom ;

        }else {

            outRect.left = center/2;
            outRect.right = left ;
            outRect.bottom = bottom ;
        }

    }
}
