/*
 * Keeps two counters that survive restarts in SPUtils and turns typed text into a code image.
 * initView loads both counters into the tickers. A scan tap bumps the scan counter, then starts
 * CaptureActivity. Either create tap reads the edit text, draws it through the static encode into
 * the image view with a caption, and bumps the create counter only once an image was made.
 */
package com.veldara.vegetables.ui.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.ui.zxing.android.CaptureActivity;
import com.veni.tools.util.SPUtils;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;
import com.veni.tools.widget.ticker.TickerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Code tools: the scan row opens CaptureActivity; the two create buttons draw the typed text as a
 * QR code or a Code 128 bar code into qrcode_create_codeiv. The tickers count scans and codes made
 * (kept in SPUtils).
 */
public class QRCodeActivity extends BaseActivity {

    /**
     * Preference keys of the two counts; renaming either starts its stored count over from 0.
     */
    private static final String KEY_CREATE_COUNT = "QRCODE_CREATE_COUNT";
    private static final String KEY_SCANER_COUNT = "QRCODE_SCANER_COUNT";

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.qrcode_create_count)
    TickerView qrcodeCreateCount;
    @BindView(R.id.qrcode_scaner_count)
    TickerView qrcodeScanerCount;
    @BindView(R.id.qrcode_create_codeiv)
    ImageView qrcodeCreateCodeiv;
    @BindView(R.id.qrcode_create_codetip)
    TextView qrcodeCreateCodetip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("扫码");
        qrcodeCreateCount.setText(String.valueOf(getCount(KEY_CREATE_COUNT)));
        qrcodeScanerCount.setText(String.valueOf(getCount(KEY_SCANER_COUNT)));
    }

    @OnClick({R.id.qrcode_scaner_ll, R.id.qrcode_create_qr, R.id.qrcode_create_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qrcode_scaner_ll:
                // The scan is counted when tapped, before and whatever the scanner screen then
                // yields.
                qrcodeScanerCount.setText(String.valueOf(addCount(KEY_SCANER_COUNT)));
                startActivity(CaptureActivity.class);
                break;
            case R.id.qrcode_create_qr:
            case R.id.qrcode_create_bar:
                // Looked up at click time; the input has no bound field.
                EditText input = findViewById(R.id.qrcode_create_et);
                String text = input.getText().toString();
                // Empty input stops here, leaving the image, the caption and the create count as
                // they were.
                if (TextUtils.isEmpty(text)) {
                    ToastTool.error("请输入要生成的内容");
                    return;
                }
                // Both create buttons share this branch; only the clicked id picks the format.
                boolean qr = view.getId() == R.id.qrcode_create_qr;
                Bitmap code = encode(text, qr);
                // Null means encode could not make an image from the text; nothing on screen
                // changes.
                if (code == null) {
                    ToastTool.error("条形码只能包含英文字母、数字和符号");
                    return;
                }
                qrcodeCreateCodeiv.setImageBitmap(code);
                qrcodeCreateCodetip.setText((qr ? "二维码：" : "条形码：") + text);
                // Counted only after the image is shown, so rejected input never adds to the
                // count.
                qrcodeCreateCount.setText(String.valueOf(addCount(KEY_CREATE_COUNT)));
                break;
        }
    }

    private int getCount(String key) {
        // The default 0 makes a key never written read as 0.
        return (int) SPUtils.get(context, key, 0);
    }

    private int addCount(String key) {
        // Read, add one, write back; for example, a stored 4 is written and returned as 5.
        int count = getCount(key) + 1;
        SPUtils.put(context, key, count);
        return count;
    }

    /**
     * The text as a QR code (UTF-8) or a Code 128 bar code; null when the bar code cannot hold it
     * (Code 128 takes ASCII only).
     */
    static Bitmap encode(String text, boolean qr) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // The charset hint makes non-ASCII text in a QR code come out as UTF-8 bytes.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix;
        try {
            // The sizes are requests, QR 400 by 400 and bar code 600 by 200; the matrix size read
            // below is what is drawn.
            matrix = new MultiFormatWriter().encode(text, qr ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128,
                    qr ? 400 : 600, qr ? 400 : 200, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        // Pixels are stored row by row: cell (x, y) goes to y * w + x, so with w 600, cell (10, 2)
        // lands at 1210.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // Set cells become black and the rest white in a fully opaque ARGB bitmap.
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
