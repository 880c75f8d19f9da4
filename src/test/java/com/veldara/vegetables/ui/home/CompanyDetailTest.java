/*
 * Exercises the cooperative detail screen and its product list against the server base class,
 * loaded with the home data set. Where possible, screens are reached the way the app reaches them:
 * by tapping a row and building the activity from the intent that tap started. Changes such as
 * collecting or following are checked by opening a fresh screen, so they must have been kept by
 * the server. Guest taps, the phone permission path, taps before the company loads and paging
 * through a long category each get their own test.
 */
package com.veldara.vegetables.ui.home;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompanyDetailTest extends ServerTestBase {

    @Override
    protected String dataFile() {
        // The names, phone number and counts asserted below come from this data set.
        return "src/test/resources/home-data.json";
    }

    /** Opens the first cooperative from the company search, as the home tab's search does. */
    private Intent firstCooperative() {
        // With type 2 the search lists cooperatives; clicking the first row yields the intent that
        // opens its detail.
        HomeSouSuoActivity search = Robolectric.buildActivity(HomeSouSuoActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        row((RecyclerView) search.findViewById(R.id.home_recycler_view), 0).findViewById(R.id.home_item_ll).performClick();
        return next(search);
    }

    private HeZuoSheDetailActivity open(Intent intent) {
        // Each call builds a new activity from the same intent, which is how the tests see what
        // the server kept.
        HeZuoSheDetailActivity detail = Robolectric.buildActivity(HeZuoSheDetailActivity.class, intent).setup().get();
        show(detail);
        return detail;
    }

    private static int icon(HeZuoSheDetailActivity detail) {
        return icon(detail, R.id.aixintupian);
    }

    private static String follow(HeZuoSheDetailActivity detail) {
        return text(detail, R.id.guanzhu);
    }

    @Test
    public void detailShowsCompanyAndCollectsFollowsSharesCallsAndLeadsOn() {
        loginAs("buyer-token");
        Intent intent = firstCooperative();
        HeZuoSheDetailActivity detail = open(intent);
        assertEquals("绿野果蔬专业合作社", text(detail, R.id.gongsimingzi));
        assertEquals("0536-5200001", text(detail, R.id.dianhua));
        // The count is 129 here and the reopened screen shows 130, so it rises by one between the
        // first opening and the second.
        assertEquals("129", text(detail, R.id.guankanrenshu));
        assertEquals(R.mipmap.shoucangno, icon(detail));
        assertEquals("+关注", follow(detail));

        // xihuang switches the collect icon and guanzhu switches the follow label. A second click
        // on a later screen switches both back.
        detail.findViewById(R.id.xihuang).performClick();
        detail.findViewById(R.id.guanzhu).performClick();
        assertEquals(R.mipmap.shoucangs, icon(detail));
        assertEquals("已关注", follow(detail));
        HeZuoSheDetailActivity again = open(intent);
        assertEquals(R.mipmap.shoucangs, icon(again));
        assertEquals("已关注", follow(again));
        assertEquals("130", text(again, R.id.guankanrenshu));
        again.findViewById(R.id.xihuang).performClick();
        again.findViewById(R.id.guanzhu).performClick();
        HeZuoSheDetailActivity third = open(intent);
        assertEquals(R.mipmap.shoucangno, icon(third));
        assertEquals("+关注", follow(third));

        // The share text sits in the inner intent under EXTRA_INTENT; it links to the detail page
        // with id 1 and type 0.
        tap(detail.findViewById(R.id.fenxiang));
        Intent share = next(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("detail.html?id=1&type=0"));

        // The permission is granted first, so after the confirm dialog the dialer starts at once
        // instead of a permission request.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(detail.findViewById(R.id.dadianhua));
        confirm();
        Intent call = next(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0536-5200001", call.getDataString());

        detail.findViewById(R.id.tianyancha).performClick();
        TianYanChaActivity registry = Robolectric.buildActivity(TianYanChaActivity.class, next(detail)).setup().get();
        assertEquals("绿野果蔬专业合作社", text(registry, R.id.gongsiming));
        assertEquals("李青山", text(registry, R.id.name));
        assertEquals("93370783MA3C000001", text(registry, R.id.xinyongma));

        // The product list opened from the detail starts with 2 goods, and class row 1 narrows it
        // to 1. That product's collect icon then turns on, and its row opens the product with int
        // id 3.
        HeZuoSheChanPinActivity products = open(detail, R.id.hezuoshechanpin, HeZuoSheChanPinActivity.class);
        show(products);
        RecyclerView classes = products.findViewById(R.id.class_recycler_view);
        RecyclerView goods = products.findViewById(R.id.home_recycler_view);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("寿光水果黄瓜", text(row(goods, 0), R.id.home_item_title));
        row(classes, 1).performClick();
        show(products);
        assertEquals(1, goods.getAdapter().getItemCount());
        assertEquals("寿光甜瓜", text(row(goods, 0), R.id.home_item_title));
        row(goods, 0).findViewById(R.id.shoucang).performClick();
        show(products);
        assertEquals(R.mipmap.shoucangs, icon(row(goods, 0), R.id.shoucang));
        row(goods, 0).findViewById(R.id.home_item_ll).performClick();
        Intent good = next(products);
        assertEquals(ChanPinDetailActivity.class.getName(), good.getComponent().getClassName());
        assertEquals(3, good.getIntExtra("id", 0));
    }

    @Test
    public void guestCollectAndFollowChangeNothing() {
        // There is no loginAs here, so the screen runs as a guest.
        Intent intent = new Intent().putExtra("id", "1");
        HeZuoSheDetailActivity detail = open(intent);
        tap(detail.findViewById(R.id.xihuang));
        tap(detail.findViewById(R.id.guanzhu));
        assertEquals(R.mipmap.shoucangno, icon(detail));
        assertEquals("+关注", follow(detail));
        HeZuoSheDetailActivity again = open(intent);
        assertEquals(R.mipmap.shoucangno, icon(again));
        assertEquals("+关注", follow(again));
    }

    @Test
    public void callAsksForThePhonePermissionAndDialsOnceGranted() {
        HeZuoSheDetailActivity detail = open(new Intent().putExtra("id", "1"));
        tap(detail.findViewById(R.id.dadianhua));
        confirm();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // The only started intent so far is the permission prompt, so nextCall finds no
        // ACTION_CALL.
        assertNull(nextCall(detail));

        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Request code 1 and a granted result are passed straight to the callback. The call then
        // goes out to the cooperative's number.
        detail.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:0536-5200001", nextCall(detail).getDataString());
    }

    @Test
    public void rowsDoNothingUntilTheCompanyHasLoaded() {
        // A one-slot array is used because a lambda can assign to an array element but not to a
        // local variable that isn't effectively final.
        HeZuoSheDetailActivity[] detail = new HeZuoSheDetailActivity[1];
        // The screen is opened offline, so the company never loads and the rows have nothing to
        // act on.
        offline(() -> detail[0] = open(new Intent().putExtra("id", "1")));
        for (int row : new int[]{R.id.tianyancha, R.id.hezuoshechanpin, R.id.fenxiang, R.id.dadianhua}) {
            tap(detail[0].findViewById(row));
        }
        assertNull(next(detail[0]));
    }

    /** Cooperative 3: a product at 0.80 without pictures in its first category, 21 in its second. */
    @Test
    public void productsPageByCategoryAndOneBelowAUnitIsBought() {
        loginAs("buyer-token");
        HeZuoSheChanPinActivity products = Robolectric.buildActivity(HeZuoSheChanPinActivity.class,
                new Intent().putExtra("id", "3").putExtra("dizhi", "")).setup().get();
        show(products);
        RecyclerView goods = products.findViewById(R.id.home_recycler_view);
        row(goods, 0).findViewById(R.id.home_item_ll).performClick();
        ChanPinDetailActivity detail = opened(products, ChanPinDetailActivity.class);
        tap(detail.findViewById(R.id.tianjia));
        View pop = popup();
        // Child 2 of the size choices doubles the price, so 0.80 becomes ￥1.60, and the cart line
        // added next has count 2.
        tap(((ViewGroup) pop.findViewById(R.id.trade_sv_1)).getChildAt(2));
        assertEquals("￥1.60", text(pop, R.id.jiagess));
        tap(pop.findViewById(R.id.feedback_btn));
        assertEquals(2, api().getShop(new HashMap<>()).blockingFirst().get(0).getCount());
        tap(detail.findViewById(R.id.goumai));
        tap(popup().findViewById(R.id.feedback_btn));
        // Buying straight away passes 0.80, a single unit's price, as the all extra.
        assertEquals("0.80", next(detail).getStringExtra("all"));

        row((RecyclerView) products.findViewById(R.id.class_recycler_view), 1).performClick();
        show(products);
        assertEquals(20, goods.getAdapter().getItemCount());
        // The first scroll to the end happens offline and loads nothing. The second, online,
        // brings in the 21st row at index 20.
        offline(() -> scrollToEnd(goods));
        scrollToEndAgain(goods);
        assertEquals("西瓜21号", text(row(goods, 20), R.id.home_item_title));
        // After collecting, the list holds 20 rows again, so the collect reloads from the first
        // page.
        row(goods, 0).findViewById(R.id.shoucang).performClick();
        show(products);
        assertEquals(20, goods.getAdapter().getItemCount());
        assertEquals(R.mipmap.shoucangs, icon(row(goods, 0), R.id.shoucang));
    }

    private static View popup() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The next dialer start among the screens the detail started (the permission prompt is one too). */
    private static Intent nextCall(HeZuoSheDetailActivity detail) {
        // Takes started intents one by one and returns null once none is left.
        for (Intent i; (i = next(detail)) != null; ) {
            if (Intent.ACTION_CALL.equals(i.getAction())) return i;
        }
        return null;
    }
}
