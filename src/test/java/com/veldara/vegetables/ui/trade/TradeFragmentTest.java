package com.veldara.vegetables.ui.trade;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ui.home.ConfirmOrderActivity;
import com.veldara.vegetables.ui.main.LoginActivity;
import com.veldara.vegetables.ui.main.MainActivity;
import com.veldara.vegetables.ui.product.ShopTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class TradeFragmentTest extends ShopTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The stepper of a line: child 0 is −, child 2 is +. */
    private static View stepper(View line, int child) {
        return ((ViewGroup) line.findViewById(R.id.trade_sv_1)).getChildAt(child);
    }

    @Test
    public void changesCountsTotalsTheChosenLinesChecksOutAndDeletes() {
        loginBuyer();
        MainActivity main = openTab(3);
        View tab = tabView(main, TradeFragment.class);
        RecyclerView list = tab.findViewById(R.id.home_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("樱桃番茄", text(row(list, 0), R.id.home_item_title));
        assertEquals("规格：1.5kg", text(row(list, 0), R.id.home_item_gongneng));
        assertEquals("￥：50", text(row(list, 0), R.id.danjia));
        assertEquals("￥：0", text(tab, R.id.zongjia));

        tap(stepper(row(list, 0), 2));
        assertEquals(3, cart().get(0).getCount());
        assertEquals("￥：75", text(row(list, 0), R.id.danjia));

        tap(row(list, 0).findViewById(R.id.xuanzhong));
        assertEquals("￥：75", text(tab, R.id.zongjia));
        tap(tab.findViewById(R.id.quanxuan));
        assertEquals("￥：110", text(tab, R.id.zongjia));
        List<Intent> sent = sentIntents();
        tap(tab.findViewById(R.id.jiesuan));
        Intent order = sent.get(0);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(Arrays.asList("1", "2"), order.getStringArrayListExtra("id"));
        assertEquals("110", order.getStringExtra("all"));

        tap(((ViewGroup) tab.findViewById(R.id.toolbar_title_view)).getChildAt(2));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.shanchu_rl).getVisibility());
        tap(row(list, 0).findViewById(R.id.xuanzhong));
        tap(tab.findViewById(R.id.shanchu));
        assertEquals(1, cart().size());
        assertEquals(1, cart().get(0).getId());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void minusStopsAtOneAndCheckoutNeedsAChosenLine() {
        loginBuyer();
        MainActivity main = openTab(3);
        View tab = tabView(main, TradeFragment.class);
        RecyclerView list = tab.findViewById(R.id.home_recycler_view);

        tap(stepper(row(list, 1), 0));
        assertEquals("就剩最后一件了不能再减少了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cart().get(1).getCount());

        tap(tab.findViewById(R.id.jiesuan));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withoutLoginTheCartAsksToLogIn() {
        MainActivity main = openTab(3);
        View tab = tabView(main, TradeFragment.class);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty_view_rl).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.home_recycler_view).getVisibility());

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("立即登录", shadowOf(prompt).getTitle().toString());
        tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
