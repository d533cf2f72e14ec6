/*
 * Adds common fields to a request's parameter map, signs them, and formats them for LoadDataUtil.
 * Both sign and signBody write the device id, version, system type, timestamp and IP into the
 * caller's own map. Each then MD5-hashes the string from getMD5Key and stores it under "sign".
 * sign returns a query URL, and signBody returns a JSON body.
 */
package com.example.nyapp.data;

import androidx.annotation.NonNull;

import com.example.nyapp.application.MyApplication;
import com.example.nyapp.util.ConnectionWork;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyDateUtils;
import com.example.nyapp.util.MyMD5Utils;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class ParamsUtils {

    /**
     * 将null值替换为空串
     */
    private static Map<String, Object> checkValueIsNull(Map<String, Object> p) {
        // Builds a new sorted copy and leaves the input map unchanged.
        Map<String, Object> m = new TreeMap<>();
        for (String key : p.keySet()) {
            Object o = p.get(key);
            if (o != null) {
                m.put(key, o);
            } else {
                m.put(key, "");
            }
        }
        return m;
    }

    /**
     * 获取待签名串：非空参数按大写key排序拼接，末尾追加签名密钥
     */
    @NonNull
    private static String getMD5Key(Map<String,Object> params){
        // Values that are null or empty are left out, and keys are upper-cased before insertion,
        // so the order follows the upper-case keys and two keys that differ only in case collapse
        // into one. For example, {b=2, a=1, c=""} gives "A=1&B=2" followed by the fixed suffix.
        Map<String,Object> allParams = new TreeMap<>((s, t1) -> s.compareTo(t1));
        Iterator i = params.keySet().iterator();
        while(i.hasNext()){
            String key = (String)i.next();
            Object o = params.get(key);
            if(o != null && !"".equals(o)) {
                allParams.put(key.toUpperCase(), o);
            }
        }
        StringBuilder sb = new StringBuilder();
        i = allParams.entrySet().iterator();
        while(i.hasNext()){
            Map.Entry en = (Map.Entry) i.next();
            sb.append(en.getKey()).append("=");
            sb.append(en.getValue());
            if(i.hasNext()){
                sb.append("&");
            }
        }
        sb.append("SIGN_KEY_PLACEHOLDER");
        return sb.toString();
    }

    static String sign(String url, Map<String, Object> params) {
        String deviceId = DeviceIdFactory.getDeviceID(MyApplication.sContext);
        params.put("deviceId", deviceId);//当前手机设备唯一标识码
        params.put("versionNumber", String.valueOf(MyApplication.sVersionCode));//版本号
        params.put("systemType", "Android");//客户端系统名称
        long time = MyDateUtils.getGMTime2();
        params.put("nowTimestamp", String.valueOf(time));
        String ip = ConnectionWork.getNetIp(MyApplication.sContext);
        // 获取不到ip时传空串
        params.put("myIp", ip == null ? "" : ip);
        // The hash is computed before "sign" is added here, and it covers the fields put just
        // above.
        String md5Key = getMD5Key(params);
        params.put("sign", MyMD5Utils.StrToMd5(md5Key));
        StringBuilder newUrl = new StringBuilder();
        // Every pair is preceded by "&", so a URL "U" with the single pair a="x y" becomes
        // "U?&a=x+y". Pairs follow the map's own iteration order, not the signature's order.
        newUrl.append(url).append("?");
        Iterator iterator = params.entrySet().iterator();
        //遍历
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator.next();
            try {
                newUrl.append("&").append(entry.getKey()).append("=").append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
                newUrl.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        return newUrl.toString();
    }


    static RequestBody signBody(Map<String, Object> params) {
        String ip = ConnectionWork.getNetIp(MyApplication.sContext);
        String deviceId = DeviceIdFactory.getDeviceID(MyApplication.sContext);
        //当前手机设备唯一标识码
        params.put("deviceId", deviceId);
        //版本号
        params.put("versionNumber", String.valueOf(MyApplication.sVersionCode));
        //客户端系统名称
        params.put("systemType", "Android");
        long time = MyDateUtils.getGMTime2();
        params.put("nowTimestamp", String.valueOf(time));
        // 获取不到ip时传空串
        if (ip == null) {
            ip = "";
        }
        params.put("myIp", ip);
        // The null-to-empty copy is used only for the signature string; the map serialized as JSON
        // is the original one plus "sign".
        String md5Key = getMD5Key(checkValueIsNull(params));
        params.put("sign", MyMD5Utils.StrToMd5(md5Key));

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        //将map转成Json
        String formToJson = GsonUtils.getInstance().toJson(params);
        return RequestBody.create(mediaType, formToJson);
    }


}
