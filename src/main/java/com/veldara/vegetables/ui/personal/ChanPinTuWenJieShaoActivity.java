/*
 * Lets the user write a product's picture-and-text introduction, add images to a grid and one
 * separate image shown in suolvtu, and uploads each image as soon as it is picked. Picked images
 * come back through onActivityResult, are shown, then go to uploadFile. On success, uploadFile
 * records the returned URL in urlList, picUrls and chan_pin_tu_wen_img; on failure, it takes the
 * image back off the screen. onPause saves the text and the comma-joined URLs with SPUtils, and
 * the first onResume reads them back and reloads the images through LoadImagesTask. The done
 * button returns the text and URLs to the caller with result code 1 and finishes.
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

/**
 * 产品详情-产品图文介绍
 */

public class ChanPinTuWenJieShaoActivity extends BaseActivity {

    @BindView(R.id.toolbar_line)
    TextView toolbarLine;

    //产品详情图文
    @BindView(R.id.content)
    EditText content;//图文内容

    //产品详情图片
    @BindView(R.id.gridView_view)
    GridView gridView_view;//图片

    @BindView(R.id.regist_btn)
    Button registBtn;//图文介绍完成

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;

    /**
     * While false, both pickers ask for the storage permission instead of opening. A grant only
     * sets this flag; the user has to tap again to pick.
     */
    private boolean ispermissionstorage = false;

    /**
     * Passed to the grid adapter and to each restore LoadImagesTask; each change made here is
     * followed by notifyDataSetChanged so the grid redraws.
     */
    private ArrayList<Bitmap> mPicList = new ArrayList<>();//图片的集合

    @BindView(R.id.jiahao)
    ImageView jiahao;
    @BindView(R.id.suolvtu)
    ImageView suolvtu;
    @BindView(R.id.add)
    LinearLayout add;
    private String img = "";//最近上传的图片地址
    private String photoBase64;//图片转码字符串
    private SubmitPhotoAdapter submitPhotoAdapter;
    private String chan_pin_tu_wen_content;//图文介绍内容
    /**
     * Read from SPUtils on the first onResume with "" as the default. Once non-empty, each upload
     * appends to it and each delete rebuilds it. It also wins over urlList when saving and when
     * returning the result.
     */
    private String chan_pin_tu_wen_img;//图文介绍图片
    /**
     * Stays true until the first onResume has restored the saved text and images, or an image is
     * picked through the grid (request 5002); only while true does onResume restore them.
     */
    private boolean restoreDraftPending = true;
    /**
     * Collects the URL of every successful upload in order, less the deleted ones; joined with
     * commas when nothing was restored from storage.
     */
    private List<String> urlList = new ArrayList<>();//上传后图片的类表
    /**
     * The URL of each grid picture, at the same position as its bitmap in mPicList.
     */
    private List<String> picUrls = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_tu_wen_jie_shao;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        toolbarTitleView.setTitle("图文介绍");

        // Creates submitPhotoAdapter, which onActivityResult, the delete dialog, the upload
        // callbacks and the restore in onResume all use.
        initGridView();
        //获取读写权限
        List<String> permissionList = PermissionsUtils.with(ChanPinTuWenJieShaoActivity.this).addPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE).initPermission();

        // The flag is set when the returned list is empty or lacks the storage permission;
        // otherwise it stays false until onRequestPermissionsResult reports a grant.
        if (DataUtils.isEmpty(permissionList) || !permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            ispermissionstorage = true;

    }

    //把bitmap转换成base64
    public String Bitmap2StrByBase64(Bitmap bit) {
        // Encodes a JPEG copy at quality 40, not the picked file. Base64.DEFAULT also wraps the
        // output with line breaks.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//参数：图片格式、图片质量、目标输出流
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the screen unchanged.
        if (resultCode == RESULT_OK) {
            if (null != data) {
                ContentResolver resolver = getContentResolver();
                Uri uri = data.getData();
                try {
                    // If decoding throws IOException, both cases are skipped, so nothing is shown
                    // or uploaded.
                    Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, uri);
                    switch (requestCode) {
                        // A grid pick joins mPicList before its upload starts, so both upload
                        // callbacks can find it there with contains and remove.
                        case 5002://选择图片
                            restoreDraftPending = false;
                            photoBase64 = Bitmap2StrByBase64(photo);
                            mPicList.add(photo);
                            submitPhotoAdapter.notifyDataSetChanged();
                            //上传图片

                            uploadFile(photo);
                            break;
                        // The suolvtu pick never enters mPicList. Its failed upload therefore
                        // takes the branch that shows jiahao again, and its URL goes to urlList
                        // but not to picUrls, so the grid cannot delete it.
                        case 5003://选择图片
                            photoBase64 = Bitmap2StrByBase64(photo);
                            //显示缩略图
                            jiahao.setVisibility(View.GONE);
                            suolvtu.setVisibility(View.VISIBLE);
                            suolvtu.setImageBitmap(photo);
                            //上传图片
                            uploadFile(photo);
                            break;
                    }
                } catch (IOException e) {
                }
            }
        }
    }

    //上传图片
    public void uploadFile(final Bitmap bitmap){

        // GetFile supplies the File sent as the multipart part named picture, with content type
        // image/png. Both callbacks capture bitmap to match a result to its picture.
        File file = new GetFile().getFile(bitmap);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
        HttpManager.getInstance().getOkHttpUrlService().uploadFile(body)
                .compose(RxSchedulers.<List<UploadImg>>io_main())
                        .subscribe(new RxSubscriber<List<UploadImg>>(mPresenter) {
                            @Override
                            public void _onNext(List<UploadImg> uploadImgs) {
                                ToastTool.info("上传成功");

                                // The new URL joins chan_pin_tu_wen_img only when restored URLs
                                // exist. For example, restored "a.jpg" plus an upload of "b.jpg"
                                // gives "a.jpg,b.jpg". With nothing restored, it stays empty and
                                // urlList alone carries the URLs.
                                if (!TextUtils.isEmpty(chan_pin_tu_wen_img)){
                                    chan_pin_tu_wen_img=chan_pin_tu_wen_img + "," + uploadImgs.get(0).getUrl();
                                }

                                // The response must hold at least one entry; only the first one's
                                // URL is used.
                                urlList.add(uploadImgs.get(0).getUrl());//当前图片地址
                                // Only grid pictures get a picUrls entry, which keeps its indices
                                // in step with mPicList for deletion, provided uploads finish in
                                // the order their pictures were added.
                                if (mPicList.contains(bitmap)) picUrls.add(uploadImgs.get(0).getUrl());
                                img = uploadImgs.get(0).getUrl();
                            }

                            @Override
                            public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                                // A failed upload takes its photo off the grid, or the thumbnail
                                // gives way to the plus icon again.
                                if (!isSuccess) {
                                    // remove returns false when the bitmap was not in the grid,
                                    // which means it came from the suolvtu pick.
                                    if (!mPicList.remove(bitmap)) {
                                        jiahao.setVisibility(View.VISIBLE);
                                        suolvtu.setVisibility(View.GONE);
                                    }
                                    submitPhotoAdapter.notifyDataSetChanged();
                                }
                            }
                        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only request code 1 is handled; the storage flag follows the grant result at the
                // same index.
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (i < grantResults.length) {
                            ispermissionstorage = grantResults[i] == PackageManager.PERMISSION_GRANTED ? true : false;
                            continue;
                        }
                    }
                }
                break;
        }
    }

    /**
     * 初始化图片上传的gridview
     */
    private void initGridView() {
        submitPhotoAdapter = new SubmitPhotoAdapter(this, mPicList);
        gridView_view.setAdapter(submitPhotoAdapter);
        gridView_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the last visible child opens the picker, and any other position asks to
                // delete. With three children, position 2 picks, while 0 or 1 deletes.
                if (position == parent.getChildCount() - 1) {
                    // With one picture, selectPic is passed 2; at exactly three pictures, no
                    // picker opens.
                    if (mPicList.size() != 3) {
                        selectPic(3 - mPicList.size());
                    }
                } else {//点击图片进行删除操作
                    showDeleteDialog(context, position);
                }
            }
        });
    }

    private void showDeleteDialog(Context context, final int position) {
        new AlertDialogBuilder(context).setDialog_title("删除提示").setDialog_message("确定要删除？")
                .setDialog_Left("删除")
                .setLeftlistener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The size check stops removing from an empty list, but position must
                        // still be a valid index in mPicList. The picture's URL leaves the upload
                        // list and the restored list too, so it is neither returned nor saved.
                        if (mPicList.size() != 0) {
                            mPicList.remove(position);
                            if (position < picUrls.size()) {
                                String url = picUrls.remove(position);
                                urlList.remove(url);
                                // For example, "a,b,c" minus "b" is rebuilt as "a,c". When the
                                // string is "", split yields one empty entry, nothing matches, and
                                // "" comes back.
                                List<String> imgs = new ArrayList<>(Arrays.asList(chan_pin_tu_wen_img.split(",")));
                                imgs.remove(url);
                                chan_pin_tu_wen_img = buildImgList(imgs);
                            }
                        }
                        submitPhotoAdapter.notifyDataSetChanged();
                    }
                }).setDialog_Right("取消").builder().show();
    }


    /**
     * @param num 传图片的数量
     */
    private void selectPic(int num) {

        // Request 5002 sends the result to the grid branch of onActivityResult; 5003, from the add
        // button, sends it to the suolvtu branch.
        if (ispermissionstorage) {
            //选择图片
            Intent intent = new Intent();
            intent.setType("image/*");// 开启Pictures画面Type设定为image
            intent.setAction(Intent.ACTION_GET_CONTENT);// 使用Intent.ACTION_GET_CONTENT这个Action
            startActivityForResult(intent, 5002); //取得相片后返回本画面
        } else {
            //获取读写权限
            PermissionsUtils.with(ChanPinTuWenJieShaoActivity.this).addPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).initPermission();
        }
    }


    @OnClick({R.id.add, R.id.regist_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add: //添加详情图片
                if (ispermissionstorage) {
                    //选择图片
                    Intent intent = new Intent();
                    intent.setType("image/*");// 开启Pictures画面Type设定为image
                    intent.setAction(Intent.ACTION_GET_CONTENT);// 使用Intent.ACTION_GET_CONTENT这个Action
                    startActivityForResult(intent, 5003); //取得相片后返回本画面
                } else {
                    //获取读写权限
                    PermissionsUtils.with(context).addPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE).initPermission();
                }
                break;
            case R.id.regist_btn: //图文介绍完成
                Intent data = new Intent();
                data.putExtra("content",this.content.getText().toString());
                Log.e("====图文介绍页面==",buildImgList(urlList));
                // Restored "a" plus a new upload "b" returns "a,b". With nothing restored, urlList
                // is joined instead, for example "b,c".
                if (!TextUtils.isEmpty(chan_pin_tu_wen_img)){
                    data.putExtra("img",chan_pin_tu_wen_img);
                }else {
                    data.putExtra("img",buildImgList(urlList));
                }

                // The caller gets result code 1 rather than RESULT_OK, with extras content and
                // img.
                setResult(1,data);
                finish();
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including when a picker opens, so the draft is stored before
        // leaving. The URLs are chosen with the same precedence the done button uses.
        SPUtils.put(context,"CHAN_PIN_TU_WEN_CONTENT",content.getText().toString());

        if (!TextUtils.isEmpty(chan_pin_tu_wen_img)){
            SPUtils.put(context,"CHAN_PIN_TU_WEN_IMG",chan_pin_tu_wen_img);
            Log.e("====图文介绍页面-保存图片==",chan_pin_tu_wen_img);
        }else {
            SPUtils.put(context,"CHAN_PIN_TU_WEN_IMG",buildImgList(urlList));
            Log.e("====图文介绍页面-保存图片1111==",buildImgList(urlList));
        }

        Log.e("====图文介绍页面-保存文字==",content.getText().toString());


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the text and images once, on the first resume, so a later resume (returning
        // from a picker, screen off/on) does not add images already in the grid again.
        if (restoreDraftPending){
            restoreDraftPending = false;
            // The keys match those written in onPause.
            chan_pin_tu_wen_content = (String) SPUtils.get(context,"CHAN_PIN_TU_WEN_CONTENT","");
            chan_pin_tu_wen_img = (String) SPUtils.get(context,"CHAN_PIN_TU_WEN_IMG","");
            Log.e("====图文介绍页面-获取文字==",chan_pin_tu_wen_content);
            Log.e("====图文介绍页面-获取图片==",chan_pin_tu_wen_img);

            if (!TextUtils.isEmpty(chan_pin_tu_wen_content)){
                content.setText(chan_pin_tu_wen_content);
            }
            //将光标定位到文字尾部
            content.setSelection(content.getText().length());

            if (!TextUtils.isEmpty(chan_pin_tu_wen_img)){
                Log.e("=====55555===",chan_pin_tu_wen_img);
                // Saved order is kept, so a grid position can be mapped to its URL on delete.
                picUrls.addAll(Arrays.asList(chan_pin_tu_wen_img.split(",")));
                // Each saved name is fetched from the server's uploads path, one task per name.
                // For example, "a.jpg,b.jpg" starts tasks for baseUrl + "uploads/a.jpg" and
                // baseUrl + "uploads/b.jpg".
                if (chan_pin_tu_wen_img.contains(",")){
                    String[] imgs = chan_pin_tu_wen_img.split(",");
                    for (int i = 0; i < imgs.length; i++) {
                        new LoadImagesTask(mPicList,submitPhotoAdapter).execute(HttpManager.baseUrl() + "uploads/" + imgs[i]);
                    }
                }else {
                    new LoadImagesTask(mPicList,submitPhotoAdapter).execute(HttpManager.baseUrl() + "uploads/" + chan_pin_tu_wen_img);
                }

            }

        }

    }

    private String buildImgList(List<String> imgUrls){
        StringBuffer sb = new StringBuffer();
        // A comma goes before every entry except the first: ["a","b","c"] gives "a,b,c", one entry
        // gives itself, and an empty list gives "".
        for (int i = 0; i < imgUrls.size(); i++) {
            if(i == 0){
            }else {
                sb.append(",");
            }
            sb.append(imgUrls.get(i));
        }
        return sb.toString();
    }
}
