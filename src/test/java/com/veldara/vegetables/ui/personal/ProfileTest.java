/*
 * Tests the profile, intro and feedback screens, and each time checks that a change shows up again
 * where it is displayed. For the avatar, GalleryPicture replaces MediaStore's getBitmap so the
 * screen decodes whatever the content resolver returns for the picked Uri. The test registers an 8
 * by 8 red PNG for that Uri and feeds the pick result back to ChangeDataActivity. After saving,
 * MainActivity is paused and resumed and must show the new name, signature and red avatar. The
 * stored user bean must also hold the new area.
 */
package com.veldara.vegetables.ui.personal;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.veldara.vegetables.App;
import com.veldara.vegetables.R;
import com.veldara.vegetables.modelbean.CaiTunUserBean;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AccountTestBase {

    /** The gallery's picture as Android reads it: decoded from the content that the test registers for its Uri. */
    @Implements(MediaStore.Images.Media.class)
    public static class GalleryPicture {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The stream the resolver holds for the Uri is decoded and then closed by
            // try-with-resources; if decoding fails, the null from decodeStream is returned as it
            // is.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = GalleryPicture.class)
    public void avatarNameAreaAndSignAreSavedAndShownInThePersonalTab() throws Exception {
        loginAs("buyer-token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> main = mainOnTab(4);
        ChangeDataActivity profile = open(main.get(), R.id.ssss, ChangeDataActivity.class);
        assertEquals("王小禾", text(profile, R.id.regist_captcha_et));
        // The field with the id sex holds the user's phone number.
        assertEquals("13800000002", text(profile, R.id.sex));

        // the avatar: picked in the gallery, then uploaded
        tap(profile, R.id.setting_touxiang);
        Intent pick = next(profile);
        // The avatar button starts a content pick, and that intent is reused below as the request
        // the result answers.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        // These bytes are what GalleryPicture decodes when the screen reads the picked Uri.
        shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // The result carries the picked Uri as its data, in the way a gallery returns a choice.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        assertTrue(ShadowToast.showedToast("上传成功"));

        type(profile, R.id.regist_captcha_et, "王禾");
        type(profile, R.id.qingming, "只吃当季菜");
        type(profile, R.id.dizhi, "北京市海淀区");
        tap(profile, R.id.feedback_btn);
        assertTrue(ShadowToast.showedToast("更新成功"));
        // Saving closes the screen, so the new values are checked on the personal tab instead.
        assertTrue(profile.isFinishing());

        // Resuming main makes the tab show the updated user.
        main.pause().resume();
        idle();
        assertEquals("王禾", text(main.get(), R.id.name));
        assertEquals("只吃当季菜", text(main.get(), R.id.qianming));
        CaiTunUserBean saved = AppTools.getUserBean(App.getContext());
        assertEquals("北京市海淀区", saved.getArea());
        // The avatar shown must be the uploaded red picture.
        assertPicture(Color.RED, main.get(), R.id.touxiang);
    }

    @Test
    public void introIsEditedAndShownBack() {
        loginAs("seller-token");
        ActivityController<MainActivity> main = mainOnTab(4);
        // The intro screen is kept as a controller so it can be paused and resumed after the edit.
        ActivityController<GeRenJianJieActivity> intro = Robolectric.buildActivity(GeRenJianJieActivity.class).setup();
        idle();
        assertEquals("种植蔬菜十五年。", text(intro.get(), R.id.jianjie_content));

        AddJianJieActivity edit = open(intro.get(), R.id.jianjie_edit_btn, AddJianJieActivity.class);
        // The edit screen opens prefilled with the current intro.
        assertEquals("种植蔬菜十五年。", text(edit, R.id.goumaixuzhi));
        type(edit, R.id.goumaixuzhi, "种植蔬菜十六年，欢迎来寿光。");
        tap(edit, R.id.baocun_btn);
        assertTrue(edit.isFinishing());

        // On resume the intro screen must show the new text.
        intro.pause().resume();
        idle();
        assertEquals("种植蔬菜十六年，欢迎来寿光。", text(intro.get(), R.id.jianjie_content));
    }

    @Test
    public void feedbackIsSentOnlyWithText() {
        loginAs("buyer-token");
        mainOnTab(4);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        YiJianFanKuiActivity feedback = open(settings, R.id.yijian, YiJianFanKuiActivity.class);
        tap(feedback, R.id.regist_btn);
        // Empty content gives a toast and leaves the screen open.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.content_title, "希望增加夜间配送");
        tap(feedback, R.id.regist_btn);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // With text, the feedback is sent and the screen closes.
        assertTrue(feedback.isFinishing());
    }
}
