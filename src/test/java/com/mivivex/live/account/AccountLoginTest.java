package com.mivivex.live.account;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.blankj.utilcode.util.SPUtils;
import com.mivivex.live.R;
import com.mivivex.live.TestSupport;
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
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17 (password login), 18 (WeChat login), 19 (SMS-code login and registration) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest extends AccountTestBase {
    /** WeChat's public signing certificate, which the SDK checks before it sends a request to the WeChat app. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    @Test
    public void passwordLoginChecksTheFormUsesTheCountryCodeAndLogsIn() {
        LoginActivity a = start(LoginActivity.class, null);
        View login = a.findViewById(R.id.btnLogin);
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
        label.getSpans(0, label.length(), ClickableSpan.class)[0].onClick(policy);
        assertStarted(MyWebViewActivity.class);
        policy.setChecked(true);

        // +33 13800000000 has no account: the server's refusal is shown
        click(a.findViewById(R.id.textPhoneHeader));
        click(dialogText("+33"));
        assertEquals("+33", text(a.getWindow().getDecorView(), R.id.textPhoneHeader));
        click(login);
        waitForToast("账号或密码错误");
        assertFalse(a.isFinishing());

        click(a.findViewById(R.id.textPhoneHeader));
        click(dialogText("+86"));
        click(login);
        waitFor(a::isFinishing);
        assertEquals("8613800000000", profile().get("phone_number").getAsString());
        assertEquals("[loginSuccess]", events.toString());
    }

    @Test
    public void weChatLoginSendsTheAuthRequestAndLogsInWithTheCodeWeChatReturns() {
        // WeChat looks installed, so the real SDK hands the request to it
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(app.getPackageManager()).installPackage(wx);

        LoginActivity a = start(LoginActivity.class, null);
        click(a.findViewById(R.id.imageWX));
        assertEquals("请同意服务条款和隐私政策！", latestToastText());
        ((CheckBox) a.findViewById(R.id.checkPolicy)).setChecked(true);
        click(a.findViewById(R.id.imageWX));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent req = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", req.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", req.getStringExtra("_wxapi_sendauth_req_scope"));
        assertEquals("LoginState", req.getStringExtra("_wxapi_sendauth_req_state"));
        assertEquals("wx5d1c3b2a0f9e8d7c", SPUtils.getInstance().getString("app_id"));

        // WeChat answers the callback screen as the SDK expects: a SendAuth.Resp plus WeChat's envelope
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wxcode" + System.nanoTime();
        resp.state = "LoginState";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=wx5d1c3b2a0f9e8d7c";
        Intent answer = new Intent(app, WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 638058496)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 638058496, "com.tencent.mm"));
        WXEntryActivity entry = start(WXEntryActivity.class, answer);
        assertTrue(entry.isFinishing());
        waitFor(a::isFinishing);
        String nick = profile().get("nick_name").getAsString();
        assertTrue(nick, nick.startsWith("微信用户"));
        assertEquals("[loginSuccess]", events.toString());
    }

    @Test
    public void smsLoginSendsACodeCountsDownAndLogsInARegisteredNumber() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.textUsePhone));
        Intent next = assertStarted(LoginCodeActivity.class);

        LoginCodeActivity a = start(LoginCodeActivity.class, next);
        Button code = a.findViewById(R.id.btnCode);
        assertFalse(code.isEnabled());
        type(a, R.id.editPhone, "13800000000");
        assertTrue(code.isEnabled());
        click(code);
        waitForToast("发送成功！");
        assertFalse(code.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("还剩59秒", code.getText().toString());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新发送", code.getText().toString());
        assertTrue(code.isEnabled());

        type(a, R.id.editPassword, "000000".equals(TestSupport.smsCode("8613800000000")) ? "111111" : "000000");
        click(a.findViewById(R.id.btnLogin));
        waitForToast("验证码错误");

        click(code);
        waitForToast("发送成功！");
        type(a, R.id.editPassword, TestSupport.smsCode("8613800000000"));
        click(a.findViewById(R.id.btnLogin));
        waitFor(a::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals("[loginSuccessCode, loginSuccess]", events.toString());
        assertEquals("8613800000000", profile().get("phone_number").getAsString());
    }

    @Test
    public void aNewNumberGoesToRegistrationAndEndsLoggedIn() {
        String phone = "139" + (System.nanoTime() % 100000000L + 100000000L);
        LoginCodeActivity a = start(LoginCodeActivity.class, null);
        type(a, R.id.editPhone, phone);
        click(a.findViewById(R.id.btnCode));
        waitForToast("发送成功！");
        type(a, R.id.editPassword, TestSupport.smsCode("86" + phone));
        click(a.findViewById(R.id.btnLogin));
        waitFor(a::isFinishing);
        assertEquals("", SPUtils.getInstance().getString("api_token"));
        Intent next = assertStarted(RegisterCodeActivity.class);

        RegisterCodeActivity r = start(RegisterCodeActivity.class, next);
        assertEquals("+86 " + phone, text(r.getWindow().getDecorView(), R.id.textPhone));
        click(r.findViewById(R.id.btnRegister));
        waitFor(r::isFinishing);
        assertEquals("[loginSuccessCode, loginSuccess]", events.toString());
        assertEquals("86" + phone, profile().get("phone_number").getAsString());
    }

}
