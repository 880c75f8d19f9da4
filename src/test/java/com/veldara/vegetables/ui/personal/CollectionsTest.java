/*
 * Checks MyCollectActivity's three tabs, each holding one item collected by the logged-in buyer: a
 * company, a product and a subject. Tapping a row's home_item_ll must start the matching detail
 * screen with the item's id. onlyRow switches tabs by tapping the TabLayout's own tab views, then
 * reads that page's list through the pager adapter. A second test opens the screen logged out and
 * expects the error toast from the lists' requests.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ui.home.ChanPinDetailActivity;
import com.veldara.vegetables.ui.home.HeZuoSheDetailActivity;
import com.veldara.vegetables.ui.subject.SubjectDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CollectionsTest extends PersonalListsTestBase {

    @Test
    public void eachTabListsTheCollectedAndARowOpensItsDetail() {
        loginAs("buyer-token");
        MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        idle();

        View company = onlyRow(activity, 0);
        assertEquals("青山茶叶合作社", text(company, R.id.home_item_title));
        tap(company.findViewById(R.id.home_item_ll));
        Intent detail = next(activity);
        assertEquals(HeZuoSheDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The company and subject detail screens take the id as a string extra, while
        // ChanPinDetailActivity on the product tab takes it as an int.
        assertEquals("2", detail.getStringExtra("id"));

        View product = onlyRow(activity, 1);
        assertEquals("寿光水果黄瓜", text(product, R.id.home_item_title));
        tap(product.findViewById(R.id.home_item_ll));
        detail = next(activity);
        assertEquals(ChanPinDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));

        View subject = onlyRow(activity, 2);
        // The subject row keeps its title in R.id.title rather than home_item_title, unlike the
        // other two tabs.
        assertEquals("如何挑选好苹果", text(subject, R.id.title));
        tap(subject.findViewById(R.id.home_item_ll));
        detail = next(activity);
        assertEquals(SubjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
    }

    @Test
    public void withoutLoginTheListsAnswerTheLoginError() {
        // There is no loginAs here, so the lists are requested without a token.
        Robolectric.buildActivity(MyCollectActivity.class).setup();
        idle();

        assertTrue(ShadowToast.getTextOfLatestToast().contains("运行时错误"));
    }

    /** Taps tab i and gives the one row of its list. */
    private static View onlyRow(MyCollectActivity activity, int tab) {
        // The TabLayout's first child holds one view per tab, and tapping the child at the tab's
        // index switches tabs the way a user would.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tablayout)).getChildAt(0);
        tap(tabs.getChildAt(tab));
        idle();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(tab, pager.getCurrentItem());
        // The page fragment is taken from the adapter by index, and its getView must not be null,
        // so the tab has to be shown and idled first.
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab);
        RecyclerView list = page.getView().findViewById(R.id.home_recycler_view);
        // Exactly one row is required before row 0 is returned, so a wrong or doubled list fails
        // here.
        assertEquals(1, list.getAdapter().getItemCount());
        return row(list, 0);
    }
}
