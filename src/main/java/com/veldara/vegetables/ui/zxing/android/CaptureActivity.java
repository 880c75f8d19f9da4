/*
 * Handles two taps on the scanner screen. The flash tap flips the flashOn flag and relabels the
 * switch through showFlash. The album tap opens an image picker; its result comes back to
 * onActivityResult, which hands the picked uri to decode and shows the decoded text, or a
 * not-found message, as a toast. decode reads the picture into a Bitmap, copies its ARGB pixels
 * and runs ZXing's MultiFormatReader on a binarized image.
 */
package com.veldara.vegetables.ui.zxing.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.ui.zxing.view.ViewfinderView;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scanner screen: the preview surface under the viewfinder frame, a flash-light switch and an
 * album button. The camera is a device, so the preview stays empty and the flash switch only
 * toggles its state; the album button opens the image picker and the code in the picked picture is
 * decoded and shown.
 */
public class CaptureActivity extends BaseActivity {

    /**
     * Request code of the image picker.
     */
    private static final int REQUEST_ALBUM = 5004;

    @BindView(R.id.scaner_code_preview)
    SurfaceView scanerCodePreview;
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.toolbar_title_ll)
    LinearLayout toolbarTitleLl;
    @BindView(R.id.scaner_code_scanerview)
    ViewfinderView scanerCodeScanerview;
    @BindView(R.id.scaner_code_flash_light_tv)
    TextView scanerCodeFlashLightTv;
    @BindView(R.id.scaner_code_flash_light_rl)
    RelativeLayout scanerCodeFlashLightRl;
    @BindView(R.id.scaner_code_album_rl)
    RelativeLayout scanerCodeAlbumRl;
    @BindView(R.id.scaner_code_bottom_ll)
    LinearLayout scanerCodeBottomLl;

    /**
     * Only the switch label reads this flag; showFlash turns it into the text.
     */
    private boolean flashOn = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("扫一扫");
        // Sets the label for the starting off state.
        showFlash();
    }

    @OnClick({R.id.scaner_code_flash_light_rl, R.id.scaner_code_album_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scaner_code_flash_light_rl:
                flashOn = !flashOn;
                showFlash();
                break;
            case R.id.scaner_code_album_rl:
                Intent picture = new Intent();
                picture.setType("image/*");
                picture.setAction(Intent.ACTION_GET_CONTENT);
                // REQUEST_ALBUM lets onActivityResult tell this result apart.
                startActivityForResult(picture, REQUEST_ALBUM);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without a uri, shows nothing.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String text = decode(data.getData());
            ToastTool.info(text == null ? "未识别到二维码" : text);
        }
    }

    /**
     * The text of the QR or bar code in the picture at uri; null when there is none.
     */
    private String decode(Uri uri) {
        // try-with-resources closes the stream on every path; a uri that cannot be opened throws
        // an IOException, caught below.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream gives null when the data is not a picture it can read.
            if (bitmap == null) {
                return null;
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            // Stride w packs the rows back to back, as RGBLuminanceSource expects.
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            // TRY_HARDER spends more time searching, which suits a single still picture.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            // RGBLuminanceSource turns the ARGB pixels into brightness values; HybridBinarizer
            // then splits them into black and white by local thresholds.
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
            // MultiFormatReader tries its supported formats in turn and throws NotFoundException
            // when none is found.
            return new MultiFormatReader().decode(image, hints).getText();
        } catch (IOException | NotFoundException e) {
            return null;
        }
    }

    private void showFlash() {
        // The label names what the next tap does: close while on, open while off.
        scanerCodeFlashLightTv.setText(flashOn ? "关闭闪光灯" : "打开闪光灯");
    }
}
