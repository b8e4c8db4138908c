package com.mivivex.live;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.mivivex.live.stub.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared test helpers: the stand-in backend, waiting for the app, logging in. */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    /** Starts the stand-in backend once (per test class loader) and points every app request at it. */
    public static synchronized StubServer startServer() {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("stub.server", server.baseUrl());
        // on a device utilcode's provider (manifest) sets it up at start; Robolectric makes providers only when used
        Utils.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Runs the main looper until done holds; fails after about 10 s (counted in real sleeps, not the paused clock). */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met within 10 s");
    }

    /** Logs in with the full number (country code + phone) and stores the api_token as the app does. */
    public static String login(String number, String password) {
        Map<String, String> p = new HashMap<>();
        p.put("username", number);
        p.put("password", password);
        JsonObject reply = startServer().call("POST", "api/token", p);
        if (reply.get("code").getAsInt() != 200) throw new AssertionError(reply.toString());
        String token = reply.getAsJsonObject("data").get("token").getAsString();
        SPUtils.getInstance().put("api_token", token);
        return token;
    }

    /** The SMS code the stand-in last sent to the full number. */
    public static String smsCode(String number) {
        return startServer().smsCode(number);
    }
}
