/*
 * Starts MainActivity against the default server data and checks the first screen. The policy
 * dialog shows, the bottom bar has five tabs, and the home banner and notice are loaded.
 */
package com.veldara.vegetables.ui.main;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldara.vegetables.R;
import com.veldara.vegetables.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends ServerTestBase {

    @Test
    public void startShowsTabsPolicyDialogAndHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        // The policy dialog is recognized by its tv_privacy view.
        Dialog policy = ShadowDialog.getLatestDialog();
        assertNotNull(policy);
        assertTrue(policy.isShowing());
        assertNotNull(policy.findViewById(R.id.tv_privacy));

        // Child 2 of navigationBar holds one view per tab, and each tab's child 1 is its label.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.navigationBar)).getChildAt(2);
        assertEquals(5, tabs.getChildCount());
        assertEquals("个人中心", ((TextView) ((ViewGroup) tabs.getChildAt(4)).getChildAt(1)).getText().toString());

        BGABanner banner = activity.findViewById(R.id.home_item_banner);
        assertEquals(2, banner.getItemCount());
        assertEquals("蔬菜交易平台正式上线，欢迎合作社与企业入驻。",
                ((TextView) activity.findViewById(R.id.gonggaocontent)).getText().toString());
    }
}
