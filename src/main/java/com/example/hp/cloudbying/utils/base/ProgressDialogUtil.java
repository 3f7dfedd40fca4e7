package com.example.hp.cloudbying.utils.base;

/**
 * 加载框工具
 */
public class ProgressDialogUtil {
}
