/*
 * Checks MyFocusActivity, which lists the companies a buyer follows, and MyFansActivity, which
 * lists the users who follow the seller's company. A fan row opens MyFanshDetailActivity, which
 * must show that fan's name, company, signature and intro. The last test logs in as fans-token,
 * whose first page fills 20 rows. It then makes the second page fail and checks that the retry
 * brings the 21st.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ui.home.HeZuoSheDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class FollowsFansTest extends PersonalListsTestBase {

    @Test
    public void followsListTheFollowedCompaniesAndARowOpensTheCompany() {
        loginAs("buyer-token");
        MyFocusActivity activity = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        idle();

        RecyclerView list = activity.findViewById(R.id.home_recycler_view);
        // The buyer follows a single company, and its row opens HeZuoSheDetailActivity with the
        // company id 1 as a string extra.
        assertEquals(1, list.getAdapter().getItemCount());
        View company = row(list, 0);
        assertEquals("绿野果蔬专业合作社", text(company, R.id.home_item_title));
        tap(company.findViewById(R.id.home_item_ll));
        Intent detail = next(activity);
        assertEquals(HeZuoSheDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
    }

    @Test
    public void fansAreTheFollowersOfTheOwnCompanyAndARowShowsTheFan() {
        loginAs("seller-token");
        MyFansActivity activity = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        idle();

        RecyclerView list = activity.findViewById(R.id.home_recycler_view);
        // The seller's company has two fans, listed in this order.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("王小禾", text(row(list, 0), R.id.name));
        View fan = row(list, 1);
        assertEquals("赵一苇", text(fan, R.id.name));
        tap(fan.findViewById(R.id.home_item_ll));
        // The second fan is the one tapped, so the detail must show that row's data and not the
        // first row's.
        MyFanshDetailActivity detail = opened(activity, MyFanshDetailActivity.class);
        assertEquals("赵一苇", text(detail, R.id.name));
        assertEquals("青山茶叶合作社", text(detail, R.id.gongsiname));
        assertEquals("只买当季菜", text(detail, R.id.qianming_tx));
        assertEquals("做餐馆的", text(detail, R.id.jianjie_tx));
    }

    @Test
    public void aFailedPageOfFansIsAskedForAgain() {
        loginAs("fans-token");
        MyFansActivity activity = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        idle();

        RecyclerView list = activity.findViewById(R.id.home_recycler_view);
        assertEquals(20, list.getAdapter().getItemCount());
        offline(() -> scrollToEnd(list));
        scrollToEndAgain(list);
        // The failed page 2 is asked for again on the next scroll: 20 + 1 = 21.
        assertEquals(21, list.getAdapter().getItemCount());
    }
}
