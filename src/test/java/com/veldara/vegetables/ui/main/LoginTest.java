/*
 * Runs phone-and-SMS login through BindPhoneActivity, which is opened from LoginActivity, on the
 * account fixture. The code the server prints to its console is caught by smsCode and typed as a
 * user would. A good code stores a Bearer token, moves to MainActivity, and MainActivity then
 * fetches and keeps the user. The other tests check that a missing phone, a missing code or a
 * wrong code is refused, and that no code is sent without a phone.
 */
package com.veldara.vegetables.ui.main;

import android.widget.TextView;

import com.veldara.vegetables.App;
import com.veldara.vegetables.R;
import com.veldara.vegetables.modelbean.CaiTunUserBean;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.personal.AccountTestBase;
import com.veldara.vegetables.ui.personal.BindPhoneActivity;
import com.veni.tools.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AccountTestBase {

    /**
     * A number with no user in the fixture, used for both sending and binding the code.
     */
    private static final String PHONE = "13900000009";

    /**
     * Opening the phone form finishes the login screen, so the two never stay open together.
     */
    private BindPhoneActivity openBindPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        BindPhoneActivity bind = open(login, R.id.login_phone_btn, BindPhoneActivity.class);
        assertTrue(login.isFinishing());
        return bind;
    }

    @Test
    public void phoneAndSmsCodeLogIn() {
        BindPhoneActivity bind = openBindPhone();
        type(bind, R.id.regist_mobile_et, PHONE);
        // smsCode reads the code the server prints while get-captcha is tapped.
        String code = smsCode(PHONE, () -> tap(bind, R.id.regist_get_captcha));
        TextView getCaptcha = bind.findViewById(R.id.regist_get_captcha);
        // The button starts a 60-second countdown and stays disabled while it runs.
        assertEquals("60s", getCaptcha.getText().toString());
        assertFalse(getCaptcha.isEnabled());

        type(bind, R.id.regist_captcha_et, code);
        tap(bind, R.id.regist_btn);

        assertTrue(ShadowToast.showedToast("绑定成功"));
        assertTrue(AppTools.isLogin());
        // The stored token carries the "Bearer " prefix.
        assertTrue(SPUtils.get(App.getContext(), "token", "").toString().startsWith("Bearer "));
        assertEquals(MainActivity.class.getName(), next(bind).getComponent().getClassName());
        assertTrue(bind.isFinishing());
        // the token goes with each call from then on: the main screen fetches and keeps the new user
        Robolectric.buildActivity(MainActivity.class).setup();
        // idle lets the user fetch made with the stored token finish before the kept user is read.
        idle();
        CaiTunUserBean user = AppTools.getUserBean(App.getContext());
        assertEquals(PHONE, user.getPhone());
        assertEquals("用户0009", user.getName());
    }

    @Test
    public void bindRejectsMissingPhoneOrCodeAndAWrongCode() {
        BindPhoneActivity bind = openBindPhone();
        // The phone is checked first, so an empty form reports the phone and not the code.
        tap(bind, R.id.regist_btn);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        type(bind, R.id.regist_mobile_et, PHONE);
        tap(bind, R.id.regist_btn);
        assertEquals(bind.getString(R.string.input_captcha_tips), ShadowToast.getTextOfLatestToast());

        String code = smsCode(PHONE, () -> tap(bind, R.id.regist_get_captcha));
        // Uses 999999 unless that is the real code, in which case 999998; either way the code is
        // wrong.
        type(bind, R.id.regist_captcha_et, code.equals("999999") ? "999998" : "999999");
        tap(bind, R.id.regist_btn);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AppTools.isLogin());
        // A refused bind stores nothing: no login and an empty token.
        assertEquals("", SPUtils.get(App.getContext(), "token", "").toString());
    }

    @Test
    public void noCodeIsSentWithoutAPhoneNumber() {
        BindPhoneActivity bind = openBindPhone();
        // With no phone typed, tapping does not send a code or start the countdown.
        tap(bind, R.id.regist_get_captcha);
        TextView getCaptcha = bind.findViewById(R.id.regist_get_captcha);
        assertEquals("获取验证码", getCaptcha.getText().toString());
        assertTrue(getCaptcha.isEnabled());
    }
}
