/*
 * Sends GET and POST requests through one lazily built OkHttpClient and delivers a parsed result
 * to an OnLoadDataListener. Each public get or post overload builds a Request through ParamsUtils,
 * which adds common signed fields to the parameter map. commonGet or commonPost then enqueues the
 * request, parses the body with Gson into the requested class, and posts onSuccess or onFailure to
 * the main thread. The shared client resolves hosts through HttpDNS and takes its timeouts from
 * setHttpTime when it is first built. Calls can be cancelled all at once or by matching their
 * request tag.
 */
package com.example.nyapp.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.GsonUtils;
import com.tencent.msdk.dns.MSDKDnsResolver;
import com.zhy.http.okhttp.https.HttpsUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoadDataUtil {
    /**
     * Every listener callback is posted through this handler, so listeners run on the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static OkHttpClient okHttpClient;
    /**
     * Timeout in seconds for connect, write and read; it takes effect only when getInstance first
     * builds the client.
     */
    private static long sTime = 120;

    /**
     * Cancels both waiting and in-flight calls; a cancelled call that has not yet delivered a
     * response ends in its callback's onFailure, so the listener receives a failure message.
     */
    public static void cancelAll() {
        for (Call call : getInstance().dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : getInstance().dispatcher().runningCalls()) {
            call.cancel();
        }

    }

    /**
     * Matching is by substring of the tag's string, so activityTag "Order" also cancels a call
     * whose tag string is "OrderListActivity"; a null activityTag cancels nothing.
     */
    public static void cancelTagByActivity(Object activityTag) {
        if (activityTag == null) {
            return;
        }
        for (Call call : getInstance().dispatcher().queuedCalls()) {
            if (call.request().tag().toString().contains(activityTag.toString())) {
                call.cancel();
            }
        }
        for (Call call : getInstance().dispatcher().runningCalls()) {
            if (call.request().tag().toString().contains(activityTag.toString())) {
                call.cancel();
            }
        }

    }

    /**
     * Shared by the get overloads; a null request, which getRequestForGet returns for an empty
     * URL, is dropped without any listener call.
     */
    private static <T> void commonGet(Request request, final Class<T> clazz, final OnLoadDataListener<T> listener) {
        if (request == null) {
            return;
        }
        getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                try {
                    if (listener != null && mainHandler != null) {
                        mainHandler.post(() -> listener.onFailure(e.getMessage()));
                    }
                } catch (Exception e1) {
                    Log.e("nongyi", "LoadDataUtil----commonGet()---onFailure()--->" + e.getMessage());
                }

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // The HTTP status is not checked, so any body is parsed as T; a read or parse
                    // exception falls to the catch and becomes onFailure with its message.
                    final T bean = GsonUtils.getInstance().fromJson(response.body().string(), clazz);
                    // A null bean, as Gson returns for an empty body, becomes onFailure with a
                    // fixed message instead of onSuccess(null).
                    if (listener != null && mainHandler != null && bean != null) {
                        mainHandler.post(() -> listener.onSuccess(bean));
                    } else if (listener != null && mainHandler != null) {
                        mainHandler.post(() -> listener.onFailure("返回数据为空"));
                    }
                } catch (Exception e) {
                    Log.e("nongyi", "LoadDataUtil----commonGet()---onResponse()--->" + e.getMessage());
                    if (listener != null && mainHandler != null) {
                        mainHandler.post(() -> listener.onFailure(e.getMessage()));
                    }
                }
            }
        });
    }

    /**
     * Same flow as commonGet, used by the post overloads.
     */
    private static <T> void commonPost(Request request, final Class<T> clazz, final OnLoadDataListener<T> listener) {
        if (request == null) {
            return;
        }
        getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                try {
                    if (listener != null && mainHandler != null) {
                        mainHandler.post(() -> listener.onFailure(e.getMessage()));
                    }
                } catch (Exception e1) {
                    Log.e("nongyi", "LoadDataUtil----commonPost()---onFailure()--->" + e1.getMessage());
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // Unlike commonGet, the body is read and parsed only when a listener is
                    // present.
                    if (listener != null && mainHandler != null) {
                        final T bean = GsonUtils.getInstance().fromJson(response.body().string(), clazz);
                        if (bean != null) {
                            mainHandler.post(() -> listener.onSuccess(bean));
                        } else {
                            mainHandler.post(() -> listener.onFailure("返回数据为空"));
                        }
                    }
                } catch (Exception e) {
                    Log.e("nongyi", "LoadDataUtil----commonPost()---onResponse()--->" + e.getMessage());
                    if (listener != null && mainHandler != null) {
                        mainHandler.post(() -> listener.onFailure(e.getMessage()));
                    }
                }
            }
        });
    }

    /**
     * Null params make getRequestForGet start from an empty TreeMap, so only the common signed
     * fields are sent.
     */
    public static <T> void get(String url, Class<T> clazz, OnLoadDataListener<T> listener) {
        Request request = getRequestForGet(url, null, null);
        commonGet(request, clazz, listener);
    }

    public static <T> void get(String url, Map<String, Object> params, Class<T> clazz, OnLoadDataListener<T> listener) {
        Request request = getRequestForGet(url, params, null);
        commonGet(request, clazz, listener);
    }

    /**
     * The activityTag becomes the request tag that cancelTagByActivity matches later; the caller's
     * params map gains the common and sign entries, because ParamsUtils.sign writes into it.
     */
    public static <T> void get(String url, Map<String, Object> params, Object activityTag, Class<T> clazz, OnLoadDataListener<T> listener) {
        Request request = getRequestForGet(url, params, activityTag);
        commonGet(request, clazz, listener);
    }

    /**
     * Double-checked locking creates the client once; all requests and both cancel methods share
     * it, and its settings stay fixed from then on.
     */
    private static OkHttpClient getInstance() {
        if (okHttpClient == null) {
            synchronized (LoadDataUtil.class) {
                if (okHttpClient == null) {
                    // Must run before the builder below reads sTime for the three timeouts.
                    setHttpTime();

                    HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
                    OkHttpClient.Builder builder =
                            new OkHttpClient.Builder()
                                    // 通过HttpDNS解析域名
                                    .dns(new Dns() {
                                        @Override
                                        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                                            // The resolver returns addresses joined by semicolons;
                                            // entries equal to "0" and any that fail to parse are
                                            // skipped, so "A;0;B" yields two addresses when A and
                                            // B are valid.
                                            String addrs = MSDKDnsResolver.getInstance().getAddrByName(hostname);
                                            String[] ips = addrs.split(";");
                                            if (ips.length == 0) {
                                                return Collections.emptyList();
                                            }

                                            List<InetAddress> resultdns = new ArrayList<>(ips.length);
                                            for (String ip : ips) {
                                                if (!"0".equals(ip)) {
                                                    try {
                                                        resultdns.add(InetAddress.getByName(ip));
                                                    } catch (UnknownHostException e) {
                                                        //ignore when the ip is invalid.
                                                    }
                                                }
                                            }
                                            return resultdns;
                                        }
                                    })
                                    .connectTimeout(sTime, TimeUnit.SECONDS)
                                    .writeTimeout(sTime, TimeUnit.SECONDS)
                                    .readTimeout(sTime, TimeUnit.SECONDS)
                                    .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
                    okHttpClient = builder.build();
                }
            }
        }
        return okHttpClient;
    }

    /**
     * Logs and returns null for a null or empty URL; otherwise the signed parameters are appended
     * to the URL as a query string.
     */
    private static Request getRequestForGet(String url, Map<String, Object> p, Object activityTag) {
        if (url == null || ("").equals(url)) {
            Log.e("nongyi", "LoadDataUtil----getRequestForGet()---->url地址为空 无法执行网络请求!!!");
            return null;
        }
        if (p == null) {
            p = new TreeMap<>();
        }
        return activityTag == null ?
                new Request.Builder().url(ParamsUtils.sign(url, p)).build() :
                new Request.Builder().url(ParamsUtils.sign(url, p)).tag(activityTag).build();
    }

    /**
     * Same checks as getRequestForGet, but the URL is left unchanged and the signed parameters go
     * into a JSON body.
     */
    private static Request getRequestForPost(String url, Map<String, Object> p, Object activityTag) {
        if (url == null || ("").equals(url)) {
            Log.e("nongyi", "LoadDataUtil----getRequestForPost()---->url地址为空 无法执行网络请求!!!");
            return null;
        }
        if (p == null) {
            p = new TreeMap<>();
        }
        return activityTag == null ?
                new Request.Builder().url(url).post(ParamsUtils.signBody(p)).build() :
                new Request.Builder().url(url).post(ParamsUtils.signBody(p)).tag(activityTag).build();
    }

    public static <T> void post(String url, Class<T> clazz, OnLoadDataListener<T> listener) {
        Request request = getRequestForPost(url, null, null);
        commonPost(request, clazz, listener);
    }

    public static <T> void post(String url, Map<String, Object> params, Class<T> clazz, OnLoadDataListener<T> listener) {
        Request request = getRequestForPost(url, params, null);
        commonPost(request, clazz, listener);
    }

    /**
     * This overload takes a HashMap, while the other post overload with parameters takes any Map;
     * both reach getRequestForPost the same way.
     */
    public static <T> void post(String url, HashMap<String, Object> params, Object activityTag, Class<T> clazz, OnLoadDataListener<T> listener) {
        Request request = getRequestForPost(url, params, activityTag);
        commonPost(request, clazz, listener);
    }

    /**
     * Only when sVersionType is false is the stored "url" choice read from the "NYAPP"
     * preferences: values 0, 1 and 2 give 120 seconds, 3 gives 30, and any other value keeps the
     * current sTime, which starts at 120.
     */
    private static void setHttpTime() {
        if (!MyApplication.sVersionType) {
            SharedPreferences p = MyApplication.sContext.getSharedPreferences("NYAPP", Context.MODE_PRIVATE);
            int urlType = p.getInt("url", 0);
            if (urlType == 0 || urlType == 1 || urlType == 2) {
                //连接等待时间，120s
                sTime = 120;
            } else if (urlType == 3) {
                //连接等待时间，30s
                sTime = 30;
            }
        }
    }
}
