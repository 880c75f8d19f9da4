package com.veldara.vegetables.ui.personal;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.next.easynavigation.view.EasyNavigationBar;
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

    private MainActivity openPersonalTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        EasyNavigationBar bar = main.findViewById(R.id.navigationBar);
        ((ViewGroup) bar.getChildAt(2)).getChildAt(4).performClick();
        idle();
        return main;
    }

    private static String opened(MainActivity main, int entry) {
        click(main, entry);
        Intent intent = next(main);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedInShowsTheUserAndEachEntryOpensItsScreen() {
        loginAs("seller-token");
        MainActivity main = openPersonalTab();
        assertEquals("李青山", text(main, R.id.name));
        assertEquals("种好每一棵菜", text(main, R.id.qianming));
        assertEquals("李青山", AppTools.getUserBean(App.getContext()).getName());

        int[] orderTabs = {R.id.daizhifu, R.id.daifahuo, R.id.daishouhuo, R.id.yiwancheng};
        for (int i = 0; i < orderTabs.length; i++) {
            click(main, orderTabs[i]);
            Intent intent = next(main);
            assertEquals(MyOrderActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra("position", 0));
        }
        assertEquals(RefundActivity.class.getName(), opened(main, R.id.tuikuan));
        assertEquals(MyFocusActivity.class.getName(), opened(main, R.id.wodeguanzhu));
        assertEquals(MyFansActivity.class.getName(), opened(main, R.id.wodefensi));
        assertEquals(MyCollectActivity.class.getName(), opened(main, R.id.wodeshoucang));
        assertEquals(GeRenJianJieActivity.class.getName(), opened(main, R.id.gerenjianjie));
        assertEquals(WoDeHeTongActivity.class.getName(), opened(main, R.id.wodehetong));
        assertEquals(SettingActivity.class.getName(), opened(main, R.id.set));
        assertEquals(ChangeDataActivity.class.getName(), opened(main, R.id.ssss));
        assertEquals(WoDeQiYeActivity.class.getName(), opened(main, R.id.wodeqiye));
        assertEquals(MyChanPinActivity.class.getName(), opened(main, R.id.wodechanpin));

        MyChanPinActivity products = Robolectric.buildActivity(MyChanPinActivity.class).setup().get();
        click(products, R.id.wodeyue);
        assertEquals(MyDeYuEActivity.class.getName(), next(products).getComponent().getClassName());
        click(products, R.id.dingdanguanli);
        assertEquals(OrderManageActivity.class.getName(), next(products).getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.dizhiguanli);
        assertEquals(ShouHuoDiZhiActivity.class.getName(), next(settings).getComponent().getClassName());
    }

    @Test
    public void loggedOutEntriesLeadToLogin() {
        MainActivity main = openPersonalTab();
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.weidengluname));
        assertNull(opened(main, R.id.ssss));
        for (int entry : new int[]{R.id.daizhifu, R.id.wodeguanzhu, R.id.wodeshoucang, R.id.gerenjianjie, R.id.wodechanpin}) {
            click(main, entry);
            assertEquals("登录以后才能进一步操作", dialogMessage());
            confirm();
            assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        }
    }

    @Test
    public void companyEntriesCheckTheVerification() {
        loginAs("buyer-token");
        MainActivity main = openPersonalTab();
        assertEquals("您还没有填写签名", text(main, R.id.qianming));
        click(main, R.id.wodechanpin);
        assertEquals("暂未认证企业,请先认证", dialogMessage());
        confirm();
        assertEquals(RenZhengActivity.class.getName(), next(main).getComponent().getClassName());

        loginAs("review-token");
        click(main, R.id.wodeqiye);
        assertEquals("企业认证正在审核中...", dialogMessage());
        confirm();
        assertNull(next(main));
    }
}
