/*
 * Runs a JDK HttpServer on a free local port that records each decoded query parameter in sent. It
 * sends a GET through MyOkHttpUtils.getData, then checks three things: each value arrives decoded
 * once, systemType is added, and the empty parameter is sent but left out of the signature.
 * Finally it rebuilds the sign from what arrived and compares.
 */
package com.example.nyapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.example.nyapp.TestServer;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyOkHttpUtilsTest {

    // every request is signed: MD5 of the non-empty params, keys upper-cased and sorted, joined K=V&..., salted
    @Test
    public void getSendsTheParamsOnceEncodedWithTheirSign() throws Exception {
        Map<String, String> sent = new TreeMap<>();
        // Port 0 lets the system pick a free port, which is read back when building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // The raw query is decoded here exactly once, so a value encoded twice would keep
            // %-sequences and fail the keywords check, with its space and Chinese text.
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                // Limit 2 keeps any '=' inside a value; a key without '=' maps to "".
                String[] kv = pair.split("=", 2);
                sent.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            // The length 2 matches the two bytes of "ok".
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        try {
            Map<String, String> params = new TreeMap<>();
            params.put("keywords", "草甘膦 100g");
            params.put("empty", "");
            String[] answer = new String[1];
            MyOkHttpUtils.getData("http://localhost:" + server.getAddress().getPort() + "/x", params).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            answer[0] = e.toString();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            answer[0] = response;
                        }
                    });
            TestServer.await(() -> answer[0] != null);
            assertEquals("ok", answer[0]);
            assertEquals("草甘膦 100g", sent.get("keywords"));
            assertEquals("Android", sent.get("systemType"));
            // The empty parameter still travels in the URL.
            assertEquals("", sent.get("empty"));

            Map<String, String> signed = new TreeMap<>();
            sent.forEach((k, v) -> {
                // Drops sign and empty values and upper-cases keys; the TreeMap then sorts them,
                // e.g. KEYWORDS before SYSTEMTYPE, with EMPTY gone.
                if (!k.equals("sign") && !v.isEmpty()) signed.put(k.toUpperCase(), v);
            });
            StringBuilder key = new StringBuilder();
            // The '&' goes only between pairs, giving e.g. KEYWORDS=草甘膦 100g&SYSTEMTYPE=Android if
            // those were the only keys.
            signed.forEach((k, v) -> key.append(key.length() == 0 ? "" : "&").append(k).append('=').append(v));
            assertFalse(key.toString().contains("EMPTY"));
            // The salt 123456 is appended to the joined text before hashing.
            assertEquals(MyMD5Utils.StrToMd5(key + "123456"), sent.get("sign"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
