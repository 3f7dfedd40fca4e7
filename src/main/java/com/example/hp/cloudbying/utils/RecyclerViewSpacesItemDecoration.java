/*
 * Gives every RecyclerView item the same pixel spacing on each side, read from a map keyed by the
 * four constants.
 */
package com.example.hp.cloudbying.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * RecyclerView条目间距，键为top_decoration、bottom_decoration、left_decoration、right_decoration（像素）
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public static final String TOP_DECORATION = "top_decoration";
    public static final String BOTTOM_DECORATION = "bottom_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String RIGHT_DECORATION = "right_decoration";

    private HashMap<String, Integer> mSpaceValueMap;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> mSpaceValueMap) {
        // Keeps the map itself, so later changes to it apply on the next layout; a null map throws
        // when offsets are asked for.
        this.mSpaceValueMap = mSpaceValueMap;
    }

    /**
     * Offsets add up between neighbours: top 10 and bottom 10 leave a 20px gap between rows but
     * 10px at the list edges.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = space(TOP_DECORATION);
        outRect.bottom = space(BOTTOM_DECORATION);
        outRect.left = space(LEFT_DECORATION);
        outRect.right = space(RIGHT_DECORATION);
    }

    private int space(String key) {
        Integer value = mSpaceValueMap.get(key);
        // A missing key means no space on that side.
        return value == null ? 0 : value;
    }
}
