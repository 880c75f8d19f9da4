/*
 * Tests of company verification. An unverified buyer is sent from the personal tab to
 * RenZhengActivity. The company description and its picture are written on TuWenJieShaoActivity,
 * which is started for a result and answered with returnResult. The tests check that the
 * description is kept as a draft, that submitting leads to the pending-review dialog, the order of
 * the required-field checks, and that only pictures which were uploaded and not deleted are sent
 * back. describe builds the description screen from the intent the form started, so it gets the
 * same extras.
 */
package com.veldara.vegetables.ui.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VerificationTest extends SellerTestBase {

    @Test
    public void companyIsSentForVerificationWithDescriptionAndPicture() throws Exception {
        // The buyer account is not verified, so the products entry asks for verification first.
        // Confirming that dialog opens the form.
        MainActivity main = personalTab("buyer-token");
        tap(main, R.id.wodechanpin);
        assertEquals("暂未认证企业,请先认证", dialogMessage());
        confirm();
        RenZhengActivity form = opened(main, RenZhengActivity.class);
        type(form, R.id.renzheng_company, "禾丰果蔬合作社");
        type(form, R.id.renzheng_person, "吴禾");
        type(form, R.id.renzheng_tel, "0311-7654321");
        type(form, R.id.renzheng_address, "河北省石家庄市");

        tap(form, R.id.renzheng_tuwen_rl);
        ActivityController<TuWenJieShaoActivity> tuWen = describe(form);
        type(tuWen.get(), R.id.content, "种植大棚二十座");
        tap(tuWen.get(), R.id.add);
        pickPicture(tuWen.get());
        // The picture is uploaded as soon as it is picked, and the upload toast confirms it.
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        tap(tuWen.get(), R.id.regist_btn);
        tuWen.pause().stop().destroy();
        // Once the result is back, the form marks the description as filled.
        returnResult(form, tuWen.get(), TuWenJieShaoActivity.class.getName());
        assertEquals("已填写 >", text(form, R.id.renzheng_tuwen_tv));

        // the description is kept as a draft: opened again, it shows what was written
        tap(form, R.id.renzheng_tuwen_rl);
        // Opened again from the same form, the screen shows the text written before.
        ActivityController<TuWenJieShaoActivity> again = describe(form);
        assertEquals("种植大棚二十座", text(again.get(), R.id.content));
        tap(again.get(), R.id.regist_btn);
        again.pause().stop().destroy();
        returnResult(form, again.get(), null);

        // A submitted form shows the waiting-for-review toast and closes.
        tap(form, R.id.renzheng_submit_btn);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        tap(main, R.id.wodeqiye);
        // The wodeqiye entry now reports that the verification is under review.
        assertEquals("企业认证正在审核中...", dialogMessage());
    }

    @Test
    public void formNeedsCompanyPersonAndPhone() {
        loginAs("buyer-token");
        RenZhengActivity form = Robolectric.buildActivity(RenZhengActivity.class).setup().get();
        // The checks run in order: company, then legal person, then phone. The form stays open
        // through all three.
        tap(form, R.id.renzheng_submit_btn);
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.renzheng_company, "禾丰果蔬合作社");
        tap(form, R.id.renzheng_submit_btn);
        assertEquals("请输入法人姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.renzheng_person, "吴禾");
        tap(form, R.id.renzheng_submit_btn);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());

        assertFalse(form.isFinishing());
        assertEquals(0, api().getWhether(new HashMap<>()).blockingFirst().getCode());
    }

    @Test
    public void onlyUploadedPicturesAreSent() throws Exception {
        loginAs("buyer-token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TuWenJieShaoActivity tuWen = Robolectric.buildActivity(TuWenJieShaoActivity.class).setup().get();
        tap(tuWen, R.id.add);
        Intent picker = shadowOf(tuWen).getNextStartedActivityForResult().intent;
        // A cancelled picker adds nothing, so the thumbnail stays hidden.
        shadowOf(tuWen).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, tuWen.findViewById(R.id.suolvtu).getVisibility());

        // With an empty token the upload fails without any toast. The picked picture is not shown.
        HttpManager.getInstance().setToken("");
        tap(tuWen, R.id.add);
        pickPicture(tuWen);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tuWen.findViewById(R.id.suolvtu).getVisibility());

        tap(tuWen, R.id.regist_btn);
        // Done still answers with code 1, and the img extra is empty because nothing was uploaded.
        assertEquals(1, shadowOf(tuWen).getResultCode());
        assertEquals("", shadowOf(tuWen).getResultIntent().getStringExtra("img"));
    }

    @Test
    public void aDeletedPictureIsNotSentAndTheDraftShowsItsPictureOnce() throws Exception {
        loginAs("buyer-token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<TuWenJieShaoActivity> c = Robolectric.buildActivity(TuWenJieShaoActivity.class).setup();
        TuWenJieShaoActivity tuWen = c.get();
        GridView grid = tuWen.findViewById(R.id.gridView_view);
        // In the empty grid, tile 0 is the add tile. After the pick, tile 0 is the uploaded
        // picture, which the confirm deletes.
        tile(grid, 0);
        pickPicture(tuWen);
        tile(grid, 0);
        confirm();
        tap(tuWen, R.id.add);
        pickPicture(tuWen);
        tap(tuWen, R.id.regist_btn);
        String img = shadowOf(tuWen).getResultIntent().getStringExtra("img");
        // Only the picture added through R.id.add is sent: a single name starting "u2-" with no
        // comma.
        assertTrue(img, img.matches("u2-[^,]+"));

        // opened again, the draft's picture shows once, and a pause and resume add it no more
        assertReopenedGridHolds(c, 2);
    }

    /** Opens the description screen that form started. */
    private static ActivityController<TuWenJieShaoActivity> describe(Activity form) {
        // The request is only peeked here, so returnResult can answer it later.
        Intent intent = startedForResult(form, TuWenJieShaoActivity.class.getName()).intent;
        ActivityController<TuWenJieShaoActivity> c = Robolectric.buildActivity(TuWenJieShaoActivity.class, intent).setup();
        idle();
        return c;
    }
}
