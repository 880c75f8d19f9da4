/*
 * Tests of the settings screen: log out, cancelling the account, changing the phone with an SMS
 * code, changing the password, and the agreement and privacy screens. Most tests log in, open a
 * screen from SettingActivity and drive it through the toasts and dialogs it shows. phoneOf and
 * api() query the server directly, so a test can confirm that a change was really stored there.
 * assertLoggedOutToLogin holds the checks shared by the two ways of leaving the account.
 */
package com.veldara.vegetables.ui.personal;


import com.veldara.vegetables.App;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.main.FuWuXieYiActivity;
import com.veldara.vegetables.ui.main.LoginActivity;
import com.veldara.vegetables.ui.main.YinSiXieYiActivityActivity;
import com.veni.tools.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class SettingsTest extends AccountTestBase {

    private SettingActivity settings() {
        // Built fresh in each test, after loginAs, so the screen sees that test's token.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** The answer of getUserBean for the given token: the user's phone, or the failure message. */
    private static String phoneOf(String token) {
        // HttpManager is shared through getInstance, so this token stays in force for every later
        // request in the same test.
        HttpManager.getInstance().setToken(token);
        try {
            // A failed request surfaces from blockingFirst as a RuntimeException, and its message
            // is returned where the phone would be. A caller can then match either the phone or
            // the error text.
            return api().getUserBean(new HashMap<String, Object>()).blockingFirst().get(0).getPhone();
        } catch (RuntimeException e) {
            return e.getMessage();
        }
    }

    private static void assertLoggedOutToLogin(SettingActivity settings) {
        assertFalse(AppTools.isLogin());
        // The default "x" only comes back when the key is missing. The check therefore demands a
        // token entry that is present and empty.
        assertEquals("", SPUtils.get(App.getContext(), "token", "x"));
        // The screen started last must be the login screen, and the settings screen must be
        // closing.
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void logOutClearsTheTokenAndTheUser() {
        loginAs("buyer-token");
        // A stored user is planted here so the test can prove that log out removes it.
        AppTools.saveUserBean(App.getContext(), "{\"id\":2,\"name\":\"王小禾\"}");
        SettingActivity settings = settings();
        tap(settings, R.id.out);
        assertEquals("确定退出登录", dialogTitle());
        confirm();
        assertLoggedOutToLogin(settings);
        assertNull(AppTools.getUserBean(App.getContext()));
        // The old token is refused by the server afterwards, not just forgotten by the app.
        assertTrue(phoneOf("Bearer buyer-token").contains("运行时错误"));
    }

    @Test
    public void cancelTheAccount() {
        loginAs("buyer-token");
        SettingActivity settings = settings();
        tap(settings, R.id.close);
        assertEquals("确定注销账号", dialogTitle());
        confirm();
        assertTrue(ShadowToast.showedToast("注销成功"));
        assertLoggedOutToLogin(settings);
        try {
            // Once the account is cancelled, asking for user 2's fans must fail with the server's
            // "user does not exist" message.
            api().getFans(Collections.<String, Object>singletonMap("id", 2)).blockingFirst();
            fail("the user is still there");
        } catch (RuntimeException e) {
            assertEquals("用户不存在", e.getMessage());
        }
    }

    @Test
    public void changePhoneWithTheCodeSentToTheNewNumber() {
        loginAs("buyer-token");
        ChangePhoneActivity change = open(settings(), R.id.genghuanshouji, ChangePhoneActivity.class);
        // With no number typed, the number check fails first. With a number but no code, the code
        // prompt from R.string.input_captcha_tips follows.
        tap(change, R.id.change_phone_btn);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        type(change, R.id.change_phone_et, "13911112222");
        tap(change, R.id.change_phone_btn);
        assertEquals(change.getString(R.string.input_captcha_tips), ShadowToast.getTextOfLatestToast());

        // smsCode returns the code the server sent to the new number while the get-code tap runs.
        // The button then counts down from 60s.
        String code = smsCode("13911112222", () -> tap(change, R.id.change_phone_get_code));
        assertEquals("60s", text(change, R.id.change_phone_get_code));
        // The wrong code is chosen so it can never equal the real one: if the sent code is 999999,
        // 999998 is typed, and otherwise 999999.
        type(change, R.id.change_phone_code_et, code.equals("999999") ? "999998" : "999999");
        tap(change, R.id.change_phone_btn);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(change, R.id.change_phone_code_et, code);
        tap(change, R.id.change_phone_btn);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        // After the change, the server reports the new number for the same token.
        assertEquals("13911112222", phoneOf("Bearer buyer-token"));
    }

    @Test
    public void changePasswordTypedTwice() {
        loginAs("buyer-token");
        ChangePasswerActivity change = open(settings(), R.id.xiugaimima, ChangePasswerActivity.class);
        // Different passwords are refused before any length check.
        type(change, R.id.passwer_new_et, "qingcai2024");
        type(change, R.id.passwer_again_et, "qingcai2025");
        tap(change, R.id.passwer_btn);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // "qc1" has 3 characters, below the 6 the screen requires, so the screen stays open.
        type(change, R.id.passwer_new_et, "qc1");
        type(change, R.id.passwer_again_et, "qc1");
        tap(change, R.id.passwer_btn);
        assertEquals("密码至少6位", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        type(change, R.id.passwer_new_et, "qingcai2024");
        type(change, R.id.passwer_again_et, "qingcai2024");
        tap(change, R.id.passwer_btn);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
    }

    @Test
    public void agreementAndPrivacyAreShown() {
        // No login is needed here. Each screen must show its whole text resource in xieyi_content.
        SettingActivity settings = settings();
        FuWuXieYiActivity agreement = open(settings, R.id.fuwuxieyi, FuWuXieYiActivity.class);
        assertEquals(agreement.getString(R.string.fu_wu_xie_yi_text), text(agreement, R.id.xieyi_content));
        YinSiXieYiActivityActivity privacy = open(settings, R.id.yinsi, YinSiXieYiActivityActivity.class);
        assertEquals(privacy.getString(R.string.yin_si_xie_yi_text), text(privacy, R.id.xieyi_content));
    }
}
