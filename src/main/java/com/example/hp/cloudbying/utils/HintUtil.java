/*
 * Logs an error as a warning, then toasts it; a null context skips only the toast.
 */
package com.example.hp.cloudbying.utils;

import android.content.Context;
import android.util.Log;

/**
 * 错误提示
 */
public class HintUtil {
    public static void showErrorWithToast(Context context, String error) {
        Log.w("HintUtil", error);
        ToastUtil.show(context, error);
    }
}
