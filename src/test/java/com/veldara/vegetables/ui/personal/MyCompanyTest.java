package com.veldara.vegetables.ui.personal;

import com.veldara.vegetables.R;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyCompanyTest extends SellerTestBase {

    @Test
    public void verifiedSellerSeesTheCompany() {
        MainActivity main = personalTab("seller-token");
        click(main, R.id.wodeqiye);

        WoDeQiYeActivity company = opened(main, WoDeQiYeActivity.class);
        assertEquals("田园蔬菜合作社", text(company.getWindow().getDecorView(), R.id.gongsimingzi));
        assertEquals("法人： 周田", text(company.getWindow().getDecorView(), R.id.faren));
        assertEquals("0536-1234567", text(company.getWindow().getDecorView(), R.id.dianhua));
        assertEquals("温室大棚四十座。", text(company.getWindow().getDecorView(), R.id.content));
    }

    @Test
    public void theCompanyIsOnlyForVerifiedUsers() {
        MainActivity main = personalTab("buyer-token");
        click(main, R.id.wodeqiye);
        assertEquals("暂未认证企业,请先认证", dialogMessage());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        confirmDialog();
        assertEquals(RenZhengActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        AppTools.saveToken(main, "");
        click(main, R.id.wodeqiye);
        assertEquals("登录以后才能进一步操作", dialogMessage());
    }
}
