/*
 * Tests the wodeqiye entry of the personal tab. A verified seller opens WoDeQiYeActivity showing
 * the company's name, legal person, phone and description. A buyer without verification gets a
 * dialog that leads to RenZhengActivity, and a logged-out user gets the login message instead.
 * When the company never loads, the tianyancha and hezuoshechanpin buttons start nothing.
 */
package com.veldara.vegetables.ui.personal;

import com.veldara.vegetables.R;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.main.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MyCompanyTest extends SellerTestBase {

    @Test
    public void verifiedSellerSeesTheCompany() {
        WoDeQiYeActivity company = open(personalTab("seller-token"), R.id.wodeqiye, WoDeQiYeActivity.class);
        assertEquals("田园蔬菜合作社", text(company, R.id.gongsimingzi));
        assertEquals("法人： 周田", text(company, R.id.faren));
        assertEquals("0536-1234567", text(company, R.id.dianhua));
        assertEquals("温室大棚四十座。", text(company, R.id.content));
    }

    @Test
    public void lookupAndProductsWaitForTheCompany() {
        MainActivity main = personalTab("seller-token");
        tap(main, R.id.wodeqiye);
        List<WoDeQiYeActivity> opened = new ArrayList<>();
        // The screen opens and makes its company request inside offline, so no company data ever
        // arrives.
        offline(() -> opened.add(opened(main, WoDeQiYeActivity.class)));
        WoDeQiYeActivity company = opened.get(0);
        tap(company, R.id.tianyancha);
        tap(company, R.id.hezuoshechanpin);
        // Neither tap started an activity.
        assertNull(next(company));
    }

    @Test
    public void theCompanyIsOnlyForVerifiedUsers() {
        MainActivity main = personalTab("buyer-token");
        tap(main, R.id.wodeqiye);
        assertEquals("暂未认证企业,请先认证", dialogMessage());
        // Before the dialog is confirmed, no screen has been started.
        assertEquals(null, next(main));

        confirm();
        assertEquals(RenZhengActivity.class.getName(), next(main).getComponent().getClassName());

        // An empty token counts as logged out, so the same entry now gives the login message.
        AppTools.saveToken(main, "");
        tap(main, R.id.wodeqiye);
        assertEquals("登录以后才能进一步操作", dialogMessage());
    }
}
