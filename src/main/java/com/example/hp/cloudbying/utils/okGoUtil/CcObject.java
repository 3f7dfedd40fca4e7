/*
 * okgo passes the raw body here on the main thread, before any parsing.
 */
package com.example.hp.cloudbying.utils.okGoUtil;

/**
 * 请求成功后回调服务器返回的原始字符串
 */
public interface CcObject<T> {
    void CallBackObject(T result);
}
