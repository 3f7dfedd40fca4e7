/*
 * okgo calls CallBack on the main thread, and only with a non-null bean.
 */
package com.example.hp.cloudbying.utils.okGoUtil;

/**
 * 请求成功（code为0）后回调解析好的实体类
 */
public interface Cc<T> {
    void CallBack(T tClass);
}
