/*
 * Gives each account test the same start: StubServer running, no stored token, two country codes
 * offered and the test subscribed to the account EventBus tags. Screens built through start are
 * kept and destroyed in tearDown before the test unsubscribes.
 */
package com.mivivex.live.account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.mivivex.live.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import static com.mivivex.live.TestSupport.params;

/** Shared by the account tests: server, a logged-out start, the screens built, the account events posted (in order). */
abstract class AccountTestBase {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tag of each account event, in order of arrival; tests compare its toString, e.g.
     * "[loginSuccess]".
     */
    final List<String> events = new ArrayList<>();
    final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Offers only the 86 and 33 country codes, which the login picker shows.
        SPUtils.getInstance().put("Options_Data", "{\"phone_number_country_codes\":[\"86\",\"33\"]}");
        // An empty api_token means logged out.
        SPUtils.getInstance().put("api_token", "");
        // Subscribers are registered for each test instance and removed in tearDown, so a finished
        // test never records a later test's events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Destroying the screens stops them reacting to events or replies that arrive later.
        for (ActivityController<?> c : controllers) c.destroy();
        EventBus.getDefault().unregister(this);
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume before it is returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** The stored token's user as the stand-in server has it. */
    static JsonObject profile() {
        // Reads the token again at each call, so the result follows whatever the app last stored.
        return TestSupport.startServer().call("GET", "api/users/me", params("api_token", SPUtils.getInstance().getString("api_token")))
                .getAsJsonObject("data");
    }

    /**
     * The payload is ignored; only the tag is recorded.
     */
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
