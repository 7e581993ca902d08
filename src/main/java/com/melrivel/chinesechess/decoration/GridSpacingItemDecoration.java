/*
 * Spaces grid items: each row's horizontal gaps come from one spacing value, and every row after
 * the first also gets a top gap.
 */
package com.melrivel.chinesechess.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 網格列表的間距裝飾：左右間距按列平分，首行以外的行加上頂部間距。
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;  //列數
    private int spacing;    //左右間距
    private int topSpacing; //上下間距

    public GridSpacingItemDecoration(int spanCount, int topSpacing, int spacing) {

        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);// item position
        int column = position % spanCount;// item column

        // Left grows and right shrinks with the column, so facing edges sum to spacing and the
        // outer edges get zero. For example, with 3 columns and spacing 30, columns 0, 1 and 2 get
        // left/right 0/20, 10/10 and 20/0.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = topSpacing;
        }

    }
}
