/*
 * Shows a remaining time as hour, minute and second fields and counts it down once a second on the
 * main thread. setTime sets and shows the seconds; start schedules the tick, which reposts itself
 * until zero; stop or detaching cancels it.
 */
package com.example.hp.cloudbying.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 秒杀倒计时，显示"时:分:秒"，每秒减一，到0停止
 */
public class SnapUpCountDownTimerView extends LinearLayout {
    private final TextView tvHour;
    private final TextView tvMinute;
    private final TextView tvSecond;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long seconds;//剩余秒数

    /**
     * Checks before decrementing because setTime may have set zero while a tick was pending; it
     * posts again only while time is left, so it stops at 00:00:00.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds > 0) {
                seconds--;
                show();
            }
            if (seconds > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public SnapUpCountDownTimerView(Context context) {
        this(context, null);
    }

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvHour = addText(context, "00");
        addText(context, ":");
        tvMinute = addText(context, "00");
        addText(context, ":");
        tvSecond = addText(context, "00");
    }

    private TextView addText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        addView(textView);
        return textView;
    }

    public void setTime(int hour, int minute, int second) {
        // Negative totals become 0; e.g. 1, 2, 3 gives 3723 seconds.
        seconds = Math.max(0L, hour * 3600L + minute * 60L + second);
        show();
    }

    //开始倒计时
    public void start() {
        // Removes any pending tick first, so repeated start calls don't run two countdowns at
        // double speed.
        handler.removeCallbacks(tick);
        if (seconds > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    /**
     * For 3723: 3723 / 3600 = 1, 3723 % 3600 / 60 = 2, 3723 % 60 = 3, shown 01:02:03; %02d only
     * pads, so 100 hours shows 100.
     */
    private void show() {
        tvHour.setText(String.format(Locale.CHINA, "%02d", seconds / 3600));
        tvMinute.setText(String.format(Locale.CHINA, "%02d", seconds % 3600 / 60));
        tvSecond.setText(String.format(Locale.CHINA, "%02d", seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Re-attaching doesn't restart the countdown; start must be called again.
        stop();//页面关闭时停止
    }
}
