package com.example.nyapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.nyapp.constants.UrlContact;

import java.util.function.BooleanSupplier;

import server.ShopServer;

/** Starts the stand-in shop server once per JVM, on the address the app reads from nyapp.server. */
public final class TestServer {
    private TestServer() {
    }

    public static void start() {
        // System is shared by every Robolectric sandbox's class loader, so one lock and one flag serve all
        synchronized (System.class) {
            if (System.getProperty("nyapp.server.running") != null) return;
            try {
                ShopServer.start(ShopServer.portOf(UrlContact.URL_STRING));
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
}
