/*
 * Stand-in for the XRecyclerView library (com.jcodecraeer.xrecyclerview), written from the app's callers.
 * The given adapter is wrapped: row 0 is always the refresh header (a TextView of height 0 until pulled),
 * then the adapter's rows, then, while loading more is enabled, a footer row. The adapter's own view
 * holders are used for its rows, so the positions they report are one higher than data indexes.
 * A downward drag at the top calls LoadingListener.onRefresh; reaching the last row calls onLoadMore.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_HEADER = Integer.MIN_VALUE, TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private final WrapAdapter wrap = new WrapAdapter();
    private Adapter inner;
    private TextView header, footer;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true, refreshing, loadingMore;
    private LoadingListener listener;
    private float downY, pull;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrap.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            wrap.notifyItemRangeChanged(start + 1, count);
        }

        @Override
        public void onItemRangeChanged(int start, int count, Object payload) {
            wrap.notifyItemRangeChanged(start + 1, count, payload);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            wrap.notifyItemRangeInserted(start + 1, count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            wrap.notifyItemRangeRemoved(start + 1, count);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            wrap.notifyItemMoved(from + 1, to + 1);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library, the stub's header and footer are plain TextViews: the library's refresh
     * header shows an arrow, a progress indicator and the last refresh time, and its footer shows
     * a progress indicator.
     */
    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (inner != null) inner.unregisterAdapterDataObserver(observer);
        inner = adapter;
        if (inner != null) inner.registerAdapterDataObserver(observer);
        super.setAdapter(wrap);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (loadingMoreEnabled == enabled) return;
        loadingMoreEnabled = enabled;
        loadingMore = false;
        wrap.notifyDataSetChanged();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void refreshComplete() {
        refreshing = false;
        updateHeader();
    }

    public void loadMoreComplete() {
        loadingMore = false;
        updateFooter();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (pullRefreshEnabled && !refreshing) {
            // The stub fires a refresh once the finger has moved a fixed 60 dp. The library
            // instead moves its header by a third of the finger's travel and compares the header's
            // visible height with its measured height.
            float threshold = 60 * getResources().getDisplayMetrics().density;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = e.getY();
                    pull = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 只在列表顶部（刷新头没有移出去）才算下拉
                    ViewHolder top = findViewHolderForAdapterPosition(0);
                    if (top == null || top.itemView.getTop() < getPaddingTop()) downY = e.getY();
                    pull = Math.max(0, e.getY() - downY);
                    updateHeader();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    refreshing = e.getActionMasked() == MotionEvent.ACTION_UP && pull >= threshold;
                    pull = 0;
                    updateHeader();
                    if (refreshing && listener != null) listener.onRefresh();
                    break;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) checkLoadMore();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) checkLoadMore();
    }

    private void checkLoadMore() {
        if (!loadingMoreEnabled || loadingMore || refreshing || listener == null || dataCount() == 0) return;
        int last = -1;
        for (int i = 0; i < getChildCount(); i++) last = Math.max(last, getChildAdapterPosition(getChildAt(i)));
        if (last == wrap.getItemCount() - 1) {
            loadingMore = true;
            updateFooter();
            listener.onLoadMore();
        }
    }

    private int dataCount() {
        return inner == null ? 0 : inner.getItemCount();
    }

    private void updateHeader() {
        if (header == null) return;
        float threshold = 60 * getResources().getDisplayMetrics().density;
        header.setText(refreshing ? "正在刷新..." : pull >= threshold ? "释放立即刷新" : "下拉刷新");
        int height = refreshing || pull > 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        if (header.getLayoutParams().height != height) {
            // The header jumps straight between zero and full height here, while the library
            // animates it back smoothly.
            header.getLayoutParams().height = height;
            header.requestLayout();
        }
    }

    private void updateFooter() {
        if (footer != null) footer.setText(loadingMore ? "正在加载..." : "上拉加载更多");
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return 1 + dataCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_HEADER;
            if (position > dataCount()) return TYPE_FOOTER;
            return inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != TYPE_HEADER && viewType != TYPE_FOOTER) return inner.onCreateViewHolder(parent, viewType);
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            tv.setPadding(0, pad, 0, pad);
            LayoutParams lp;
            if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams slp = new StaggeredGridLayoutManager.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                slp.setFullSpan(true);
                lp = slp;
            } else {
                lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            tv.setLayoutParams(lp);
            return new ViewHolder(tv) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position == 0) {
                header = (TextView) holder.itemView;
                updateHeader();
            } else if (position > dataCount()) {
                footer = (TextView) holder.itemView;
                updateFooter();
            } else {
                inner.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
