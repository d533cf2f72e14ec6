package com.example.nyapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.nyapp.classes.LoginBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMD5Utils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import server.ShopServer;

/** Starts the stand-in shop server once per JVM, on the address the app reads from nyapp.server. */
public final class TestServer {
    private TestServer() {
    }

    public static void start() {
        // ButterKnife ignores clicks until a posted runnable re-enables them; a test that ended right
        // after a click leaves that runnable unrun, so clicks are re-enabled for the next test here
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // System is shared by every Robolectric sandbox's class loader, so one lock and one flag serve all
        synchronized (System.class) {
            if (System.getProperty("nyapp.server.running") != null) return;
            try {
                ShopServer.start(ShopServer.portOf(UrlContact.URL_STRING));
            } catch (java.net.BindException e) {
                // one is already running there (the README's server command): use it
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("nyapp.server.running", "true");
        }
    }

    /** Runs the main looper until the condition holds, as the server's answers arrive. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for the server's answer", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs in as the login screen does: the server checks the password, the user is stored. */
    public static void login(String name, String password) {
        start();
        String url = UrlContact.getLoginUrl() + "?User_Name=" + name + "&User_Pwd=" + MyMD5Utils.StrToMd5(password).toUpperCase();
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            LoginBean bean = GsonUtils.getInstance().fromJson(in.useDelimiter("\\A").next(), LoginBean.class);
            if (!bean.isResult()) throw new IllegalStateException(bean.getMessage());
            LoginUtil.setLoginType(true, bean.getData());
            LoginUtil.setGpsData(true, bean.getData());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the steps with the app pointed at a server that answers every request with this status and body. */
    public static void answering(int status, String body, Runnable steps) {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        String base = UrlContact.URL_STRING;
        UrlContact.URL_STRING = "http://localhost:" + server.getAddress().getPort();
        try {
            steps.run();
        } finally {
            UrlContact.URL_STRING = base;
            server.stop(0);
        }
    }

    public static void logout() {
        LoginUtil.setLoginType(false, null);
    }

    /** The server's answer to a plain request, e.g. get(UrlContact.getLuckyRecordUrl() + "?activityGroupId=1"). */
    public static String get(String url) {
        start();
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
