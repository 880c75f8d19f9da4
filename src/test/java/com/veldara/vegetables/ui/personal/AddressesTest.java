/*
 * Runs address handling on PersonalListsTestBase's data, logged in as the buyer.
 * ConfirmOrderActivity starts ShouHuoDiZhiActivity for a result. The list adds and edits addresses
 * through NewShouHuoDiZhiActivity and reloads when paused and resumed. Picking a row returns
 * result code 17, which is handed back to the order. A second test checks that the form refuses a
 * missing address and an address of another user.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ui.home.ConfirmOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressesTest extends PersonalListsTestBase {

    @Test
    public void addEditAndPickAnAddressForTheOrder() {
        loginAs("buyer-token");
        // The order takes its cart line ids as a string list "id" and its total as "all".
        Intent checkout = new Intent().putStringArrayListExtra("id", new ArrayList<>(Collections.singletonList("1")))
                .putExtra("all", "50.00");
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, checkout).setup().get();
        idle();
        tap(order.findViewById(R.id.er));
        // The same request intent builds the list screen and later takes the list's result.
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();

        // The controller is kept so that pause and resume can make the list reload after each form
        // closes.
        ActivityController<ShouHuoDiZhiActivity> listController = Robolectric.buildActivity(ShouHuoDiZhiActivity.class, pick.intent).setup();
        ShouHuoDiZhiActivity addresses = listController.get();
        idle();
        RecyclerView list = addresses.findViewById(R.id.home_recycler_view);
        // The buyer has one address in the fixture.
        assertEquals(1, list.getAdapter().getItemCount());

        tap(addresses.findViewById(R.id.feedback_btn));
        // A new address, so there is no name to check on the empty form.
        save(next(addresses), "赵一苇", "13800000003", "天津市和平区1号", null);
        listController.pause().resume();
        idle();
        assertEquals(2, list.getAdapter().getItemCount());

        // gengduo on the added row opens the edit form, which must show the saved name; only the
        // address changes.
        tap(row(list, 1).findViewById(R.id.gengduo));
        save(next(addresses), null, null, "天津市南开区2号", "赵一苇");
        listController.pause().resume();
        idle();
        View added = row(list, 1);
        assertEquals("天津市南开区2号", text(added, R.id.dizhi));

        tap(added.findViewById(R.id.home_item_ll));
        assertTrue(addresses.isFinishing());
        // Picking a row finishes the list with result code 17, and feeding that result back fills
        // the order's name, phone and address.
        assertEquals(17, shadowOf(addresses).getResultCode());
        shadowOf(order).receiveResult(pick.intent, 17, shadowOf(addresses).getResultIntent());
        assertEquals("赵一苇", text(order, R.id.name));
        assertEquals("13800000003", text(order, R.id.phone));
        assertEquals("天津市南开区2号", text(order, R.id.dizhistring));
    }

    @Test
    public void saveRefusesAMissingFieldAndAnotherUsersAddress() {
        loginAs("buyer-token");
        NewShouHuoDiZhiActivity form = Robolectric.buildActivity(NewShouHuoDiZhiActivity.class).setup().get();
        // An empty address is refused, and the form stays open.
        type(form, "赵一苇", "13800000003", "");
        tap(form.findViewById(R.id.dizhi_save_btn));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // Address 2 belongs to another user: the form loads no name, and saving is refused.
        Intent edit = new Intent().putExtra("id", "2");
        form = Robolectric.buildActivity(NewShouHuoDiZhiActivity.class, edit).setup().get();
        idle();
        assertEquals("", text(form, R.id.dizhi_name));
        type(form, "赵一苇", "13800000003", "天津市和平区1号");
        tap(form.findViewById(R.id.dizhi_save_btn));
        assertEquals("不是你的地址", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** Opens the form of the intent, checks the name it shows, types what is given (null: keep) and saves. */
    private static void save(Intent intent, String name, String phone, String address, String shownName) {
        NewShouHuoDiZhiActivity form = Robolectric.buildActivity(NewShouHuoDiZhiActivity.class, intent).setup().get();
        idle();
        // A null name skips the check, as for a new address.
        if (shownName != null) {
            assertEquals(shownName, text(form, R.id.dizhi_name));
        }
        type(form, name, phone, address);
        tap(form.findViewById(R.id.dizhi_save_btn));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /**
     * Fields given as null keep the text the form loaded.
     */
    private static void type(NewShouHuoDiZhiActivity form, String name, String phone, String address) {
        if (name != null) type(form, R.id.dizhi_name, name);
        if (phone != null) type(form, R.id.dizhi_phone, phone);
        if (address != null) type(form, R.id.dizhi_address, address);
    }
}
