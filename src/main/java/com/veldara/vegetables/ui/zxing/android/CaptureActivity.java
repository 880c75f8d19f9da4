package com.veldara.vegetables.ui.zxing.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.ui.zxing.view.ViewfinderView;
import com.veni.tools.widget.TitleView;

/**
 * Scanner screen: the preview surface under the viewfinder frame, a flash-light switch and an
 * album button. The camera is a device, so nothing is decoded here: the flash switch only toggles
 * its state and the album button opens the image picker.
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
                startActivityForResult(picture, REQUEST_ALBUM);
                break;
        }
    }

    private void showFlash() {
        scanerCodeFlashLightTv.setText(flashOn ? "关闭闪光灯" : "打开闪光灯");
    }
}
