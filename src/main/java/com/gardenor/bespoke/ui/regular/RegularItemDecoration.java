/*
 * Adds a 10 dp gap to the right of each item except the last of a fixed count. With count 3,
 * positions 0 and 1 get the gap and position 2 gets none. A view without an adapter position (-1)
 * also gets none, and count stays the value given at construction.
 */
package com.gardenor.bespoke.ui.regular;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.common.utils.DensityUtils2;

/**
 * 固定上课时间之间的间隔，最后一项后面不留
 */
public class RegularItemDecoration extends RecyclerView.ItemDecoration {
    private final int count;

    public RegularItemDecoration(int count) {
        this.count = count;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.right = position >= 0 && position < count - 1 ? DensityUtils2.dp2px(10f) : 0;
    }
}
