/*
 * Text button that paints a rounded track, then a progress fill from 0 to 100 clipped to its share
 * of the width, then its text on top; setType and updateProgress store state and request a redraw
 * that onDraw reads.
 */
package com.example.hp.cloudbying.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 秒杀进度按钮：文字后面画已抢的进度（0~100）
 */
public class ProgressButton extends TextView {
    public static final int TYPE_PROGRESS = 0;//显示进度
    public static final int TYPE_NORMAL = 1;//普通按钮，不画进度

    protected int trackColor = Color.parseColor("#FFD6D6");//底色
    protected int progressColor = Color.parseColor("#FF4444");//进度颜色
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int type = TYPE_PROGRESS;
    /**
     * Held in 0..100, because its only setter clamps it.
     */
    private int progress = 0;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setType(int type) {
        this.type = type;
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    //可在子线程调用
    public void updateProgress(int progress) {
        // Clamps to 0..100, e.g. 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as corner radius gives semicircular ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setStyle(Paint.Style.FILL);
        // Any type other than TYPE_PROGRESS fills the whole button with the progress color and
        // skips the fill below.
        paint.setColor(type == TYPE_PROGRESS ? trackColor : progressColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (type == TYPE_PROGRESS && progress > 0) {
            canvas.save();
            // Clips to the filled share, e.g. width 200 and progress 30 stop at 60px; redrawing
            // the full rounded rect inside the clip keeps the left end rounded.
            canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
            // restore drops the clip, so the text drawn next covers the whole button.
            canvas.restore();
        }
        super.onDraw(canvas);//文字画在进度上面
    }
}
