/*
 * Starts screens one at a time with Robolectric and checks what each leaves behind: the next
 * started activity, values in the ACache, text on views, a loaded URL or a toast. A user is saved
 * before every test, and the lock screens are checked through cache keys that carry that user's
 * id. Touch gestures, sensor events, content and activity results are all fed in through
 * Robolectric shadows.
 */
package com.veldara.vegetables.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.veldara.vegetables.App;
import com.veldara.vegetables.R;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.home.AplipaySuccessActivity;
import com.veldara.vegetables.ui.main.MainActivity;
import com.veldara.vegetables.ui.personal.FingerprintLockActivity;
import com.veldara.vegetables.ui.personal.OrderDetailActivity;
import com.veldara.vegetables.ui.personal.PatternlockActivity;
import com.veldara.vegetables.ui.personal.StepServiceActivity;
import com.veldara.vegetables.ui.web.WebViewActivity;
import com.veldara.vegetables.ui.zxing.QRCodeActivity;
import com.veldara.vegetables.ui.zxing.android.CaptureActivity;
import com.veni.tools.util.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static com.veldara.vegetables.ServerTestBase.idle;
import static com.veldara.vegetables.ServerTestBase.next;
import static com.veldara.vegetables.ServerTestBase.tap;
import static com.veldara.vegetables.ServerTestBase.text;
import static com.veldara.vegetables.ServerTestBase.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens that nothing in the app starts, each started directly. Native graphics, so that the
 * code images keep their pixels.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrphanScreensTest {

    /**
     * This cache is opened from the app context after the user is saved. Tests seed it and read
     * back what the screens wrote.
     */
    private ACache cache;

    @Before
    public void user() {
        // The id 2 here matches the suffix on every cache key used below, such as Patternlock2 and
        // FingerprintOK2.
        AppTools.saveUserBean(App.getContext(), "{\"id\":2,\"name\":\"买家\"}");
        cache = ACache.get(App.getContext());
    }

    @Test
    public void aplipaySuccessOpensOrderDetailAndMain() {
        AplipaySuccessActivity activity = Robolectric.buildActivity(AplipaySuccessActivity.class).setup().get();
        tap(activity, R.id.feedback_btn);
        assertEquals(OrderDetailActivity.class.getName(), next(activity).getComponent().getClassName());
        tap(activity, R.id.feedback_);
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** Drags a finger over the dots of the 3x3 grid in the given order. */
    private static void draw(PatternLockView view, int... dots) {
        // Sends dots.length + 1 events, with the last index clamped so ACTION_UP lands on the
        // final dot. At least one dot is needed, because an empty array makes the index -1.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            // Dot n sits in column n % 3 and row n / 3, at the cell centre (2c + 1) / 6 of the
            // size. For example, dot 4 gives x = width * 3 / 6, the middle, and dot 2 gives x =
            // width * 5 / 6.
            float x = view.getWidth() * (dot % 3 * 2 + 1) / 6f;
            float y = view.getHeight() * (dot / 3 * 2 + 1) / 6f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times step by one millisecond from t, so the gesture runs in order.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
        }
    }

    @Test
    public void patternlockWritesOkOnlyForTheStoredPattern() {
        // 0124 lists dot indices in drawing order: the top row, then the centre.
        cache.put("Patternlock2", "0124", 3600);
        PatternlockActivity activity = Robolectric.buildActivity(PatternlockActivity.class).setup().get();
        // Runs pending work so the lock view is laid out. draw computes its points from the view's
        // width and height, and these are zero before layout.
        idle();
        PatternLockView lock = activity.findViewById(R.id.patter_lock_view);
        assertTrue(lock.getWidth() > 0);

        // 0, 3, 6 is the left column rather than the stored pattern, so no ok key is written and
        // the screen stays open.
        draw(lock, 0, 3, 6);
        assertNull(cache.getAsString("Patternlock_ok2"));
        assertFalse(activity.isFinishing());

        draw(lock, 0, 1, 2, 4);
        assertEquals("1", cache.getAsString("Patternlock_ok2"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fingerprintLockWritesOkWhileTheLockIsSet() {
        // This first tap happens with no FingerprintKey2 in the cache, so nothing is written.
        FingerprintLockActivity activity = Robolectric.buildActivity(FingerprintLockActivity.class).setup().get();
        tap(activity, R.id.fingerprint_verify_btn);
        assertNull(cache.getAsString("FingerprintOK2"));

        cache.put("FingerprintKey2", "1", 3600);
        tap(activity, R.id.fingerprint_verify_btn);
        assertEquals("1", cache.getAsString("FingerprintOK2"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stepServiceCountsStepsBetweenStartAndEnd() {
        SensorManager sensors = (SensorManager) App.getContext().getSystemService(SensorManager.class);
        // The sensor is registered before the screen is built, so a step detector is present
        // whenever the activity looks one up.
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf(sensors).addSensor(detector);
        StepServiceActivity activity = Robolectric.buildActivity(StepServiceActivity.class).setup().get();
        TextView steps = activity.findViewById(R.id.step_tv);

        tap(activity, R.id.step_start);
        // One event with value 1 after start shows a count of 1.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(detector).setValues(new float[]{1f}).build());
        assertEquals("计步中：1 步", steps.getText().toString());

        tap(activity, R.id.step_end);
        // After end, a further event leaves the count at 1 and only the label changes.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(detector).setValues(new float[]{1f}).build());
        assertEquals("未计步：1 步", steps.getText().toString());
    }

    @Test
    public void webViewLoadsTheGivenPage() {
        Intent intent = new Intent(App.getContext(), WebViewActivity.class)
                .putExtra("title", "帮助").putExtra("url", "https://shop.example/help.html");
        // The url extra becomes the page that the WebView's shadow last loaded.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.htmlwebview_web);
        assertEquals("https://shop.example/help.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void qrCodeMadeOnQrCodeScreenIsReadFromTheAlbumOfCapture() {
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        tap(qr, R.id.qrcode_scaner_ll);
        assertEquals(CaptureActivity.class.getName(), next(qr).getComponent().getClassName());

        type(qr, R.id.qrcode_create_et, "蔬菜 veldara-42");
        tap(qr, R.id.qrcode_create_qr);
        assertEquals("二维码：蔬菜 veldara-42", text(qr, R.id.qrcode_create_codetip));
        // The code image is taken from the ImageView as a bitmap and stored as a PNG under a
        // content URI. The capture screen can then read it as a picture picked from the album.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qrcode_create_codeiv)).getDrawable()).getBitmap();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        code.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://album/code.png");
        shadowOf(App.getContext().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));

        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The flash toggle is checked along the way: after one tap, its label offers to switch the
        // light off.
        tap(capture, R.id.scaner_code_flash_light_rl);
        assertEquals("关闭闪光灯", text(capture, R.id.scaner_code_flash_light_tv));
        tap(capture, R.id.scaner_code_album_rl);
        Intent pick = next(capture);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The album pick is answered with the registered URI. The toast then carries the text
        // decoded from the image, which matches what was typed.
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals("蔬菜 veldara-42", ShadowToast.getTextOfLatestToast());
    }
}
