package com.mivivex.live.account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.mivivex.live.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Shared by the account tests: server, a logged-out start, the screens built, the account events posted (in order). */
abstract class AccountTestBase {
    final Application app = RuntimeEnvironment.getApplication();
    final List<String> events = new ArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        SPUtils.getInstance().put("Options_Data", "{\"phone_number_country_codes\":[\"86\",\"33\"]}");
        SPUtils.getInstance().put("api_token", "");
        EventBus.getDefault().register(this);
        // ButterKnife ignores taps until its posted re-enable runs; a test that ended right after a tap left it off
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) c.destroy();
        EventBus.getDefault().unregister(this);
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** A tap, then the main looper runs what it posted (ButterKnife's re-enable among it). */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Text of the latest toast (the app's ToastUtils puts it into the toast's own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static void waitToast(String text) {
        TestSupport.waitFor(() -> text.equals(toast()));
    }

    static Map<String, String> params(String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        return p;
    }

    @Subscriber(tag = "loginSuccessCode")
    private void loginSuccessCode(String s) {
        events.add("loginSuccessCode");
    }

    @Subscriber(tag = "loginSuccess")
    private void loginSuccess(String s) {
        events.add("loginSuccess");
    }

    @Subscriber(tag = "exit")
    private void exit(String s) {
        events.add("exit");
    }

    @Subscriber(tag = "change_data")
    private void changeData(String s) {
        events.add("change_data");
    }

    @Subscriber(tag = "change_pic")
    private void changePic(String s) {
        events.add("change_pic");
    }
}
