/*
 * Lets the user write a text introduction and attach pictures, uploads each picture as soon as it
 * is picked, and returns the text and a comma-joined list of image URLs to the caller. The add
 * area picks one image shown as a thumbnail, under request 5003. The grid's last cell appends
 * images to mPicList for SubmitPhotoAdapter, under request 5002. On success uploadFile records
 * each URL in urlList, in picUrls for grid pictures, and in tu_wen_img when a draft was restored.
 * onPause saves the text and URLs to SPUtils, and the first onResume reloads them into the grid.
 */
package com.veldara.vegetables.ui.personal;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.UploadImg;
import com.veldara.vegetables.tools.GetFile;
import com.veldara.vegetables.tools.LoadImagesTask;
import com.veldara.vegetables.ui.personal.adater.SubmitPhotoAdapter;
import com.veni.tools.base.ui.AlertDialogBuilder;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.util.DataUtils;
import com.veni.tools.util.PermissionsUtils;
import com.veni.tools.util.SPUtils;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TuWenJieShaoActivity extends BaseActivity {
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.gridView_view)
    GridView gridView_view;
    @BindView(R.id.regist_btn)
    Button registBtn;
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.jiahao)
    ImageView jiahao;
    @BindView(R.id.suolvtu)
    ImageView suolvtu;
    @BindView(R.id.add)
    LinearLayout add;
    /**
     * Cached storage-permission state; selectPic and the add handler check it before opening the
     * picker.
     */
    private boolean ispermissionstorage = false;
    /**
     * Bitmaps shown by the grid; the adapter is built from this list and is notified after each
     * change.
     */
    private ArrayList<Bitmap> mPicList = new ArrayList<>();
    private String img = "";
    private String photoBase64;
    /**
     * Stays true until the first onResume restores the saved draft, or until a grid pick makes
     * restoring unwanted.
     */
    private boolean restoreDraftPending=true;
    private SubmitPhotoAdapter submitPhotoAdapter;
    private String tu_wen_content;
    /**
     * Comma-joined names from the restored draft plus later uploads; it stays empty when no draft
     * was restored, and urlList is used instead.
     */
    private String tu_wen_img;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tu_wen_jie_shao;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("图文介绍");
        initGridView();
    }

    /**
     * Compresses to JPEG at quality 40, then Base64-encodes with DEFAULT flags, which wrap the
     * text into lines.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and a missing data intent are ignored. An IOException while decoding is
        // swallowed and leaves the screen unchanged.
        if (resultCode == RESULT_OK && data != null) {

            ContentResolver resolver = getContentResolver();
            Uri originalUri = data.getData(); // 获得图片的uri

            try {
                Bitmap bm = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                switch (requestCode) {
                    case 5003:
                        // The add-area picture replaces the plus icon with its thumbnail and is
                        // not put in mPicList, so its URL reaches urlList but not picUrls.
                        photoBase64 = Bitmap2StrByBase64(bm);
                        jiahao.setVisibility(View.GONE);
                        suolvtu.setVisibility(View.VISIBLE);
                        suolvtu.setImageBitmap(bm);
                        uploadFile(bm);
                        break;
                    // Code 5002 comes from the grid. It clears restoreDraftPending, so no onResume
                    // reloads the saved images on top of this list.
                    case 5002:
                        restoreDraftPending=false;
                        photoBase64 = Bitmap2StrByBase64(bm);
                        mPicList.add(bm);
                        submitPhotoAdapter.notifyDataSetChanged();
                        uploadFile(bm);
                        break;
                }
            } catch (IOException e) {
            }

        }
    }

    /**
     * Sends the bitmap as a multipart part named picture, typed image/png, built from the file
     * GetFile returns for it.
     */
    public void uploadFile(final Bitmap bitmap) {
        File f = new GetFile().getFile(bitmap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), f);
        MultipartBody.Part body = MultipartBody.Part.createFormData("picture", f.getName(), requestBody);
        HttpManager.getInstance().getOkHttpUrlService().uploadFile(body)
                .compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<List<UploadImg>>(mPresenter) {
            @Override
            public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                // A failed upload takes its photo off the grid, or the thumbnail gives way to the
                // plus icon again.
                if (!isSuccess) {
                    if (!mPicList.remove(bitmap)) {
                        jiahao.setVisibility(View.VISIBLE);
                        suolvtu.setVisibility(View.GONE);
                    }
                    submitPhotoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void _onNext(List<UploadImg> bean) {
                ToastTool.info("上传成功");
                // Only the first entry of the returned list is read. Example: if the restored
                // tu_wen_img is "a.jpg" and the returned URL is "b.jpg", tu_wen_img becomes
                // "a.jpg,b.jpg". With no draft it stays empty, and the URL is kept only in urlList
                // (and in picUrls for grid pictures).
                if(!TextUtils.isEmpty(tu_wen_img)){
                    tu_wen_img=tu_wen_img+","+bean.get(0).getUrl();
                }
                urlList.add(bean.get(0).getUrl());
                // Only grid pictures get an entry in picUrls, which the delete dialog uses to find
                // the URL for a position.
                if (mPicList.contains(bitmap)) picUrls.add(bean.get(0).getUrl());
                img=bean.get(0).getUrl();
            }
        });

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is handled alone.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                // The index check stops a shorter grantResults array, such as an interrupted
                // request returns, from throwing.
                if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && i < grantResults.length) {
                    ispermissionstorage = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
        }
    }
    /**
     * Holds the URLs uploaded in this session, in upload order, less the deleted ones.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * The URL of each grid picture, at the same position as its bitmap in mPicList.
     */
    private List<String> picUrls = new ArrayList<>();
    /**
     * 初始化图片列表
     */
    private void initGridView() {
        submitPhotoAdapter = new SubmitPhotoAdapter(this, mPicList);
        gridView_view.setAdapter(submitPhotoAdapter);
        gridView_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // 最后一项为添加图标
                if (position == parent.getChildCount() - 1) {
                    // The picker opens unless mPicList holds exactly one picture; with an empty
                    // list the call is selectPic(1).
                    if (mPicList.size() != 1) {
                        selectPic(1 - mPicList.size());
                    }

                } else {
                    // Any other cell offers to delete the picture at that position.
                    showDeleteDialog(context, position);
                }

            }
        });
    }

    private void showDeleteDialog(Context mContext, final int position) {
        // The left button deletes and the right one cancels; position is the grid position
        // captured when the dialog opened.
        new AlertDialogBuilder(mContext)
                .setDialog_title("删除提示")
                .setDialog_message("确定要删除？")
                .setDialog_Left("删除")
                .setLeftlistener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A deleted image leaves the bitmap list, and its URL leaves urlList and
                        // tu_wen_img, so it is neither returned nor saved.
                        if (mPicList.size() != 0) {
                            mPicList.remove(position);
                            if (position < picUrls.size()) {
                                String url = picUrls.remove(position);
                                urlList.remove(url);
                                // Example: tu_wen_img "a,b,c" with b deleted becomes "a,c". Only
                                // the first equal entry is removed here and in urlList, and an
                                // empty tu_wen_img splits into one empty entry, so it stays empty.
                                List<String> imgs = new ArrayList<>(Arrays.asList(tu_wen_img.split(",")));
                                imgs.remove(url);
                                tu_wen_img = buildImgList(imgs);
                            }
                        }
                        submitPhotoAdapter.notifyDataSetChanged();
                    }
                })
                .setDialog_Right("取消")
                .builder()
                .show();

    }

    /**
     * 通过intent,调用系统图库。都是以startActivityForResult的方式来启动intent
     */
    private void selectPic(int remaining) {//选择图片
        // Without the storage permission this only asks for it, and the user must tap again after
        // granting. A permission granted before this screen opened sends no answer to
        // onRequestPermissionsResult, so it is checked here too.
        ispermissionstorage = ispermissionstorage || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (ispermissionstorage) {
            Intent picture = new Intent();
            picture.setType("image/*");
            picture.setAction(Intent.ACTION_GET_CONTENT);
            // Grid picks come back under 5002, and onActivityResult appends them to the grid.
            startActivityForResult(picture, 5002);
        } else {
            PermissionsUtils.with(this).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).initPermission();
        }
    }
    @OnClick({R.id.add, R.id.regist_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                // The list from initPermission is taken as the permissions still denied; access
                // counts as granted when that list is empty or lacks storage.
                List<String> denied = PermissionsUtils.with(this).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).initPermission();
                ispermissionstorage = !(!DataUtils.isEmpty(denied) && denied.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                if (ispermissionstorage) {
                    Intent picture = new Intent();
                    picture.setType("image/*");
                    picture.setAction(Intent.ACTION_GET_CONTENT);
                    // The add-area pick comes back under 5003.
                    startActivityForResult(picture, 5003);
                } else {
                    // Without access the request is made again, and the user must tap once more
                    // after granting.
                    PermissionsUtils.with(context).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).initPermission();
                }
                break;
            case R.id.regist_btn:
                Intent intent = new Intent();
                intent.putExtra("content",content.getText().toString());
                Log.e("====图文介绍页面==",buildImgList(urlList));
                // img is the restored-plus-new list when a draft exists, and otherwise the URLs
                // uploaded in this session.
                if(!TextUtils.isEmpty(tu_wen_img)){
                    intent.putExtra("img", tu_wen_img);
                }else {
                    intent.putExtra("img", buildImgList(urlList));
                }
                // The result code is 1 rather than RESULT_OK, so the caller must test for 1.
                setResult(1,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including the one after finish, so the draft outlives this screen
        // and the next opening restores it. The image value follows the same choice as the result
        // intent.
        SPUtils.put(context,"TU_WEN_CONTENT",content.getText().toString());
        if(!TextUtils.isEmpty(tu_wen_img)){
            SPUtils.put(context,"TU_WEN_IMG",tu_wen_img);
            Log.e("====图文介绍页面-保存图片==",tu_wen_img);
        }else {
            SPUtils.put(context,"TU_WEN_IMG",buildImgList(urlList));
            Log.e("====图文介绍页面-保存图片1111==",buildImgList(urlList));
        }
        Log.e("====图文介绍页面-保存文字==",content.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restoring runs once, on the first resume (or not at all once the grid picker has been
        // used); after that, a resume keeps the in-memory list.
        if(restoreDraftPending){
            restoreDraftPending=false;
            tu_wen_content= (String) SPUtils.get(context,"TU_WEN_CONTENT","");
            tu_wen_img= (String) SPUtils.get(context,"TU_WEN_IMG","");
            Log.e("====图文介绍页面-获取文字==",tu_wen_content);
            Log.e("====图文介绍页面-获取图片==",tu_wen_img);
            if(!TextUtils.isEmpty(tu_wen_content)){
                content.setText(tu_wen_content);
            }
            // Puts the cursor after any restored text.
            content.setSelection(content.getText().length());
            if(!TextUtils.isEmpty(tu_wen_img)){

                Log.e("=====55555===",tu_wen_img);
                // Stored entries are treated as file names under the server's uploads/ folder, and
                // picUrls takes them in saved order. Example: "a.jpg,b.jpg" starts two
                // LoadImagesTask fetches, for baseUrl() + "uploads/a.jpg" and baseUrl() +
                // "uploads/b.jpg".
                picUrls.addAll(Arrays.asList(tu_wen_img.split(",")));
                if(tu_wen_img.contains(",")){
                    String[] images = tu_wen_img.split(",");
                    for (int i = 0; i < images.length; i++) {
                        String imgUrl = images[i];
                        new LoadImagesTask(  mPicList, submitPhotoAdapter).execute(HttpManager.baseUrl() + "uploads/" + imgUrl);
                    }
                }else {
                    new LoadImagesTask(  mPicList, submitPhotoAdapter).execute(HttpManager.baseUrl() + "uploads/" + tu_wen_img);
                }
            }
        }
    }
    /**
     * Joins the URLs with commas and no trailing comma: ["a","b"] gives "a,b", and an empty list
     * gives an empty string.
     */
    private String buildImgList(List<String> urls) {

        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i <urls.size() ; i++) {
            if (i != 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append(urls.get(i));

        }

        return stringBuffer.toString();
    }
}
