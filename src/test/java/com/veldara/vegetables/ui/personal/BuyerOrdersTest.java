/*
 * Drives the buyer's order screens: MyOrderActivity with its tab fragments, OrderDetailActivity,
 * and the entries of PersonalFragment hosted on its own. The tests read each tab's rows through
 * list and orders from OrdersTestBase, change an order's state by clicking row buttons, and then
 * check the change in two places. One is on the server, through statusOnServer. The other is in
 * the lists after controller.pause().resume(), which these tests use to make the screen show fresh
 * data. The last test opens the screen offline and checks that pulling up and scrolling still load
 * pages afterwards, and that a detail whose order never arrived opens nothing.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ui.home.ChanPinDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static com.veldara.vegetables.ui.home.Screens.pullDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BuyerOrdersTest extends OrdersTestBase {

    @Test
    public void confirmReceiptDeleteAndDetail() {
        loginAs("buyer-token");
        FragmentActivity host = personal();
        host.findViewById(R.id.daishouhuo).performClick();
        // The daishouhuo entry starts MyOrderActivity by intent; that intent is passed on here so
        // the tab position it carries reaches the activity built below.
        Intent intent = next(host);
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class, intent).setup();
        MyOrderActivity activity = controller.get();
        idle();
        // Pager position 3 is the tab that the daishouhuo entry asks for, just as daifahuo gives 2
        // in eachTabListsTheOrdersOfItsState.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView waiting = list(activity, DaiShouHuoOrderFragment.class);
        // Buyer 2's shipped order 2 is the only row on this tab, so row 0 below is that order.
        assertEquals(Arrays.asList("樱桃番茄 规格：1.5kg 已发货"), orders(waiting));

        // confirm receipt: done on the server, gone from this tab, in 已完成 once the screen shows again
        Button confirm = row(waiting, 0).findViewById(R.id.zaicigoumai);
        assertEquals("确定收货", confirm.getText().toString());
        confirm.performClick();
        // statusOnServer reads order 2 back through the API as the buyer; 2 is the status the
        // confirm must leave there.
        assertEquals(2, statusOnServer(2));
        // The tab's list is looked up again rather than reusing waiting, and it must now give no
        // rows.
        assertEquals(Collections.emptyList(), orders(list(activity, DaiShouHuoOrderFragment.class)));
        // Only after pausing and resuming does the finished tab show the newly confirmed order
        // beside the older one.
        controller.pause().resume();
        RecyclerView done = list(activity, YiWanChengOrderFragment.class);
        assertEquals(Arrays.asList("寿光水果黄瓜 规格：5kg 已完成", "樱桃番茄 规格：1.5kg 已完成"), orders(done));

        // delete the other finished order: gone from the server too
        row(done, 0).findViewById(R.id.shanchu).performClick();
        // Row 0 of the finished tab is order 3, the 5kg one, and the toast reports the delete
        // before the list is read again.
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        done = list(activity, YiWanChengOrderFragment.class);
        assertEquals(Arrays.asList("樱桃番茄 规格：1.5kg 已完成"), orders(done));
        controller.pause().resume();
        // After a resume, the all-orders tab lists only the two orders left, so the delete reached
        // the server and not just the on-screen list.
        assertEquals(Arrays.asList("樱桃番茄 规格：1.5kg 已完成", "寿光水果黄瓜 规格：2.5kg 未发货"),
                orders(list(activity, AllOrderFragment.class)));
        done = list(activity, YiWanChengOrderFragment.class);

        // the detail of the one confirmed
        row(done, 0).findViewById(R.id.home_item_ll).performClick();
        // The detail is of order 2, now finished, and it carries a courier name and phone, unlike
        // the detail of the unshipped order in rowActionsFollowTheOrderState.
        OrderDetailActivity shown = opened(activity, OrderDetailActivity.class);
        assertEquals("已完成", text(shown, R.id.jiaoyizhong));
        assertEquals("物流联系人：张师傅", text(shown, R.id.name));
        assertEquals("13900000009", text(shown, R.id.phone));
        assertEquals("北京市朝阳区望京街道1号", text(shown, R.id.dizhit));
        assertEquals("X 2", text(shown, R.id.shuliang));
        assertEquals("￥：25.00", text(shown, R.id.home_item_dizhi));
        // A unit price of 25.00 times a quantity of 2 gives the total of 50.00.
        assertEquals("￥：50.00", text(shown, R.id.zongjia));
    }

    @Test
    public void eachTabListsTheOrdersOfItsState() {
        loginAs("buyer-token");
        FragmentActivity host = personal();
        host.findViewById(R.id.daifahuo).performClick();
        MyOrderActivity activity = opened(host, MyOrderActivity.class);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        // The TabLayout's tab at index 2 must be the selected one, matching the pager position
        // that the daifahuo entry asked for.
        TabLayout.Tab tab = ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(2);
        assertEquals("待发货", tab.getText().toString());
        assertTrue(tab.isSelected());
        // The all-orders tab holds all three of buyer 2's orders, here in the order 3, 2, 1; each
        // state tab below holds exactly one of them.
        assertEquals(Arrays.asList("寿光水果黄瓜 规格：5kg 已完成", "樱桃番茄 规格：1.5kg 已发货", "寿光水果黄瓜 规格：2.5kg 未发货"),
                orders(list(activity, AllOrderFragment.class)));
        assertEquals(Arrays.asList("寿光水果黄瓜 规格：2.5kg 未发货"), orders(list(activity, DaiFaHuoOrderFragment.class)));
        assertEquals(Arrays.asList("樱桃番茄 规格：1.5kg 已发货"), orders(list(activity, DaiShouHuoOrderFragment.class)));
        assertEquals(Arrays.asList("寿光水果黄瓜 规格：5kg 已完成"), orders(list(activity, YiWanChengOrderFragment.class)));
    }

    @Test
    public void rowActionsFollowTheOrderState() {
        loginAs("buyer-token");
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        idle();
        // Built without an intent, the screen starts on pager position 0, the all-orders tab.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView all = list(activity, AllOrderFragment.class);

        // not shipped: a reminder, no delete
        View notShipped = row(all, 2);
        assertEquals(View.GONE, notShipped.findViewById(R.id.shanchu).getVisibility());
        assertEquals("催发货", text(notShipped, R.id.zaicigoumai));
        notShipped.findViewById(R.id.zaicigoumai).performClick();
        // The reminder answers with a dialog, not a toast.
        assertEquals("提醒成功", dialogTitle());

        // done: buy again opens the product
        View done = row(all, 0);
        assertEquals(View.VISIBLE, done.findViewById(R.id.shanchu).getVisibility());
        done.findViewById(R.id.zaicigoumai).performClick();
        // Buy again starts ChanPinDetailActivity with the product id as an int extra.
        Intent product = next(activity);
        assertEquals(ChanPinDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(1, product.getIntExtra("id", 0));

        // the detail of the one not shipped: no courier yet
        notShipped.findViewById(R.id.home_item_ll).performClick();
        OrderDetailActivity detail = opened(activity, OrderDetailActivity.class);
        assertEquals("未发货", text(detail, R.id.jiaoyizhong));
        // For an order not yet shipped, the courier and phone fields show placeholder text instead
        // of courier data.
        assertEquals("物流联系人：暂未发货", text(detail, R.id.name));
        assertEquals("暂未发货", text(detail, R.id.phone));
        assertEquals("￥：19.90", text(detail, R.id.home_item_dizhi));
    }

    @Test
    public void tabsPageOnceAfterALostNetworkAndTheDetailWaitsForItsOrder() {
        // This token is buyer 3, who has 21 orders not shipped and 21 shipped, so each of those
        // two tabs needs two pages of 20.
        loginAs("many-buyer-token");
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class);
        // setup and the first idle both run inside offline, so no tab receives its first page.
        offline(() -> {
            controller.setup();
            idle();
        });
        // no first page came: pulling up brings it, and a refresh stops its spinner
        RecyclerView toReceive = list(controller.get(), DaiShouHuoOrderFragment.class);
        // An empty list offers no scroll to trigger a load, so pullUp's drag at the end is what
        // asks for page 1 here.
        pullUp(toReceive);
        assertEquals(20, toReceive.getAdapter().getItemCount());
        // The first row's title must be 第51单, showing that page 1 of the shipped tab arrived.
        assertEquals("第51单", text(row(toReceive, 0), R.id.home_item_title));
        pullDown(toReceive);
        // A pull-down refresh must leave the list with no translation, which shows its spinner was
        // ended rather than left half-pulled.
        assertEquals(0, toReceive.getTranslationY(), 0);

        // a load-more lost on the network and pulled again brings the next page
        controller.pause().resume();
        RecyclerView toShip = list(controller.get(), DaiFaHuoOrderFragment.class);
        // The load-more at the end of the not-shipped tab fails here, so the count stays at 20.
        offline(() -> scrollToEnd(toShip));
        assertEquals(20, toShip.getAdapter().getItemCount());
        pullUp(toShip);
        // Where a further scroll asks for nothing, pulling up retries page 2 and brings the 21st
        // order.
        assertEquals(21, toShip.getAdapter().getItemCount());
        // Row 20 is the only order on page 2.
        assertEquals("第10单", text(row(toShip, 20), R.id.home_item_title));

        // the product row of a detail whose order did not come opens nothing
        ActivityController<OrderDetailActivity> detail =
                Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", "10"));
        offline(() -> {
            detail.setup();
            idle();
        });
        tap(detail.get(), R.id.san);
        // With no order loaded, tapping the san row must start nothing, so next gives null.
        assertNull(next(detail.get()));
    }

    /** The personal tab on its own, as the user sees it. */
    private static FragmentActivity personal() {
        // A bare FragmentActivity hosts PersonalFragment in android.R.id.content; commitNow
        // attaches it at once, so its views exist before idle lets its data load.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalFragment()).commitNow();
        idle();
        return host;
    }
}
