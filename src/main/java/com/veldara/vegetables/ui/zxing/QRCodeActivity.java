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

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.ui.zxing.android.CaptureActivity;
import com.veni.tools.util.SPUtils;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;
import com.veni.tools.widget.ticker.TickerView;

import java.nio.charset.Charset;

/**
 * Code tools: the scan row opens CaptureActivity; the two create buttons draw the typed text as a
 * square dot code or a bar code into qrcode_create_codeiv. The tickers count scans and codes made
 * (kept in SPUtils).
 */
public class QRCodeActivity extends BaseActivity {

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
                qrcodeScanerCount.setText(String.valueOf(addCount(KEY_SCANER_COUNT)));
                startActivity(CaptureActivity.class);
                break;
            case R.id.qrcode_create_qr:
            case R.id.qrcode_create_bar:
                EditText input = (EditText) findViewById(R.id.qrcode_create_et);
                String text = input.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastTool.error("请输入要生成的内容");
                    return;
                }
                byte[] data = text.getBytes(Charset.forName("UTF-8"));
                boolean qr = view.getId() == R.id.qrcode_create_qr;
                qrcodeCreateCodeiv.setImageBitmap(qr ? squareCode(data) : barCode(data));
                qrcodeCreateCodetip.setText((qr ? "二维码：" : "条形码：") + text);
                qrcodeCreateCount.setText(String.valueOf(addCount(KEY_CREATE_COUNT)));
                break;
        }
    }

    private int getCount(String key) {
        return (int) SPUtils.get(context, key, 0);
    }

    private int addCount(String key) {
        int count = getCount(key) + 1;
        SPUtils.put(context, key, count);
        return count;
    }

    private static boolean bit(byte[] data, int i) {
        return (data[i / 8] >> (7 - i % 8) & 1) == 1;
    }

    /**
     * The bits of data, most significant first, row by row in the smallest square that holds them;
     * a set bit is a black cell. Cells are 8 px, with a 2-cell white border.
     */
    static Bitmap squareCode(byte[] data) {
        int bits = data.length * 8;
        int side = (int) Math.ceil(Math.sqrt(bits));
        int cell = 8;
        int size = (side + 4) * cell;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int i = 0; i < bits; i++) {
            if (bit(data, i)) {
                int x = (i % side + 2) * cell;
                int y = (i / side + 2) * cell;
                for (int dy = 0; dy < cell; dy++) {
                    for (int dx = 0; dx < cell; dx++) {
                        bitmap.setPixel(x + dx, y + dy, Color.BLACK);
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * The bits of data as bars 3 px wide (black for 1), between "101" guards, with a 10-bar
     * white margin on each side; 120 px high.
     */
    static Bitmap barCode(byte[] data) {
        int bits = data.length * 8;
        int bar = 3;
        int margin = 10;
        int bars = margin + 3 + bits + 3 + margin;
        int height = 120;
        Bitmap bitmap = Bitmap.createBitmap(bars * bar, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int b = 0; b < bars; b++) {
            int i = b - margin;
            boolean black;
            if (i < 0 || i >= bits + 6) {
                black = false;
            } else if (i < 3) {
                black = i != 1;
            } else if (i >= bits + 3) {
                black = i - bits - 3 != 1;
            } else {
                black = bit(data, i - 3);
            }
            if (black) {
                for (int y = 0; y < height; y++) {
                    for (int dx = 0; dx < bar; dx++) {
                        bitmap.setPixel(b * bar + dx, y, Color.BLACK);
                    }
                }
            }
        }
        return bitmap;
    }
}
