/*
 * A plain text view used as the pull-to-refresh header; RefreshLayout switches its label between
 * pulling and refreshing.
 */
package com.example.hp.cloudbying.owner.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 下拉刷新的头部：下拉时显示"下拉刷新"，刷新时显示"正在刷新"
 */
public class QQRefreshHeader extends TextView {

    public QQRefreshHeader(Context context) {
        super(context);
        // Gives 12dp of vertical padding; at density 3 that is 36 px above and 36 px below.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setRefreshing(false);
    }

    public void setRefreshing(boolean refreshing) {
        setText(refreshing ? "正在刷新" : "下拉刷新");
    }
}
