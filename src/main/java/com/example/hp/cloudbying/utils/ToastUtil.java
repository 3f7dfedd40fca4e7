/*
 * Shows a short toast, doing nothing when the context is null.
 */
package com.example.hp.cloudbying.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示
 */
public class ToastUtil {
    public static void show(Context context, String text) {
        if (context == null) {//页面已经关闭
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
