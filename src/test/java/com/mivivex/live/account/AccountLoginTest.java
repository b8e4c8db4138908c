/*
 * Drives the login screens through Robolectric against StubServer: local form checks and their
 * toasts, the country-code picker, the WeChat auth hand-off caught by ShadowWXAPIFactory, SMS-code
 * login with its countdown, and registration of an unknown number. Every screen is built through
 * AccountTestBase.start, so tearDown destroys it. Outcomes are read from toasts, from started
 * intents, from the token the app stored (through profile()) and from the EventBus tags in events.
 * Because setUp clears api_token and offers only the 86 and 33 codes, each test begins logged out
 * with those two choices.
 */
package com.mivivex.live.account;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.blankj.utilcode.util.SPUtils;
import com.mivivex.live.R;
import com.mivivex.live.TestSupport;
import com.mivivex.live.TestSupport.ShadowWXAPIFactory;
import com.mivivex.live.mvp.ui.activity.LoginActivity;
import com.mivivex.live.mvp.ui.activity.LoginCodeActivity;
import com.mivivex.live.mvp.ui.activity.MyWebViewActivity;
import com.mivivex.live.mvp.ui.activity.RegisterCodeActivity;
import com.mivivex.live.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.mivivex.live.TestSupport.assertStarted;
import static com.mivivex.live.TestSupport.click;
import static com.mivivex.live.TestSupport.dialogText;
import static com.mivivex.live.TestSupport.latestToastText;
import static com.mivivex.live.TestSupport.text;
import static com.mivivex.live.TestSupport.type;
import static com.mivivex.live.TestSupport.waitFor;
import static com.mivivex.live.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 17 (password login), 18 (WeChat login), 19 (SMS-code login and registration) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest extends AccountTestBase {
    @Test
    public void passwordLoginChecksTheFormUsesTheCountryCodeAndLogsIn() {
        LoginActivity a = start(LoginActivity.class, null);
        View login = a.findViewById(R.id.btnLogin);
        // The taps fill one field at a time, so each tap reaches the next local check in order:
        // the account, then the password, then policy consent.
        click(login);
        assertEquals("请输入账号！", latestToastText());
        type(a, R.id.editPhone, "13800000000");
        click(login);
        assertEquals("请输入密码！", latestToastText());
        type(a, R.id.editPassword, "123456");
        click(login);
        assertEquals("请同意服务条款和隐私政策！", latestToastText());

        // the policy links open the web pages
        CheckBox policy = a.findViewById(R.id.checkPolicy);
        Spanned label = (Spanned) policy.getText();
        // Calls the first ClickableSpan in the checkbox label directly, so the link runs without
        // any touch event.
        label.getSpans(0, label.length(), ClickableSpan.class)[0].onClick(policy);
        // assertStarted takes the newest started intent, so later checks no longer see this web
        // page.
        assertStarted(MyWebViewActivity.class);
        // With consent given, the next tap passes every local check and goes to the server.
        policy.setChecked(true);

        // +33 13800000000 has no account: the server's refusal is shown
        click(a.findViewById(R.id.textPhoneHeader));
        // The picker lists the codes setUp stored under Options_Data, so an entry labelled "+33"
        // exists.
        click(dialogText("+33"));
        assertEquals("+33", text(a.getWindow().getDecorView(), R.id.textPhoneHeader));
        click(login);
        // The reply arrives asynchronously, so the test waits for the toast; a refused login
        // leaves the screen open.
        waitForToast("账号或密码错误");
        assertFalse(a.isFinishing());

        click(a.findViewById(R.id.textPhoneHeader));
        click(dialogText("+86"));
        // With +86 the full number becomes 8613800000000, which the server accepts with 123456.
        click(login);
        waitFor(a::isFinishing);
        // profile() asks the server about whatever token the app stored, so this proves the login
        // reply's token was saved.
        assertEquals("美食家小王", profile().get("nick_name").getAsString());
        // Exactly one loginSuccess event arrives, and no loginSuccessCode.
        assertEquals("[loginSuccess]", events.toString());
    }

    @Test
    @Config(shadows = ShadowWXAPIFactory.class)
    public void weChatLoginSendsTheAuthRequestAndLogsInWithTheCodeWeChatReturns() {
        // The static field outlives each test, so it is cleared before the proxy can record this
        // test's request.
        ShadowWXAPIFactory.lastSentRequest = null;
        LoginActivity a = start(LoginActivity.class, null);
        click(a.findViewById(R.id.imageWX));
        // The WeChat button checks policy consent before it sends anything.
        assertEquals("请同意服务条款和隐私政策！", latestToastText());
        ((CheckBox) a.findViewById(R.id.checkPolicy)).setChecked(true);
        click(a.findViewById(R.id.imageWX));
        // The proxy made by ShadowWXAPIFactory records the request when the app calls sendReq.
        waitFor(() -> ShadowWXAPIFactory.lastSentRequest != null);
        SendAuth.Req req = (SendAuth.Req) ShadowWXAPIFactory.lastSentRequest;
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("LoginState", req.state);
        assertEquals("wx5d1c3b2a0f9e8d7c", SPUtils.getInstance().getString("app_id"));

        // WeChat answers the callback screen with the authorisation code
        WXEntryActivity entry = start(WXEntryActivity.class, new Intent(app, WXEntryActivity.class));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wxcode" + System.nanoTime();
        resp.state = "LoginState";
        entry.onResp(resp);
        // The callback screen finishes itself inside onResp, before the server answers.
        assertTrue(entry.isFinishing());
        // The login screen closes only after the code has been exchanged and the token stored.
        waitFor(a::isFinishing);
        String nick = profile().get("nick_name").getAsString();
        assertTrue(nick, nick.startsWith("微信用户"));
        assertEquals("[loginSuccess]", events.toString());
    }

    @Test
    public void smsLoginSendsACodeCountsDownAndLogsInARegisteredNumber() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.textUsePhone));
        // The intent returned here is the one used to build the code-login screen.
        Intent next = assertStarted(LoginCodeActivity.class);

        LoginCodeActivity a = start(LoginCodeActivity.class, next);
        Button code = a.findViewById(R.id.btnCode);
        // The send button stays disabled until a phone number has been typed.
        assertFalse(code.isEnabled());
        type(a, R.id.editPhone, "13800000000");
        assertTrue(code.isEnabled());
        click(code);
        waitForToast("发送成功！");
        assertFalse(code.isEnabled());
        // Advances the paused clock by one second, so the 60-second countdown shows 59 left.
        // Another 60 seconds ends it and enables the button again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("还剩59秒", code.getText().toString());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新发送", code.getText().toString());
        assertTrue(code.isEnabled());

        // Picks a code that surely differs from the one sent: 111111 if the sent code is 000000,
        // else 000000.
        type(a, R.id.editPassword, "000000".equals(TestSupport.smsCode("8613800000000")) ? "111111" : "000000");
        click(a.findViewById(R.id.btnLogin));
        waitForToast("验证码错误");

        // A second send works only because the countdown has ended.
        click(code);
        waitForToast("发送成功！");
        type(a, R.id.editPassword, TestSupport.smsCode("8613800000000"));
        click(a.findViewById(R.id.btnLogin));
        waitFor(a::isFinishing);
        // Code login also finishes the password screen that opened it.
        assertTrue(login.isFinishing());
        // Code login posts loginSuccessCode first and loginSuccess after it.
        assertEquals("[loginSuccessCode, loginSuccess]", events.toString());
        assertEquals("美食家小王", profile().get("nick_name").getAsString());
    }

    @Test
    public void aNewNumberGoesToRegistrationAndEndsLoggedIn() {
        // For a non-negative nanoTime the suffix lies between 100000000 and 199999999, e.g.
        // 12345678 gives 139112345678, a number the server has not seen.
        String phone = "139" + (System.nanoTime() % 100000000L + 100000000L);
        LoginCodeActivity a = start(LoginCodeActivity.class, null);
        type(a, R.id.editPhone, phone);
        click(a.findViewById(R.id.btnCode));
        waitForToast("发送成功！");
        type(a, R.id.editPassword, TestSupport.smsCode("86" + phone));
        click(a.findViewById(R.id.btnLogin));
        waitFor(a::isFinishing);
        // For a new number, code login stores no token and opens registration instead.
        assertEquals("", SPUtils.getInstance().getString("api_token"));
        Intent next = assertStarted(RegisterCodeActivity.class);

        RegisterCodeActivity r = start(RegisterCodeActivity.class, next);
        // The registration screen shows the number it received, with the country code in front.
        assertEquals("+86 " + phone, text(r.getWindow().getDecorView(), R.id.textPhone));
        click(r.findViewById(R.id.btnRegister));
        waitFor(r::isFinishing);
        assertEquals("[loginSuccessCode, loginSuccess]", events.toString());
        // The server names a new user with 用户 plus the last four digits, e.g. 139112345678 gives
        // 用户5678.
        assertEquals("用户" + phone.substring(phone.length() - 4), profile().get("nick_name").getAsString());
    }

}
