/*
 * Tests the "me" tab and the screens it opens (profile editing, avatar upload, my reviews,
 * password change, settings, feedback) against StubServer. Accounts come either from the seeded
 * login or from newAccount, which registers a fresh number through the server API and stores its
 * token as the app would. Screens are checked through view text, started intents, toasts and the
 * EventBus tags that AccountTestBase records. Server state is read back with profile() or
 * loginReplyCode, so each check covers both what the screen shows and what the server saved.
 */
package com.mivivex.live.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.mivivex.live.R;
import com.mivivex.live.TestSupport;
import com.mivivex.live.mvp.ui.activity.ChangePwdActivity;
import com.mivivex.live.mvp.ui.activity.FeedbackActivity;
import com.mivivex.live.mvp.ui.activity.LoginActivity;
import com.mivivex.live.mvp.ui.activity.MyEvaluateListActivity;
import com.mivivex.live.mvp.ui.activity.PersonalDataActivity;
import com.mivivex.live.mvp.ui.activity.SystemSetupActivity;
import com.mivivex.live.mvp.ui.fragment.MyFragment;
import com.mivivex.live.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static com.mivivex.live.TestSupport.assertStarted;
import static com.mivivex.live.TestSupport.click;
import static com.mivivex.live.TestSupport.findText;
import static com.mivivex.live.TestSupport.latestToastText;
import static com.mivivex.live.TestSupport.layout;
import static com.mivivex.live.TestSupport.params;
import static com.mivivex.live.TestSupport.showFragment;
import static com.mivivex.live.TestSupport.text;
import static com.mivivex.live.TestSupport.type;
import static com.mivivex.live.TestSupport.waitFor;
import static com.mivivex.live.TestSupport.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20-25: the "me" tab, personal data, my reviews, password change, settings and feedback. */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends AccountTestBase {
    /**
     * startServer returns the single shared server, the same one setUp has started.
     */
    private final StubServer server = TestSupport.startServer();

    private View meTab() {
        // The fragment's host is added to controllers, so it is destroyed at tearDown; commitNow
        // has created its view before getView.
        MyFragment f = MyFragment.newInstance();
        controllers.add(showFragment(f));
        return f.getView();
    }

    /** Registers a new number (no password) through SMS code and stores its token; returns the full number. */
    private String newAccount() {
        // 86137 plus nine digits, e.g. 12345678 gives 86137112345678, a number not yet registered.
        String n = "86137" + (System.nanoTime() % 100000000L + 100000000L);
        // Steps in order: request an SMS code, exchange it at api/token/phone for a one-time
        // token, register with that token, then store the lasting token.
        server.call("POST", "api/phone_captcha", params("phone_number", n, "is_phone", "1"));
        JsonObject once = server.call("POST", "api/token/phone", params("wechat_openid", "", "phone_number", n, "code", server.smsCode(n)));
        JsonObject reg = server.call("POST", "api/register", params("token", once.getAsJsonObject("data").get("token").getAsString(), "phone_number", n));
        SPUtils.getInstance().put("api_token", reg.getAsJsonObject("data").get("token").getAsString());
        // An account made this way has no password, which the password-change test relies on.
        return n;
    }

    @Test
    public void meTabShowsTheLoginPromptOrTheProfileWithItsEntries() {
        View root = meTab();
        // setUp cleared the token, so the login prompt shows and the profile view is hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.id.viewLogin).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.viewUser).getVisibility());
        click(root.findViewById(R.id.textLogin));
        assertStarted(LoginActivity.class);

        TestSupport.login("8613800000000", "123456");
        // Posting loginSuccess by hand, as the login screens do, makes the tab reload the profile
        // for the new token.
        EventBus.getDefault().post("", "loginSuccess");
        waitFor(() -> text(root, R.id.textNick).equals("美食家小王"));
        assertEquals("唯美食与旅行不可辜负", text(root, R.id.textSignature));
        assertEquals(View.GONE, root.findViewById(R.id.viewLogin).getVisibility());

        click(root.findViewById(R.id.textPersonal));
        assertStarted(PersonalDataActivity.class);
        click(root.findViewById(R.id.textEvaluate));
        assertStarted(MyEvaluateListActivity.class);
        click(root.findViewById(R.id.textChangePwd));
        // getIntExtra falls back to 0, so this also fails if the extra is missing. The seeded
        // account has a password.
        assertEquals(1, assertStarted(ChangePwdActivity.class).getIntExtra("has_password", 0));
        click(root.findViewById(R.id.textFeedback));
        FeedbackActivity feedback = start(FeedbackActivity.class, assertStarted(FeedbackActivity.class));
        // The first child of the content view is the text whose link target is checked.
        TextView mail = (TextView) ((ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("mailto:feedback@service.example", ((Spanned) mail.getText()).getSpans(0, mail.length(), URLSpan.class)[0].getURL());
        click(root.findViewById(R.id.textSetup));
        assertStarted(SystemSetupActivity.class);
    }

    @Test
    public void profileEditsAndANewAvatarShowOnTheMeTab() throws Exception {
        String n = newAccount();
        View root = meTab();
        // A new account's nickname is 用户 plus the last four digits of its number.
        waitFor(() -> text(root, R.id.textNick).equals("用户" + n.substring(n.length() - 4)));
        click(root.findViewById(R.id.viewHeader));
        PersonalDataActivity a = start(PersonalDataActivity.class, assertStarted(PersonalDataActivity.class));
        // Typing only after the form has loaded stops the loaded profile from overwriting the
        // edits.
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.editNick).equals(text(root, R.id.textNick)));

        type(a, R.id.editNick, "川菜小李");
        type(a, R.id.editSignature, "无辣不欢");
        type(a, R.id.editYear, "1995");
        type(a, R.id.editMonth, "8");
        ((RadioButton) a.findViewById(R.id.radioFemale)).setChecked(true);
        click(a.findViewById(R.id.btnSave));
        waitForToast("保存成功");
        waitFor(() -> text(root, R.id.textNick).equals("川菜小李"));
        assertEquals("无辣不欢", text(root, R.id.textSignature));
        JsonObject p = profile();
        // The server keeps the female choice as sex 2, so the joined values read 1995/8/2.
        assertEquals("1995/8/2", p.get("y_birth").getAsString() + "/" + p.get("m_birth").getAsString() + "/" + p.get("sex").getAsString());

        // the avatar comes from the system picker and is uploaded
        click(a.findViewById(R.id.imageAvatar));
        // The avatar tap starts a picker for a result; receiveResult then hands back the file URI
        // as if it had been chosen.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File img = new File(app.getCacheDir(), "avatar.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(img.toPath(), bytes);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        // change_pic is posted once the upload has finished.
        waitFor(() -> events.contains("change_pic"));
        // The server's avatar_url must return exactly the uploaded bytes.
        try (InputStream in = new URL(profile().get("avatar_url").getAsString()).openStream()) {
            assertArrayEquals(bytes, readAll(in));
        }
        // Saving the profile posted change_data, then the upload posted change_pic.
        assertEquals("[change_data, change_pic]", events.toString());
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Copies one byte at a time until read returns -1.
        for (int b; (b = in.read()) >= 0; ) out.write(b);
        return out.toByteArray();
    }

    @Test
    public void myReviewsListsTheUsersReviewsPageByPage() {
        newAccount();
        MyEvaluateListActivity a = start(MyEvaluateListActivity.class, null);
        assertEquals("我的评价", a.getTitle().toString());
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The empty-list tip row appears once the first, empty, page has loaded.
        waitFor(() -> rv.findViewById(R.id.textTips) != null);
        assertEquals("还没有评价", text(rv, R.id.textTips));

        // Eleven reviews are posted straight to the server, one more than the ten that load at
        // first.
        for (int i = 1; i <= 11; i++) {
            server.call("POST", "api/evaluations", params("api_token", SPUtils.getInstance().getString("api_token"),
                    "store_id", "1", "comment", "第" + i + "条评价", "score", "8"));
        }
        // A refresh reloads the first page, which now holds ten of the reviews.
        a.onRefresh();
        waitFor(() -> adapter.getData().size() == 10);
        layout(rv);
        // The newest review is listed first, so the top row shows review 11.
        assertEquals("第11条评价", text(rv.getChildAt(0), R.id.textContent));
        // Showing the last row triggers loading the next page, which brings in the eleventh
        // review.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        layout(rv);
        waitFor(() -> adapter.getData().size() == 11);
    }

    /** Fills the form and taps 确定. */
    private static void changePwd(ChangePwdActivity a, String old, String pwd, String confirm) {
        type(a, R.id.editOldPwd, old);
        type(a, R.id.editNewPwd, pwd);
        type(a, R.id.editNewPwdS, confirm);
        click(a.findViewById(R.id.btnSure));
    }

    /**
     * The login reply code: 200 when the password is accepted, 422 when refused, as checked below.
     */
    private int loginReplyCode(String number, String pwd) {
        return server.call("POST", "api/token", params("username", number, "password", pwd)).get("code").getAsInt();
    }

    @Test
    public void passwordChangeChecksLengthAndConfirmationAndTheOldPassword() {
        String n = newAccount();
        ChangePwdActivity a = start(ChangePwdActivity.class, new Intent(app, ChangePwdActivity.class).putExtra("has_password", 0));
        // With has_password 0 the old-password field is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.textOldPwd).getVisibility());
        TextInputLayout newPwd = a.findViewById(R.id.textNewPwd);
        // Five characters fail the 6-to-16 rule, and the error shows on the new-password field
        // before the confirmation is compared.
        changePwd(a, "", "12345", "12345");
        assertEquals("密码为6到16位！", newPwd.getError().toString());
        changePwd(a, "", "abcdef", "abcdeg");
        assertEquals("确认密码有误！", latestToastText());
        // No old password is needed here. On success the screen finishes and the new password logs
        // in.
        changePwd(a, "", "abcdef", "abcdef");
        waitFor(a::isFinishing);
        assertEquals("修改成功！", latestToastText());
        assertEquals(200, loginReplyCode(n, "abcdef"));

        // now the account has a password: the old one is asked for and checked
        ChangePwdActivity b = start(ChangePwdActivity.class, new Intent(app, ChangePwdActivity.class).putExtra("has_password", 1));
        TextInputLayout oldPwd = b.findViewById(R.id.textOldPwd);
        assertEquals(View.VISIBLE, oldPwd.getVisibility());
        changePwd(b, "", "newpass1", "newpass1");
        // An empty old password fails the same length rule, shown on the old-password field.
        assertEquals("密码为6到16位！", oldPwd.getError().toString());
        // A well-formed but wrong old password passes the local checks; the server refuses it and
        // the screen stays open.
        changePwd(b, "zzzzzz", "newpass1", "newpass1");
        waitForToast("原密码错误");
        assertFalse(b.isFinishing());
        changePwd(b, "abcdef", "newpass1", "newpass1");
        waitFor(b::isFinishing);
        assertEquals(200, loginReplyCode(n, "newpass1"));
        // After the change the previous password is refused.
        assertEquals(422, loginReplyCode(n, "abcdef"));
    }

    @Test
    public void settingsShowAndClearTheCacheShowTheVersionAndLogOut() throws Exception {
        TestSupport.login("8613800000000", "123456");
        View root = meTab();
        File junk = new File(app.getCacheDir(), "junk");
        // 1536 bytes is 1536 / 1024 = 1.5 KB, shown as 1.5K.
        Files.write(junk.toPath(), new byte[1536]);
        SystemSetupActivity a = start(SystemSetupActivity.class, null);
        assertEquals("1.5K", text(a.getWindow().getDecorView(), R.id.textCache));
        assertEquals("v1.0.0", text(a.getWindow().getDecorView(), R.id.textVersion));
        click(a.findViewById(R.id.viewCache));
        // Clearing the cache deletes the file and the size reads 0K.
        assertFalse(junk.exists());
        assertEquals("0K", text(a.getWindow().getDecorView(), R.id.textCache));

        click(a.findViewById(R.id.btnExit));
        // Logging out finishes the screen, clears the token, posts exit and turns the open tab
        // back to its login prompt.
        assertTrue(a.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("api_token"));
        assertEquals("[exit]", events.toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.viewLogin).getVisibility());
        SystemSetupActivity again = start(SystemSetupActivity.class, null);
        // With no token, the settings screen hides the logout button.
        assertEquals(View.GONE, again.findViewById(R.id.btnExit).getVisibility());
    }

    @Test
    public void feedbackOpensWithHowToReachTheTeam() {
        FeedbackActivity a = start(FeedbackActivity.class, null);
        assertEquals("意见反馈", a.getTitle().toString());
        assertNotNull(findText(a.getWindow().getDecorView(), "feedback@service.example"));
    }
}
