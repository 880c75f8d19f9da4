/*
 * Checks the personal tab of MainActivity, opened as tab 4. Logged in, it shows the user's name
 * and signature, and each entry starts its own screen; started reports the class of the intent a
 * tap starts, or null. Logged out, the name area starts LoginActivity and protected entries show a
 * login dialog first. Company entries check the user's verification: an unverified user is sent to
 * RenZhengActivity, while one under review gets a message and nothing else. Entries inside
 * MyChanPinActivity and SettingActivity are checked on those screens, built directly.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Intent;

import com.veldara.vegetables.App;
import com.veldara.vegetables.R;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.main.LoginActivity;
import com.veldara.vegetables.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PersonalTest extends AccountTestBase {

    /** The class of the screen that the entry starts, or null. */
    private static String started(MainActivity main, int entry) {
        tap(main, entry);
        Intent intent = next(main);
        // A null result means the tap started nothing, which lets callers assert that an entry
        // navigates nowhere.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void loggedInShowsTheUserAndEachEntryOpensItsScreen() {
        loginAs("seller-token");
        MainActivity main = openTab(4);
        assertEquals("李青山", text(main, R.id.name));
        assertEquals("种好每一棵菜", text(main, R.id.qianming));
        // The loaded user is also stored, so getUserBean returns the same name.
        assertEquals("李青山", AppTools.getUserBean(App.getContext()).getName());

        int[] orderTabs = {R.id.daizhifu, R.id.daifahuo, R.id.daishouhuo, R.id.yiwancheng};
        for (int i = 0; i < orderTabs.length; i++) {
            tap(main, orderTabs[i]);
            Intent intent = next(main);
            assertEquals(MyOrderActivity.class.getName(), intent.getComponent().getClassName());
            // The four order entries pass positions 1 to 4 in this order, leaving position 0 for
            // the all-orders tab.
            assertEquals(i + 1, intent.getIntExtra("position", 0));
        }
        assertEquals(RefundActivity.class.getName(), started(main, R.id.tuikuan));
        assertEquals(MyFocusActivity.class.getName(), started(main, R.id.wodeguanzhu));
        assertEquals(MyFansActivity.class.getName(), started(main, R.id.wodefensi));
        assertEquals(MyCollectActivity.class.getName(), started(main, R.id.wodeshoucang));
        assertEquals(GeRenJianJieActivity.class.getName(), started(main, R.id.gerenjianjie));
        assertEquals(WoDeHeTongActivity.class.getName(), started(main, R.id.wodehetong));
        assertEquals(SettingActivity.class.getName(), started(main, R.id.set));
        assertEquals(ChangeDataActivity.class.getName(), started(main, R.id.ssss));
        assertEquals(WoDeQiYeActivity.class.getName(), started(main, R.id.wodeqiye));
        assertEquals(MyChanPinActivity.class.getName(), started(main, R.id.wodechanpin));

        MyChanPinActivity products = Robolectric.buildActivity(MyChanPinActivity.class).setup().get();
        tap(products, R.id.wodeyue);
        assertEquals(MyDeYuEActivity.class.getName(), next(products).getComponent().getClassName());
        tap(products, R.id.dingdanguanli);
        assertEquals(OrderManageActivity.class.getName(), next(products).getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.dizhiguanli);
        assertEquals(ShouHuoDiZhiActivity.class.getName(), next(settings).getComponent().getClassName());
    }

    @Test
    public void loggedOutEntriesLeadToLogin() {
        MainActivity main = openTab(4);
        assertEquals(LoginActivity.class.getName(), started(main, R.id.weidengluname));
        // When logged out, ssss starts nothing, not even the login screen.
        assertNull(started(main, R.id.ssss));
        for (int entry : new int[]{R.id.daizhifu, R.id.wodeguanzhu, R.id.wodeshoucang, R.id.gerenjianjie, R.id.wodechanpin}) {
            tap(main, entry);
            // Each protected entry shows the dialog first, and only confirming it starts
            // LoginActivity.
            assertEquals("登录以后才能进一步操作", dialogMessage());
            confirm();
            assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        }
    }

    @Test
    public void companyEntriesCheckTheVerification() {
        loginAs("buyer-token");
        MainActivity main = openTab(4);
        // A user with no signature sees placeholder text in its place.
        assertEquals("您还没有填写签名", text(main, R.id.qianming));
        tap(main, R.id.wodechanpin);
        assertEquals("暂未认证企业,请先认证", dialogMessage());
        confirm();
        assertEquals(RenZhengActivity.class.getName(), next(main).getComponent().getClassName());

        // The entry is tapped on the same open tab right after the new login, so the verification
        // check uses the user who is current at tap time.
        loginAs("review-token");
        tap(main, R.id.wodeqiye);
        assertEquals("企业认证正在审核中...", dialogMessage());
        confirm();
        // Confirming the under-review message starts no screen.
        assertNull(next(main));
    }
}
