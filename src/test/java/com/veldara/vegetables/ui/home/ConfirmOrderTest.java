/*
 * Checks the order confirmation screen against the shop server base class, with a signed-in buyer
 * whose cart holds two lines. open passes the chosen cart line ids and the total as intent extras.
 * orders and cart read the server afterwards, so each test can tell what placing an order changed.
 */
package com.veldara.vegetables.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldara.vegetables.App;
import com.veldara.vegetables.R;
import com.veldara.vegetables.modelbean.DingDan;
import com.veldara.vegetables.ui.personal.MyOrderActivity;
import com.veldara.vegetables.ui.personal.ShouHuoDiZhiActivity;
import com.veldara.vegetables.ui.product.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConfirmOrderTest extends ShopTestBase {

    /**
     * The ids become a string list under id, and all is the total that the footer shows as given:
     * 85 becomes 合计:￥85.
     */
    private static ConfirmOrderActivity open(String all, String... ids) {
        Intent intent = new Intent(App.getContext(), ConfirmOrderActivity.class)
                .putStringArrayListExtra("id", new ArrayList<>(Arrays.asList(ids))).putExtra("all", all);
        return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
    }

    private static List<DingDan> orders() {
        return api().getOrder(new HashMap<>()).blockingFirst();
    }

    @Test
    public void showsTheLinesTakesTheChosenAddressAndPlacesTheOrder() {
        loginBuyer();
        ConfirmOrderActivity a = open("85", "1", "2");
        RecyclerView lines = a.findViewById(R.id.home_recycler_view);
        assertEquals(2, lines.getAdapter().getItemCount());
        View tomato = row(lines, 0);
        assertEquals("樱桃番茄", text(tomato, R.id.home_item_title));
        assertEquals("X 2", text(tomato, R.id.shuliang));
        assertEquals("￥：50.00", text(tomato, R.id.zongjia));
        assertEquals("共2件  合计:￥85", text(a, R.id.dibuzongjia));

        tap(a.findViewById(R.id.er));
        // The address list is started for a result, so the test builds it from that intent and
        // passes its result back by hand.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ShouHuoDiZhiActivity.class.getName(), pick.intent.getComponent().getClassName());
        ShouHuoDiZhiActivity addresses = Robolectric.buildActivity(ShouHuoDiZhiActivity.class, pick.intent).setup().get();
        tap(row(addresses.findViewById(R.id.home_recycler_view), 0).findViewById(R.id.home_item_ll));
        assertTrue(addresses.isFinishing());
        // Picking a row finishes the list with result code 17. Once that result is fed back, the
        // confirm screen shows the chosen name and address.
        assertEquals(17, shadowOf(addresses).getResultCode());
        shadowOf(a).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("王小禾", text(a, R.id.name));
        assertEquals("北京市朝阳区望京街道1号", text(a, R.id.dizhistring));

        tap(a.findViewById(R.id.feedback_btn));
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MyOrderActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Placing the order makes one order per line, in line order, each carrying the chosen
        // address, and empties the cart.
        List<DingDan> made = orders();
        assertEquals(2, made.size());
        assertEquals("寿光水果黄瓜", made.get(0).getGood_name());
        assertEquals("35.00", made.get(0).getMoney());
        assertEquals("50.00", made.get(1).getMoney());
        assertEquals("北京市朝阳区望京街道1号", made.get(1).getAddress());
        assertEquals(0, cart().size());
    }

    @Test
    public void lineTotalsKeepTheCents() {
        loginBuyer();
        HashMap<String, Object> line = new HashMap<>();
        line.put("pid", 1);
        line.put("size", "2.5kg");
        line.put("count", 3);
        // A new cart line of 3 units is confirmed on its own. Its total keeps the cents, 59.70,
        // where a whole-number total would lose them.
        ConfirmOrderActivity a = open("59.70", api().addShop(line).blockingFirst().getId() + "");
        assertEquals("￥：59.70", text(row(a.findViewById(R.id.home_recycler_view), 0), R.id.zongjia));
    }

    @Test
    public void placingAnOrderNeedsAnAddress() {
        loginBuyer();
        ConfirmOrderActivity a = open("50", "1");
        // With no address chosen, only the toast appears: no order is made and both cart lines
        // stay.
        tap(a.findViewById(R.id.feedback_btn));
        assertEquals("请选择您的收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orders().size());
        assertEquals(2, cart().size());
    }
}
