/*
 * Sends form POST requests on OkHttp's background threads and hands each answer back on the main
 * thread. post builds the body, skips null keys and values, and enqueues the call. Its deliver
 * step drops the result when the Activity context is destroyed, ends any XRecyclerView refresh,
 * toasts failMessage on network or HTTP failure, and otherwise passes the body to an Answer. The
 * public request methods differ only in the Answer they pass: typed parses a code-0 JSON object
 * into clazz for cc, while the others also or only give the raw body to ccObject. cc and ccObject
 * are read when the answer arrives, so registering them right after the request call on the main
 * thread still precedes delivery.
 */
package com.example.hp.cloudbying.utils.okGoUtil;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.hp.cloudbying.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求封装：参数以表单POST，子线程请求，结果回到主线程。
 * 回调（callBack / callBackObject）在请求方法之后注册，结果到了才取。
 */
public class okgo<T> {
    /**
     * One client is shared by all instances, so every request uses the same connection pool and
     * dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();
    /**
     * Read at delivery time on the main thread. A later callBack call replaces the earlier one for
     * every request still pending on this instance.
     */
    private Cc<T> cc;
    private CcObject<String> ccObject;

    //结果回到主线程后的处理
    private interface Answer {
        void onBody(String body);
    }

    public void callBack(Cc<T> cc) {
        this.cc = cc;
    }

    public void callBackObject(CcObject<String> ccObject) {
        this.ccObject = ccObject;
    }

    //code为0时回调实体类
    public void okgohttp(Context context, String url, Map<String, String> params, Class<T> clazz, String failMessage) {
        post(context, url, params, failMessage, null, typed(context, clazz, failMessage));
    }

    /**
     * Takes the same path as okgohttp: a typed answer and no list to stop.
     */
    public void okgo_http(Context context, String url, Map<String, String> params, Class<T> clazz, String failMessage) {
        post(context, url, params, failMessage, null, typed(context, clazz, failMessage));
    }

    //带刷新列表的请求，结果到了结束刷新和加载更多
    public void okgohttpXR(Context context, String url, Map<String, String> params, Class<T> clazz, String failMessage, XRecyclerView xRecyclerView) {
        // xRecyclerView is stopped on both success and failure, before the answer runs.
        post(context, url, params, failMessage, xRecyclerView, typed(context, clazz, failMessage));
    }

    //先回调原始字符串，code为0时再回调实体类
    public void okgohttpKong(Context context, String url, Map<String, String> params, final Class<T> clazz, String failMessage) {
        // Unlike typed, a body that fails parse shows no toast here, and the raw body reaches
        // ccObject before the parse is tried.
        post(context, url, params, failMessage, null, new Answer() {
            @Override
            public void onBody(String body) {
                if (ccObject != null) {
                    ccObject.CallBackObject(body);
                }
                T bean = parse(body, clazz);
                if (bean != null && cc != null) {
                    cc.CallBack(bean);
                }
            }
        });
    }

    //回调原始字符串
    public void okgohttpObject(Context context, String url, Map<String, String> params, String failMessage) {
        post(context, url, params, failMessage, null, new Answer() {
            @Override
            public void onBody(String body) {
                if (ccObject != null) {
                    ccObject.CallBackObject(body);
                }
            }
        });
    }

    /**
     * Builds the Answer used by okgohttp, okgo_http and okgohttpXR. A parse result of null, for
     * example from {"code":1}, toasts failMessage; otherwise cc, if registered, gets the bean.
     */
    private Answer typed(final Context context, final Class<T> clazz, final String failMessage) {
        return new Answer() {
            @Override
            public void onBody(String body) {
                T bean = parse(body, clazz);
                if (bean == null) {
                    ToastUtil.show(context, failMessage);
                } else if (cc != null) {
                    cc.CallBack(bean);
                }
            }
        };
    }

    //code不为0或不是json时返回null
    private T parse(String body, Class<T> clazz) {
        // Any RuntimeException from Gson ends in null, the same as a non-zero code; this covers
        // text that is not JSON, a top-level array, or a code that is not a number. Example:
        // {"code":0,"data":{}} is mapped as a whole, code included, into clazz, while {"code":2}
        // and a body without code give null.
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            if (json.has("code") && json.get("code").getAsInt() == 0) {
                return gson.fromJson(json, clazz);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void post(final Context context, String url, Map<String, String> params, final String failMessage,
                      final XRecyclerView xRecyclerView, final Answer answer) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {//空值不传
                form.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // Bound to the main looper rather than the caller's, so delivery reaches the main thread
        // whichever thread called post.
        final Handler handler = new Handler(Looper.getMainLooper());
        // enqueue runs the call on OkHttp's own threads, and both outcomes below end in deliver.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                try {
                    // A non-2xx status leaves body null, so it is reported with failMessage just
                    // like a network failure. An IOException while reading does the same.
                    if (response.isSuccessful()) {
                        body = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closed in finally so the connection is released even when reading fails.
                    response.close();
                }
                deliver(body);
            }

            //回到主线程，body为null表示请求失败
            private void deliver(final String body) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //页面已经销毁（用户已离开），它的控件已解绑，结果不再交给它
                        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                            return;
                        }
                        // Runs before both the failure toast and the answer, so the list's header
                        // and footer stop spinning whatever the outcome.
                        if (xRecyclerView != null) {
                            xRecyclerView.refreshComplete();
                            xRecyclerView.loadMoreComplete();
                        }
                        if (body == null) {
                            ToastUtil.show(context, failMessage);
                        } else {
                            answer.onBody(body);
                        }
                    }
                });
            }
        });
    }
}
