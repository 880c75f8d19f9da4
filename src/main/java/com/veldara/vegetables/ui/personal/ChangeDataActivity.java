/*
 * Lets the signed-in user edit their profile and upload a new avatar. initView loads the stored
 * user bean into the avatar view and edit boxes after initListener has attached watchers, so the
 * watchers copy any prefilled text into the *Content fields. An avatar click checks storage
 * permission and opens an image picker; onActivityResult decodes the picked image, previews it and
 * passes it to uploadFile, whose success callback stores the returned name in img. The submit
 * button calls updateData, which sends only the non-empty values from img and the *Content fields.
 */
package com.veldara.vegetables.ui.personal;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.CaiTunUserBean;
import com.veldara.vegetables.modelbean.UploadImg;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.tools.GetFile;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.util.DataUtils;
import com.veni.tools.util.PermissionsUtils;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.ClearableEditText;
import com.veni.tools.widget.TitleView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChangeDataActivity extends BaseActivity {
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.setting_touxiang)
    ImageView settingTouxiang;
    @BindView(R.id.setting_name)
    TextView settingName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.nicheng_rl)
    RelativeLayout nichengRl;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.shoujihao)
    RelativeLayout shoujihao;
    @BindView(R.id.shoujihao_tx)
    TextView shoujihaoTx;
    @BindView(R.id.qianming)
    RelativeLayout qianming;
    @BindView(R.id.dingwei)
    TextView dingwei;
    @BindView(R.id.dingwei_rl)
    RelativeLayout dingweiRl;
    @BindView(R.id.feedback_btn)
    Button feedbackBtn;
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.regist_captcha_et)
    ClearableEditText regist_captcha_et;
    @BindView(R.id.qingming)
    ClearableEditText qingmingc;
    @BindView(R.id.dizhi)
    ClearableEditText dizhi;
    /**
     * Written both by the click-time permission check in onViewClicked and by
     * onRequestPermissionsResult.
     */
    private boolean ispermissionstorage = false;
    /**
     * Holds the Base64 text of the last picked image, compressed as JPEG at quality 40; updateData
     * does not put it in the request map.
     */
    private String photoBase64;
    /**
     * The three *Content fields mirror their edit boxes through the watchers in initListener. They
     * start empty; the prefilled values from initView reach them through the watchers, so only a
     * box with no stored value and no typing is left out of updateData.
     */
    private String nameContent = "";
    private String qianmingContent = "";
    private String dizhiContent = "";

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_data;
    }

    /**
     * Server-side name of the last successful upload, relative to baseUrl() + "uploads/"; while it
     * is empty, updateData leaves out "path".
     */
    private String img = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("修改资料");
        // Must run before the setText calls below; if it ran after them, the prefilled text would
        // never reach the *Content fields and updateData would leave it out.
        initListener();
        CaiTunUserBean dataBean = AppTools.getUserBean(this);
        // Shows the stored avatar path cropped to a circle, with the default avatar while loading
        // and on error.
        Glide.with(context)
                .load(dataBean.getPath())
                .apply(new RequestOptions()
                        .error(R.mipmap.morentouxiang)
                        .placeholder(R.mipmap.morentouxiang)
                        .fitCenter()
                )
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(settingTouxiang);
        // Each box is filled only for a non-empty stored value, so an empty value leaves the box
        // blank and its *Content field at "".
        if (!TextUtils.isEmpty(dataBean.getName())) {
            regist_captcha_et.setText(dataBean.getName());
        }
        if (!TextUtils.isEmpty(dataBean.getPhone())) {
            // The phone number goes into the sex TextView, which has no watcher, so it is shown
            // but never submitted.
            sex.setText(dataBean.getPhone());
        }
        if (!TextUtils.isEmpty(dataBean.getSign())) {
            qingmingc.setText(dataBean.getSign());
        }
        if (!TextUtils.isEmpty(dataBean.getArea())) {
            dizhi.setText(dataBean.getArea());
        }

    }


    /**
     * setting_name has no case, and nicheng_rl, qianming and dingwei_rl break at once, so only
     * feedback_btn, setting_touxiang and shoujihao do anything.
     */
    @OnClick({R.id.feedback_btn, R.id.setting_touxiang, R.id.shoujihao, R.id.qianming, R.id.dingwei_rl, R.id.setting_name,R.id.nicheng_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nicheng_rl:
                break;
            case R.id.feedback_btn:
                updateData();
                break;
            case R.id.setting_touxiang:
                List<String> permissionsList = PermissionsUtils.with(context).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).initPermission();
                // Permission counts as held when the returned list is empty or does not contain
                // WRITE_EXTERNAL_STORAGE.
                ispermissionstorage = DataUtils.isEmpty(permissionsList) || !permissionsList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (ispermissionstorage) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // 5002 must match the request code checked in onActivityResult, or the picked
                    // image is ignored.
                    startActivityForResult(intent, 5002);
                } else {
                    // Asks again but does not open the picker; the user has to tap the avatar once
                    // more after granting.
                    PermissionsUtils.with(context).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).initPermission();
                }
                break;
            case R.id.shoujihao:
                startActivityFinish(ChangePhoneActivity.class);
                break;
            case R.id.qianming:
                break;
            case R.id.dingwei_rl:
                break;
        }
    }

    /**
     * Example: a bitmap compressed to 300 JPEG bytes at quality 40 becomes 400 Base64 characters,
     * plus the line breaks that Base64.DEFAULT inserts.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();//new一个字节数组输出流
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//压缩位图
        byte[] bytes = bos.toByteArray();//创建分配字节数组
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no Intent changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            ContentResolver resolver = getContentResolver();
            //得到照片的地址
            Uri originalUri = data.getData();
            try {
                Bitmap bitmap = null;
                // If decoding throws IOException, the catch below swallows it, so the avatar,
                // photoBase64 and img all stay as they were.
                bitmap = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                //显示照片
                if (requestCode == 5002) {
                    // The local bitmap is shown at once as a preview; after a successful upload,
                    // _onNext replaces it with the server copy.
                    photoBase64 = Bitmap2StrByBase64(bitmap);
                    settingTouxiang.setImageBitmap(bitmap);
                    uploadFile(bitmap);
                }
            } catch (IOException e) {
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is read; for WRITE_EXTERNAL_STORAGE the flag follows its grant
        // result, and the index check skips it when grantResults is shorter, as it is when the
        // request was interrupted.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (i < grantResults.length) {
                        ispermissionstorage = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    }
                }
            }
        }
    }

    public void uploadFile(Bitmap bitmap) {
        // GetFile turns the bitmap into a File, which is sent as the multipart form field
        // "picture" under the file's own name.
        File file = new GetFile().getFile(bitmap);
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part mfile = MultipartBody.Part.createFormData("picture", file.getName(), photoRequestBody);
        HttpManager.getInstance().getOkHttpUrlService().uploadFile(mfile)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<UploadImg>>(mPresenter) {
                    @Override
                    public void _onNext(List<UploadImg> uploadImgs) {
                        ToastTool.info("上传成功");
                        // Only the first returned element is used, so the response must hold at
                        // least one entry; its url is a name relative to baseUrl() + "uploads/".
                        img = uploadImgs.get(0).getUrl();
                        Glide.with(context)
                                .load(HttpManager.baseUrl() + "uploads/" + img)
                                .apply(new RequestOptions()
                                        .error(R.mipmap.ic_error_imageload)
                                        .placeholder(R.mipmap.ic_holder_imageload)
                                        .fitCenter()
                                )
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(settingTouxiang);
                    }

                    // Upload errors are ignored, and img keeps its previous value.
                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                    }
                });
    }

    /**
     * Each watcher copies the box's whole text into its field after every change, so clearing a
     * box sets its field to "".
     */
    private void initListener() {
        regist_captcha_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                nameContent = s.toString();
            }
        });

        qingmingc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                qianmingContent = s.toString();
            }
        });

        dizhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                dizhiContent = s.toString();
            }
        });
    }

    /**
     * Builds the request from non-empty values only, so a cleared box never blanks a value on the
     * server. Example: img "a.jpg", nameContent "abc", dizhiContent "" and qianmingContent "" give
     * {path: baseUrl() + "uploads/a.jpg", name: "abc"}.
     */
    void updateData() {
        Map<String, Object> parms = new HashMap();

        if (!TextUtils.isEmpty(img)) {
            parms.put("path", HttpManager.baseUrl() + "uploads/" + img);
        }
        if (!TextUtils.isEmpty(nameContent)) {
            parms.put("name", nameContent);
        }
        if (!TextUtils.isEmpty(dizhiContent)) {
            parms.put("area", dizhiContent);
        }
        if (!TextUtils.isEmpty(qianmingContent)) {
            parms.put("sign", qianmingContent);
        }
        // On success it shows a toast and finishes the activity; on error nothing is shown and the
        // screen stays open with its input.
        HttpManager.getInstance().getOkHttpUrlService().updateUserBean(parms)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<Object>>(mPresenter) {
                    @Override
                    public void _onNext(List<Object> result) {
                        ToastTool.info("更新成功");
                        finish();
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                    }
                });
    }
}
