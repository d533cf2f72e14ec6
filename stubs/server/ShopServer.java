/*
 * Stand-in for the shop's server, which can't be had: a small HTTP server (JDK httpserver + Gson)
 * answering each path that constants.UrlContact names, in the JSON shape the app's beans parse.
 * Its answers are computed from the request and an in-memory store seeded from seed.json beside
 * this file. Start it with its main (port from the nyapp.server setting, as the app reads it).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShopServer {
    /** One path's answer: the object returned is sent as JSON, a String as it is. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A request: the query and form fields together, and the files of a multipart form. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public String body = "";
        /** the address the client reached this server at (the Host header) */
        public String host = "";

        Req(String path) {
            this.path = path;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The store: the seed data, changed by the requests. Handlers lock on it. */
    public final JsonObject db;
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;

    public ShopServer(JsonObject seed) {
        this.db = seed;
        CoreApi.register(this);
        OrderApi.register(this);
        ProductApi.register(this);
        LotteryApi.register(this);
        UserApi.register(this);
        PromoApi.register(this);
        FinanceApi.register(this);
        MainApi.register(this);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The seed file: stubs/server/seed.json under the project, or the nyapp.server.seed setting. */
    public static JsonObject loadSeed() throws IOException {
        File file = new File(System.getProperty("nyapp.server.seed", "stubs/server/seed.json"));
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(loadSeed());
        server.http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newFixedThreadPool(4));
        server.http.start();
        return server;
    }

    public static int portOf(String base) {
        int port = URI.create(base).getPort();
        return port < 0 ? 80 : port;
    }

    public static void main(String[] args) throws IOException {
        String base = System.getProperty("nyapp.server", "http://localhost:18080");
        start(portOf(base));
        System.out.println("stand-in shop server on " + base);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Req req = new Req(path);
        req.host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        try {
            readParams(ex.getRequestURI().getRawQuery(), req);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                readMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
            } else {
                req.body = new String(body, StandardCharsets.UTF_8);
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    readParams(req.body, req);
                } else if (type != null && type.startsWith("application/json") && req.body.startsWith("{")) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(req.body).getAsJsonObject().entrySet()) {
                        req.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                send(ex, 404, "text/plain", "no such path: " + path);
                return;
            }
            Object answer;
            synchronized (db) {
                answer = handler.handle(req);
            }
            if (answer instanceof byte[]) {
                send(ex, 200, "image/jpeg", (byte[]) answer);
            } else if (answer instanceof String) {
                String text = (String) answer;
                send(ex, 200, text.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8", text);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void readParams(String raw, Req req) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            req.params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void readMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=\"")) {
                req.files.put(name, bytes);
            } else {
                req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /* ---- answers in the app's bean shape: {Result, Message, Data} ---- */

    public static Map<String, Object> ok(Object data) {
        return answer(true, "", data);
    }

    public static Map<String, Object> fail(String message) {
        return answer(false, message, null);
    }

    public static Map<String, Object> answer(boolean result, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("Result", result);
        map.put("Message", message);
        map.put("Data", data);
        return map;
    }

    /* ---- the store ---- */

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The row of a table whose field equals the value (compared as text), or null. */
    public JsonObject find(String table, String field, Object value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user a request names by its loginKey (or User_Name), or null. */
    public JsonObject user(Req req) {
        String name = req.get("loginKey").isEmpty() ? req.get("User_Name") : req.get("loginKey");
        JsonObject user = find("users", "User_Name", name);
        return user == null ? find("users", "User_Name", req.get("LoginKey")) : user;
    }

    public int nextId(String table) {
        int max = 0;
        for (JsonElement row : table(table)) {
            JsonElement id = row.getAsJsonObject().get("Id");
            if (id != null && !id.isJsonNull()) max = Math.max(max, id.getAsInt());
        }
        return max + 1;
    }
}
