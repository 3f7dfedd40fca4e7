/*
 * Expandable list whose measured height grows to fit every row, so it shows all rows at full
 * height instead of scrolling within itself.
 */
package com.example.hp.cloudbying.utils.CarBying;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 放在ScrollView里的ExpandableListView，高度展开到全部条目
 */
public class CustomExpandableListView2 extends ExpandableListView {

    public CustomExpandableListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
        // largest size that fits; AT_MOST with it lets every row be measured in full.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
