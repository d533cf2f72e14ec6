/*
 * Builds OkHttp GET and POST requests from the caller's parameter map, first adding shared fields
 * to that map. getData and postData add the device ID, version, system type, timestamp and IP.
 * They then add a sign: the MD5 of the sorted, upper-cased, non-empty key=value pairs joined by
 * "&" with a constant suffix. newPostData adds only the IP and device ID and does no signing.
 * Every builder mutates the map it is given.
 */
package com.example.nyapp.util;

import androidx.annotation.NonNull;

import com.example.nyapp.application.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**get请求与post请求封装，添加必要参数*/
public class MyOkHttpUtils {
    /**
     * 将value为null的转化为空字符串
     *
     * @param params 参数
     * @return TreeMap<String, String>
     */
    private static Map<String, String> checkValueIsNull(Map<String, String> params) {
        // 排序参数
        Map<String, String> newParams = new TreeMap<>();
        // The result is a sorted copy where each null value becomes "" and each key is kept.
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (value != null) {
                newParams.put(key, value);
            } else {
                newParams.put(key, "");
            }
        }
        return newParams;
    }

    /**
     * The common fields go in before the sign, so the signature covers them; the caller's map
     * keeps all the added keys.
     */
    public static GetBuilder getData(String url, Map<String, String> params) {
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        params.put("versionNumber", String.valueOf(MyApplication.sVersionCode));
        params.put("systemType", "Android");
        params.put("nowTimestamp", String.valueOf(MyDateUtils.getGMTime2()));
        String netIp = ConnectionWork.getNetIp(MyApplication.sContext);
        params.put("myIp", netIp == null ? "" : netIp);
        // The sign is added after getMD5Key runs, so the sign itself is never part of the signed
        // text.
        params.put("sign", MyMD5Utils.StrToMd5(getMD5Key(params)));
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        for (String key : params.keySet()) {
            getBuilder.addParams(key, params.get(key));
        }
        return getBuilder;
    }

    /**
     * @return 拼接完成的MD5秘钥字符串
     */
    @NonNull
    private static String getMD5Key(Map<String, String> params) {
        // Keys are upper-cased, so two keys differing only in case collapse into one entry, and
        // the one met later in iteration wins. For example {b:"2", a:"1", c:""} yields "A=1&B=2"
        // followed by the suffix.
        Map<String, String> newParams = new TreeMap<>(String::compareTo);
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (value != null && !"".equals(value)) {
                newParams.put(key.toUpperCase(), value);
            }
        }
        StringBuilder keyBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = newParams.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            keyBuilder.append(entry.getKey());
            keyBuilder.append("=");
            keyBuilder.append(entry.getValue());
            // The separator goes only between pairs, so no trailing "&" comes before the suffix.
            if (it.hasNext()) {//判断迭代器中是否还有元素
                keyBuilder.append("&");
            }
        }
        keyBuilder.append("123456");
        return keyBuilder.toString();
    }

    /**
     * Uses capitalised UserIp and DeviceId keys and no timestamp or sign, unlike postData.
     */
    public static PostFormBuilder newPostData(String url, Map<String, String> params) {
        String netIp = ConnectionWork.getNetIp(MyApplication.sContext);
        if (netIp == null) netIp = "";
        params.put("UserIp", netIp);
        params.put("DeviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        for (String key : params.keySet()) {
            builder.addParams(key, params.get(key));
        }
        return builder;
    }

    public static PostFormBuilder postData(String url, Map<String, String> params) {
        String netIp = ConnectionWork.getNetIp(MyApplication.sContext);
        if (netIp == null) netIp = "";
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        params.put("versionNumber", String.valueOf(MyApplication.sVersionCode));
        params.put("systemType", "Android");
        params.put("nowTimestamp", String.valueOf(MyDateUtils.getGMTime2()));
        params.put("myIp", netIp);
        // putAll writes the "" replacements back into the caller's map, so no null value reaches
        // addParams.
        params.putAll(checkValueIsNull(params));
        params.put("sign", MyMD5Utils.StrToMd5(getMD5Key(params)));
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        for (String key : params.keySet()) {
            builder.addParams(key, params.get(key));
        }
        return builder;
    }
}
