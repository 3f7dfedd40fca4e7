/*
 * Stand-in for RollPagerView of the RollViewPager library (com.jude.rollviewpager), written from the
 * app's callers: a FrameLayout holding a ViewPager and, at the bottom, a hint view. While attached and
 * with more than one page it moves to the next page (wrapping to the first) every play delay.
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class RollPagerView extends FrameLayout {
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PagerAdapter adapter;
    private HintView hintView;
    private int playDelay = 3000;

    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            restart();
        }
    };

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            initHint();
            restart();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library, which reads the play delay, hint gravity and hint colours from XML
     * attributes, the stub ignores attrs: the delay starts at 3000 ms and the hint is always given
     * Gravity.CENTER.
     */
    public RollPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) hintView.setCurrent(position);
                restart();
            }
        });
    }

    public void setPlayDelay(int delay) {
        playDelay = delay;
        restart();
    }

    /** Duration of the page change animation, in ms. */
    public void setAnimationDurtion(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setAdapter(PagerAdapter pagerAdapter) {
        if (adapter != pagerAdapter) {
            if (adapter != null) adapter.unregisterDataSetObserver(observer);
            pagerAdapter.registerDataSetObserver(observer);
            adapter = pagerAdapter;
        }
        viewPager.setAdapter(pagerAdapter);
        initHint();
        restart();
    }

    public void setHintView(HintView hint) {
        if (hintView instanceof View) removeView((View) hintView);
        hintView = hint;
        if (hint instanceof View)
            addView((View) hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        initHint();
    }

    private void initHint() {
        if (hintView == null) return;
        hintView.initView(adapter == null ? 0 : adapter.getCount(), Gravity.CENTER);
        hintView.setCurrent(viewPager.getCurrentItem());
    }

    private void restart() {
        handler.removeCallbacks(play);
        if (isAttachedToWindow() && adapter != null && adapter.getCount() > 1 && playDelay > 0)
            handler.postDelayed(play, playDelay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(play);
        super.onDetachedFromWindow();
    }
}
