/*
 * Progress button with a white track and a light red fill, set after the parent constructor so the
 * first draw already uses them.
 */
package com.example.hp.cloudbying.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 白底的秒杀进度按钮（首页秒杀列表用）
 */
public class ProgressButtonWite extends ProgressButton {

    public ProgressButtonWite(Context context) {
        this(context, null);
    }

    public ProgressButtonWite(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackColor = Color.WHITE;
        progressColor = Color.parseColor("#FFB3B3");
    }
}
