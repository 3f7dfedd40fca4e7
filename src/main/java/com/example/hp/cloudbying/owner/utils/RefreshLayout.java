/*
 * A vertical layout that turns a downward pull into a refresh. A drag starts when the finger moves
 * down past the touch slop, no other visible child can scroll up, and no refresh is running. From
 * then on the layout takes over the gesture and shows the header. Releasing past triggerDistance
 * calls autoRefresh and the listener. The caller must call refreshComplete to hide the header and
 * allow the next pull.
 */
package com.example.hp.cloudbying.owner.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 下拉刷新布局：头部放在第一个，内容在顶部时往下拉够距离就刷新
 */
public class RefreshLayout extends LinearLayout {
    private View header;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private final int touchSlop;
    /**
     * Set to 60dp; at density 2 that is 120 px of downward travel measured from the press point.
     */
    private final int triggerDistance;//松手触发刷新的下拉距离

    public interface OnRefreshListener {
        void onRefresh();
    }

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    //设置头部，替换之前的头部
    public void setRefreshHeader(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        // Index 0 keeps the header above the content; showHeader then hides it unless a refresh is
        // already running.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showHeader(refreshing, refreshing);
    }

    //显示头部并开始刷新
    public void autoRefresh() {
        // Guards against a repeated call invoking onRefresh again before refreshComplete resets
        // the flag.
        if (refreshing) {
            return;
        }
        refreshing = true;
        showHeader(true, true);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    //刷新完成，隐藏头部
    public void refreshComplete() {
        refreshing = false;
        showHeader(false, false);
    }

    private void showHeader(boolean show, boolean refreshing) {
        if (header == null) {
            return;
        }
        // Only a QQRefreshHeader gets its label changed; any other header view is just shown or
        // hidden.
        if (header instanceof QQRefreshHeader) {
            ((QQRefreshHeader) header).setRefreshing(refreshing);
        }
        header.setVisibility(show ? VISIBLE : GONE);
    }

    //内容是否还能往上滚（不在顶部）
    private boolean canContentScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // canScrollVertically(-1) is true when a child is not at its top. The header is
            // skipped, so it never blocks a pull.
            if (child != header && child.getVisibility() == VISIBLE && child.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    //往下拉超过touchSlop且内容在顶部时开始拖动
    private void checkDrag(MotionEvent ev) {
        if (!dragging && !refreshing && ev.getY() - downY > touchSlop && !canContentScrollUp()) {
            dragging = true;
            showHeader(true, false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev);
                break;
        }
        // Returning true once dragging is set takes the rest of the gesture from the children, so
        // later events arrive at onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                // Claiming DOWN keeps MOVE and UP coming here when no child took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Within a drag, only an UP past triggerDistance refreshes; a shorter pull or
                    // a CANCEL hides the header again.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - downY > triggerDistance) {
                        autoRefresh();
                    } else {
                        showHeader(false, false);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
