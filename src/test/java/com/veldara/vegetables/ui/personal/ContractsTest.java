/*
 * Tests the seller's contract templates screen, WoDeHeTongActivity, reached through the wodehetong
 * entry of the personal tab. Downloading a template must write the server's file, byte for byte,
 * into the downlaod folder under the root path and show a completion toast. A template whose file
 * is missing saves nothing and shows no toast. A denied storage permission leads to a permission
 * request and saves nothing. Before each test the computation scheduler is replaced by the
 * trampoline so the write completes within the click and idle, and paging checks that a failed
 * second page is asked for again.
 */
package com.veldara.vegetables.ui.personal;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldara.vegetables.R;
import com.veni.tools.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ContractsTest extends SellerTestBase {

    @Before
    public void writeFilesSynchronously() {
        // the screen writes the file on the computation scheduler
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
    }

    @Test
    public void templateIsDownloadedToTheDownloadFolder() throws Exception {
        WoDeHeTongActivity contracts = openContracts();
        View first = row(contracts, 0);
        assertEquals("蔬菜购销合同", text(first, R.id.name));
        assertEquals("水果购销合同", text(row(contracts, 1), R.id.name));

        first.findViewById(R.id.xiazai).performClick();
        idle();

        assertEquals("下载完成: 请到 文件管理/我的手机/download 路径下查看", ShadowToast.getTextOfLatestToast());
        // The saved bytes must equal the test resource exactly.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/test/resources/seller-contract.txt")),
                Files.readAllBytes(saved("seller-contract.txt").toPath()));
    }

    @Test
    public void downloadNeedsStoragePermissionAndTheFile() {
        WoDeHeTongActivity contracts = openContracts();
        row(contracts, 1).findViewById(R.id.xiazai).performClick();
        idle();
        // For row 1 no toast appears at all and no file is written.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(saved("seller-missing-contract.txt").exists());

        // The permission is denied only from this point; the earlier download in this test ran
        // with it granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(contracts, 0).findViewById(R.id.xiazai).performClick();
        idle();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(contracts).getLastRequestedPermission().requestedPermissions[0]);
        // The denied permission produces a request for WRITE_EXTERNAL_STORAGE and no download.
        assertFalse(saved("seller-contract.txt").exists());
    }

    @Test
    public void aFailedPageOfTemplatesIsAskedForAgain() {
        WoDeHeTongActivity contracts = openContracts();
        RecyclerView list = contracts.findViewById(R.id.home_recycler_view);
        assertEquals(20, list.getAdapter().getItemCount());
        offline(() -> scrollToEnd(list));
        scrollToEndAgain(list);
        // 20 rows come from page 1 and 2 from the retried page 2.
        assertEquals(22, list.getAdapter().getItemCount());
    }

    private WoDeHeTongActivity openContracts() {
        return open(personalTab("seller-token"), R.id.wodehetong, WoDeHeTongActivity.class);
    }

    /** Where the screen puts a downloaded file. */
    private static File saved(String name) {
        // The folder name is spelled as the screen spells it, downlaod, so the test looks where
        // the file is actually written.
        return new File(FileUtils.getRootPath() + File.separator + "/downlaod/", name);
    }
}
