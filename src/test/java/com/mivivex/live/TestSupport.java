package com.mivivex.live;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.mivivex.live.stub.StubServer;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared test helpers: the stand-in backend, waiting for the app, logging in, driving and reading screens. */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    /**
     * Starts the stand-in backend once (per test class loader) and points every app request at it; also readies
     * what a test starts from (call it first in each test).
     */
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
        // ButterKnife re-enables clicks from a main-looper post, which an earlier test may have left unrun
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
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

    /** Lets the paused clock run one frame, so that views lay out new data; true (for use inside waitFor). */
    public static boolean runOneFrame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    /** Logs in with the full number (country code + phone) and stores the api_token as the app does. */
    public static String login(String number, String password) {
        JsonObject reply = startServer().call("POST", "api/token", params("username", number, "password", password));
        if (reply.get("code").getAsInt() != 200) throw new AssertionError(reply.toString());
        String token = reply.getAsJsonObject("data").get("token").getAsString();
        SPUtils.getInstance().put("api_token", token);
        return token;
    }

    /** The SMS code the stand-in last sent to the full number. */
    public static String smsCode(String number) {
        return startServer().smsCode(number);
    }

    /** Request parameters from alternating keys and values. */
    public static Map<String, String> params(String... keysAndValues) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) p.put(keysAndValues[i], keysAndValues[i + 1]);
        return p;
    }

    /** Grants the location permission and gives the device a fresh GPS fix there. */
    public static void setDeviceLocation(double latitude, double longitude) {
        grantLocationPermission();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    public static void grantLocationPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Builds and shows the screen with the extra "id", as the app's starters pass it. */
    public static <T extends Activity> ActivityController<T> openWithId(Class<T> screen, String id) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id)).setup();
    }

    /** The intent a starter method sends from an activity context. */
    public static Intent intentStartedBy(Consumer<Context> start) {
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        start.accept(c.get());
        Intent intent = shadowOf(c.get()).getNextStartedActivity();
        c.destroy();
        return intent;
    }

    /**
     * Checks the most recently started activity (from any context; Robolectric hands them out last first) and that
     * its extras hold each value; returns its intent.
     */
    public static Intent assertStarted(Class<?> target, String... extraValues) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName());
        Set<String> extras = new HashSet<>();
        Bundle b = intent.getExtras();
        if (b != null) for (String key : b.keySet()) extras.add(String.valueOf(b.get(key)));
        for (String v : extraValues) assertTrue(extras + " lacks " + v, extras.contains(v));
        return intent;
    }

    /** A tap between runs of the main looper: ButterKnife drops a click until its posted re-enable has run. */
    public static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root showing text, or null. */
    public static View findText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first view showing text in the latest dialog if it is showing, or null. */
    public static View dialogText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : findText(d.getWindow().getDecorView(), text);
    }

    /** Text of the latest toast (utilcode's ToastUtils puts it into the toast's own view). */
    public static String latestToastText() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(latestToastText()));
    }

    /** Lays out every row (a tall list), after what the main looper has queued. */
    public static void layout(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    /** Shows the fragment in a plain themed activity; the caller destroys the returned controller. */
    public static ActivityController<FragmentHost> showFragment(Fragment fragment) {
        ActivityController<FragmentHost> c = Robolectric.buildActivity(FragmentHost.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return c;
    }

    public static class FragmentHost extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * The real WeChat api (all factory overloads end here), with a record of the last request the app hands to its
     * sendReq. Use with {@code @Config(shadows = TestSupport.ShadowWXAPIFactory.class)}.
     */
    @Implements(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory", isInAndroidSdk = false)
    public static class ShadowWXAPIFactory {
        public static BaseReq lastSentRequest;

        @Implementation
        public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
            IWXAPI real = Shadow.directlyOn(WXAPIFactory.class, "createWXAPI", ClassParameter.from(Context.class, context),
                    ClassParameter.from(String.class, appId), ClassParameter.from(boolean.class, checkSignature));
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                if (method.getName().equals("sendReq")) lastSentRequest = (BaseReq) args[0];
                return method.invoke(real, args);
            });
        }
    }
}
