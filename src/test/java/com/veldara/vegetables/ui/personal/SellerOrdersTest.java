/*
 * Robolectric tests of the seller's order screens, run against the seeded server data. The tests
 * cover shipping a waiting order through FaHuoActivity with a courier and phone, the checks on
 * those two fields, the read-only view of a shipped order, paging in each tab and the error shown
 * for an expired login. Each test calls loginAs before it builds any screen, because the screens
 * load their orders with that token. controller.pause().resume() is the step that makes the order
 * tabs load page 1 again.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldara.vegetables.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static com.veldara.vegetables.ui.home.Screens.pullDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SellerOrdersTest extends OrdersTestBase {

    @Test
    public void shipAnOrderWithCourierAndPhone() {
        // The seller reaches order management from MyChanPinActivity. next(products) takes the
        // intent that the click started, so OrderManageActivity is built with whatever extras that
        // click put in it.
        loginAs("seller-token");
        MyChanPinActivity products = Robolectric.buildActivity(MyChanPinActivity.class).setup().get();
        products.findViewById(R.id.dingdanguanli).performClick();
        ActivityController<OrderManageActivity> controller =
                Robolectric.buildActivity(OrderManageActivity.class, next(products)).setup();
        OrderManageActivity manage = controller.get();
        // idle lets the tab loads finish before any list is read.
        idle();
        // The seller has three orders in the All tab, and only one of them still waits to ship.
        assertEquals(3, orders(list(manage, AllOrderManageFragment.class)).size());
        RecyclerView waiting = list(manage, DaiFaHuoOrderManageFragment.class);
        assertEquals(Arrays.asList("寿光水果黄瓜 规格：2.5kg 未发货"), orders(waiting));

        // The zaicigoumai button on the waiting row opens FaHuoActivity for that order, which is
        // why the buyer name and address below come from that order.
        row(waiting, 0).findViewById(R.id.zaicigoumai).performClick();
        FaHuoActivity ship = opened(manage, FaHuoActivity.class);
        assertEquals("王小禾", text(ship, R.id.name));
        assertEquals("北京市朝阳区望京街道1号", text(ship, R.id.dizhistring));
        type(ship, R.id.jingyingyewu, "赵师傅");
        type(ship, R.id.lianxidianhua, "13900000007");
        // Sending with both fields filled shows the success toast and closes the ship screen.
        ship.findViewById(R.id.regist_btn).performClick();
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ship.isFinishing());

        // back on the list: shipped for the seller
        controller.pause().resume();
        // After the reload the waiting tab is empty, and the YiShouHuo tab lists the three orders,
        // with the one just shipped last and now marked as shipped.
        assertEquals(Collections.emptyList(), orders(list(manage, DaiFaHuoOrderManageFragment.class)));
        assertEquals(Arrays.asList("寿光水果黄瓜 规格：5kg 已完成", "樱桃番茄 规格：1.5kg 已发货", "寿光水果黄瓜 规格：2.5kg 已发货"),
                orders(list(manage, YiShouHuoOrderManageFragment.class)));

        // and for the buyer, with the courier
        loginAs("buyer-token");
        // The buyer's side is checked with a new token on a fresh MyOrderActivity started with
        // position 3. The to-receive list is read from DaiShouHuoOrderFragment.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("position", 3)).setup().get();
        idle();
        RecyclerView toReceive = list(orders, DaiShouHuoOrderFragment.class);
        assertEquals(Arrays.asList("樱桃番茄 规格：1.5kg 已发货", "寿光水果黄瓜 规格：2.5kg 已发货"), orders(toReceive));
        // Row 1 is the order just shipped. Its detail must show the courier name and phone typed
        // on the ship screen.
        row(toReceive, 1).findViewById(R.id.home_item_ll).performClick();
        OrderDetailActivity detail = opened(orders, OrderDetailActivity.class);
        assertEquals("物流联系人：赵师傅", text(detail, R.id.name));
        assertEquals("13900000007", text(detail, R.id.phone));
    }

    @Test
    public void shippingNeedsCourierAndPhone() {
        // FaHuoActivity is opened here directly for order 1, with no list in front of it.
        loginAs("seller-token");
        FaHuoActivity ship = Robolectric.buildActivity(FaHuoActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        idle();
        View send = ship.findViewById(R.id.regist_btn);
        // With both fields empty, the courier message comes first. After the courier is typed, the
        // phone message comes next, so the fields are checked in that order.
        send.performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        type(ship, R.id.jingyingyewu, "赵师傅");
        send.performClick();
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        assertFalse(ship.isFinishing());
        // The order is still waiting: a freshly built OrderManageActivity shows it unchanged in
        // the to-ship tab.
        assertEquals(Arrays.asList("寿光水果黄瓜 规格：2.5kg 未发货"),
                orders(list(Robolectric.buildActivity(OrderManageActivity.class).setup().get(), DaiFaHuoOrderManageFragment.class)));
    }

    @Test
    public void aShippedOrderShowsItsCourierAndCannotShipAgain() {
        loginAs("seller-token");
        OrderManageActivity manage = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
        idle();
        // Row 1 of the shipped tab is an order that already has a courier stored on the server.
        RecyclerView shipped = list(manage, YiShouHuoOrderManageFragment.class);
        View row = row(shipped, 1);
        // A shipped row hides its zaicigoumai button, so the only way in is tapping the row
        // itself.
        assertEquals(View.GONE, row.findViewById(R.id.zaicigoumai).getVisibility());
        row.findViewById(R.id.home_item_ll).performClick();
        FaHuoActivity ship = opened(manage, FaHuoActivity.class);
        assertEquals("张师傅", text(ship, R.id.jingyingyewu));
        assertEquals("13900000009", text(ship, R.id.lianxidianhua));
        // The ship screen opened this way shows the stored courier and phone, and its send button
        // is gone.
        assertEquals(View.GONE, ship.findViewById(R.id.regist_btn).getVisibility());
    }

    @Test
    public void eachTabPagesOnceAfterAFailedLoadOrAReturn() {
        // This token's data holds enough orders for two pages. Pages hold 20 rows: the All tab
        // reaches 40 after page 2, and each of the other tabs reaches 21, one order past the first
        // page.
        loginAs("many-seller-token");
        ActivityController<OrderManageActivity> controller = Robolectric.buildActivity(OrderManageActivity.class).setup();
        idle();
        RecyclerView all = list(controller.get(), AllOrderManageFragment.class);
        pages(controller, all, 40);
        pages(controller, list(controller.get(), DaiFaHuoOrderManageFragment.class), 21);
        pages(controller, list(controller.get(), YiShouHuoOrderManageFragment.class), 21);

        // from the top down to page 2, the rows of shipped orders are bound again to orders still to ship
        scrollToEnd(all);
        // Scrolling to the end loads page 2 again, and row 30 lies on that page. It must show
        // order 21 as not shipped, with its button visible.
        View toShip = row(all, 30);
        assertEquals("第21单 未发货", text(toShip, R.id.home_item_title) + " " + text(toShip, R.id.state));
        assertEquals(View.VISIBLE, toShip.findViewById(R.id.zaicigoumai).getVisibility());
    }

    /**
     * Page 1 of 20; a load-more lost on the network and pulled again brings the next page; a return shows
     * page 1, and so does a refresh, whose spinner stops.
     */
    private static void pages(ActivityController<?> controller, RecyclerView list, int twoPages) {
        assertEquals(20, list.getAdapter().getItemCount());
        // The load-more runs while offline and fails, so the count stays at 20 and nothing is
        // appended.
        offline(() -> scrollToEnd(list));
        assertEquals(20, list.getAdapter().getItemCount());
        // Pulling up again retries the lost page, so the count becomes twoPages, for example 20 +
        // 20 = 40 for All or 20 + 1 = 21 for a tab.
        pullUp(list);
        assertEquals(twoPages, list.getAdapter().getItemCount());
        // A return reloads from page 1, which drops page 2 and leaves 20 rows.
        controller.pause().resume();
        assertEquals(20, list.getAdapter().getItemCount());
        pullDown(list);
        // A translationY of 0 is the test's sign that the pulled list has sprung back, meaning the
        // refresh finished.
        assertEquals(0, list.getTranslationY(), 0);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void anExpiredLoginShowsTheServersMessage() {
        loginAs("expired-token");
        // The expired token makes the server answer with an error. Its message is shown as a toast
        // and the All list stays empty.
        OrderManageActivity manage = Robolectric.buildActivity(OrderManageActivity.class).setup().get();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("运行时错误"));
        assertEquals(Collections.emptyList(), orders(list(manage, AllOrderManageFragment.class)));
    }
}
