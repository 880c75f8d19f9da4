/*
 * Runs the product detail screen in Robolectric on ShopTestBase's shop data. It checks the loaded
 * fields, collecting, and the spec popup that both add-to-cart and buy-now open. The popup changes
 * the shop's cart, which is read back through cart(), and started intents are read back through
 * next. popup takes the application's latest PopupWindow and fails unless it is showing. Other
 * tests cover what happens before the product loads, without login, and for sharing and calling.
 */
package com.veldara.vegetables.ui.home;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.veldara.vegetables.App;
import com.veldara.vegetables.R;
import com.veldara.vegetables.modelbean.GouWuChe;
import com.veldara.vegetables.ui.main.LoginActivity;
import com.veldara.vegetables.ui.product.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailTest extends ShopTestBase {

    /**
     * The product id is sent as an int extra named "id".
     */
    private static ChanPinDetailActivity open(int id) {
        Intent intent = new Intent(App.getContext(), ChanPinDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(ChanPinDetailActivity.class, intent).setup().get();
    }

    /** The spec popup that is showing. */
    private static View popup() {
        // Asserting isShowing keeps the test from reading a popup that has already been dismissed.
        PopupWindow window = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    private static void tapLabel(View popup, int i) {
        // Child i of feedback_labels is spec i; for product 1, spec 0 is 2.5kg at 19.90 and spec 1
        // is 5kg at 35.00.
        tap(((ViewGroup) popup.findViewById(R.id.feedback_labels)).getChildAt(i));
    }

    private static void tapPlus(View popup) {
        // Each tap adds one piece, as the totals show: one 5kg at ￥35.00 becomes two at ￥70.00.
        tap(stepper(popup, 2));
    }

    /**
     * Assumes the cart is not empty; an empty list makes get(-1) throw.
     */
    private static GouWuChe lastLine() {
        List<GouWuChe> lines = cart();
        return lines.get(lines.size() - 1);
    }

    @Test
    public void showsProductCollectsAddsToCartAndBuysNow() {
        loginBuyer();
        ChanPinDetailActivity a = open(1);
        assertEquals("寿光水果黄瓜", text(a, R.id.title));
        assertEquals("￥19.90", text(a, R.id.jiage));
        assertEquals("销量：  35", text(a, R.id.xiaoliang));
        assertEquals("库存： 180", text(a, R.id.kucun));
        assertEquals("大棚种植，清脆多汁。", text(a, R.id.chanpinwenzi));
        assertEquals(2, ((BGABanner) a.findViewById(R.id.home_item_banner)).getItemCount());

        // Collecting adds the product to the buyer's collection, which the server then lists with
        // one entry.
        tap(a.findViewById(R.id.shoucang));
        assertEquals(1, api().collectChanPin(new HashMap<>()).blockingFirst().size());
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.chanpintupian)).getChildCount());

        tap(a.findViewById(R.id.tianjia));
        View pop = popup();
        assertEquals("寿光水果黄瓜", text(pop, R.id.name));
        // Picking spec 1 shows its unit price for one piece; one plus doubles it to 2×35.00=70.00.
        tapLabel(pop, 1);
        assertEquals("￥35.00", text(pop, R.id.jiagess));
        tapPlus(pop);
        assertEquals("￥70.00", text(pop, R.id.jiagess));
        tap(pop.findViewById(R.id.feedback_btn));
        assertEquals("成功加入购物车", ShadowToast.getTextOfLatestToast());
        GouWuChe added = lastLine();
        assertEquals("5kg", added.getSize());
        assertEquals(2, added.getCount());
        // The cart line keeps the unit price 35.00, not the popup's total.
        assertEquals("35.00", added.getMoney());

        // Buy now opens a popup that starts again on spec 0 with one piece, so the line is
        // 2.5kg×1.
        tap(a.findViewById(R.id.goumai));
        tap(popup().findViewById(R.id.feedback_btn));
        GouWuChe bought = lastLine();
        assertEquals("2.5kg", bought.getSize());
        assertEquals(1, bought.getCount());
        Intent order = next(a);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order receives the new line's id as a one-string list, and its total 1×19.90 as
        // "all".
        assertEquals(Collections.singletonList(bought.getId() + ""), order.getStringArrayListExtra("id"));
        assertEquals("19.90", order.getStringExtra("all"));
    }

    @Test
    public void eachPopupStartsOnTheFirstSpecWithOnePiece() {
        loginBuyer();
        ChanPinDetailActivity a = open(1);
        tap(a.findViewById(R.id.tianjia));
        View pop = popup();
        tapPlus(pop);
        tapPlus(pop);
        assertEquals("￥59.70", text(pop, R.id.jiagess));
        tapLabel(pop, 1);
        assertEquals("￥105.00", text(pop, R.id.jiagess));
        tap(pop.findViewById(R.id.feedback_btn));
        assertEquals(3, lastLine().getCount());
        assertEquals("5kg", lastLine().getSize());

        // The buy-now popup starts again at spec 0 with one piece, not at the add-to-cart popup's
        // state, so the total is 35.00.
        tap(a.findViewById(R.id.goumai));
        pop = popup();
        assertEquals("￥19.90", text(pop, R.id.jiagess));
        tapLabel(pop, 1);
        assertEquals("￥35.00", text(pop, R.id.jiagess));
        tap(pop.findViewById(R.id.feedback_btn));
        assertEquals(1, lastLine().getCount());
        assertEquals("5kg", lastLine().getSize());
        assertEquals("35.00", next(a).getStringExtra("all"));
    }

    @Test
    public void barTapsDoNothingUntilTheProductHasLoaded() {
        // A one-element array lets the lambda hand out the activity it builds.
        ChanPinDetailActivity[] a = new ChanPinDetailActivity[1];
        // Opened offline, the product never loads, so taps on buy, add and the cooperative bar
        // start nothing.
        offline(() -> a[0] = open(1));
        for (int id : new int[]{R.id.goumai, R.id.tianjia, R.id.hezuoshedibu}) {
            tap(a[0].findViewById(id));
        }
        assertNull(next(a[0]));
    }

    @Test
    public void withoutLoginAddingToCartAsksToLogIn() {
        // No login before opening, so confirming the popup asks to log in instead of adding.
        ChanPinDetailActivity a = open(2);
        tap(a.findViewById(R.id.tianjia));
        tap(popup().findViewById(R.id.feedback_btn));

        assertEquals("立即登录", dialogTitle());
        // Confirming starts LoginActivity and finishes the detail screen.
        confirm();
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void sharesTheLinkAndCallsTheCooperative() {
        ChanPinDetailActivity a = open(1);
        tap(a.findViewById(R.id.fenxiang));
        Intent share = next(a);
        // The share goes through a chooser whose wrapped intent carries the text: the product name
        // on its own line, then a link ending in this product's id and type 1.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("寿光水果黄瓜\n") && text.endsWith("detail.html?id=1&type=1"));

        // With CALL_PHONE granted, confirming the dialog starts ACTION_CALL on the cooperative's
        // phone number at once.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(a.findViewById(R.id.dianhuadibu));
        confirm();
        Intent call = next(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0536-5200001", call.getDataString());
    }
}
