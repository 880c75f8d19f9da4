/*
 * Screen for creating a new product or editing an existing one, with a name, a category chosen
 * from server-loaded radio buttons, purchase notes, a description set on a second screen, up to
 * three gallery pictures and a list of spec rows. initView builds the picture grid and spec list
 * first, then starts the category request and, when an "id" extra is present, the product request,
 * which run side by side. Fields, callbacks and the description screen all write into shared
 * state: name, fenleiName, content, img, goumaixuzhiContent, ImgList, mPicList, scopeList and
 * goodid. Saving checks that state in a fixed order and posts JSON to the create endpoint, or to
 * the edit endpoint when goodid is set.
 */
package com.veldara.vegetables.ui.personal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.ChanPin;
import com.veldara.vegetables.modelbean.ChanPinFenLei;
import com.veldara.vegetables.modelbean.UploadImg;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.tools.GetFile;
import com.veldara.vegetables.ui.personal.adater.CustomAdapter;
import com.veldara.vegetables.ui.personal.adater.SubmitPhotoAdapter;
import com.veldara.vegetables.widget.ScrollViewListView;
import com.veni.tools.base.ui.AlertDialogBuilder;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.util.DataUtils;
import com.veni.tools.util.PermissionsUtils;
import com.veni.tools.util.SPUtils;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.ClearableEditText;
import com.veni.tools.widget.TitleView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseActivity inflates getLayoutId() and binds the annotated views; initView is where this
 * screen's own setup starts.
 */
public class ChanPinShangChuanActivity extends BaseActivity {
    @BindView(R.id.chanpinjiage)
    TextView chanpinjiage;
    /**
     * 商品库存、重量等
     */
    @BindView(R.id.chanpinkucun)
    ClearableEditText chanpinkucun;
    /**
     * 商品名称
     */
    @BindView(R.id.chanpinmingcheng)
    ClearableEditText chanpinmingcheng;
    /**
     * 产品详情
     */
    @BindView(R.id.chanpinxiangqing)
    RelativeLayout chanpinxiangqing;
    /**
     * 分类容器
     */
    @BindView(R.id.fenleirongqi)
    RadioGroup fenleirongqi;
    /**
     * 购买须知
     */
    @BindView(R.id.goumaixuzhi)
    ClearableEditText goumaixuzhi;
    /**
     * 购买规则
     */
    @BindView(R.id.goumaixuzhi_rl)
    RelativeLayout goumaixuzhiRl;
    /**
     * 保存按钮
     */
    @BindView(R.id.baocun_btn)
    Button baocunBtn;
    /**
     * 商品详情加号
     */
    @BindView(R.id.jiahao)
    ImageView jiahao;
    /**
     * 详情缩略图
     */
    @BindView(R.id.suolvtu)
    ImageView suolvtu;
    @BindView(R.id.add)
    LinearLayout add;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    // 相册Bitmap集合
    private ArrayList<Bitmap> mPicList = new ArrayList<Bitmap>();
    /**
     * Storage permission flag, written by onRequestPermissionsResult, selectPic and the thumbnail
     * click.
     */
    private boolean ispermissionstorage = false;
    private CustomAdapter customAdapter;
    private SubmitPhotoAdapter submitPhotoAdapter;
    /**
     * Mirrors the product-name field through its TextWatcher; an empty value blocks saving.
     */
    private String name = "";
    //当前商品图文信息
    String content = "";
    /**
     * Description image, set by the description screen or from the loaded product's first image;
     * it is sent as a one-element "image" array.
     */
    String img = "";
    /**
     * Category name used as the key into fenleiIds on save.
     */
    String fenleiName = "";
    //购买须知内容
    String goumaixuzhiContent = "";
    /**
     * Base64 JPEG of the picture picked most recently, from either the grid or the thumbnail.
     */
    private String photoBase64;
    @BindView(R.id.listview)
    ScrollViewListView listview;
    /**
     * Empty for a new product; once getGoods sets it, saving calls editGood and adds "good_id" to
     * the body.
     */
    String goodid = "";

    /**
     * Blocking download, so it is only called from a background executor. Any exception is printed
     * and gives null; decodeStream also returns null when the bytes are not an image.
     */
    public static Bitmap returnBitMap(String url) {
        Bitmap bitmap = null;
        try {
            URL myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            int fileLen = conn.getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is, fileLen);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtils.remove(context, "CHAN_PIN_TU_WEN_CONTENT");
        SPUtils.remove(context, "CHAN_PIN_TU_WEN_IMG");
    }

    @Override
    public int getLayoutId() {
        return com.veldara.vegetables.R.layout.activity_chan_pin_shang_chuan;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("上传产品");
        getWangYiNews();
        initGridView();
        initListView();
        initListener();
        // An "id" extra switches the screen into edit mode.
        String id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            //修改数据
            getGoods(id);
        }
    }

    /**
     * Loads one product by id and copies it into the fields and shared state; the request carries
     * "uid" only when a user is stored.
     */
    public void getGoods(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (AppTools.getUserBean(this) != null)
            map.put("uid", AppTools.getUserBean(this).getId());
        HttpManager.getInstance().getOkHttpUrlService()
                .getGoods(map)
                .compose(RxSchedulers.<List<ChanPin>>io_main())
                .subscribe(new RxSubscriber<List<ChanPin>>(mPresenter) {
                    @Override
                    public void _onNext(List<ChanPin> list) {
                        // Only the first product in the reply is used, and its first image becomes
                        // img.
                        ChanPin chanPin = list.get(0);
                        img = chanPin.getImage().get(0);
                        fenleiName = chanPin.getProduct();
                        // Spec rows are appended to scopeList, which the list adapter shows after
                        // the notify below.
                        scopeList.addAll(chanPin.getScope());
                        customAdapter.notifyDataSetChanged();
                        // setText also fires the TextWatcher from initListener, so name is updated
                        // twice with the same value.
                        chanpinmingcheng.setText(chanPin.getName());
                        name = chanPin.getName();
                        goumaixuzhiContent = chanPin.getInfo();
                        content = chanPin.getDetail();
                        goumaixuzhi.setText(chanPin.getInfo());
                        goodid = chanPin.getGood_id();
                        // Matches the loaded product against the category names by position. This
                        // only works once getWangYiNews has filled fenleiNames; if that request has
                        // not returned yet, no category is checked.
                        for (int i = 0; i < fenleiNames.size(); i++) {
                            if (fenleiNames.get(i).equals(chanPin.getProduct())) {
                                // Each RadioButton's id equals its index in fenleiNames (set in
                                // setRaidBtnAttribute), so checking i selects the matching button.
                                fenleirongqi.check(i);
                            }
                        }
                        // Downloads the stored pictures one after another in the background. Each
                        // bitmap is added on the UI thread in path order, so the grid stays paired
                        // with ImgList; a failed download keeps its place as an empty (null) tile.
                        for (int i = 0; i < list.get(0).getPath().size(); i++) {
                            //数据
                            ImgList.add(list.get(0).getPath().get(i));
                            final String imgName = list.get(0).getPath().get(i);
                            try {
                                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Picture URL is the service base URL plus "uploads/" plus
                                        // the stored name.
                                        final Bitmap bitmap = returnBitMap(HttpManager.baseUrl() + "uploads/" + imgName);
                                        // The adapter may only be touched on the main thread, so
                                        // the result is handed back there.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mPicList.add(bitmap);
                                                submitPhotoAdapter.notifyDataSetChanged();
                                            }
                                        });

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                    }
                });
    }

    /**
     * Keeps goumaixuzhiContent and name in step with their fields after every edit, including the
     * setText calls in getGoods.
     */
    private void initListener() {
        goumaixuzhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                goumaixuzhiContent = s.toString();
            }
        });
        chanpinmingcheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString();

            }
        });
    }

    /**
     * The adapter is given scopeList, which addData and getGoods change before calling
     * notifyDataSetChanged.
     */
    private void initListView() {
        customAdapter = new CustomAdapter(context, scopeList);
        listview.setAdapter(customAdapter);
    }

    /**
     * 从Bitmap得到base64字符串
     */
    public String Bitmap2StrByBase64(Bitmap bitmap) {
        // Base64.DEFAULT breaks the output into lines, so the string contains newline characters.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG quality 40 keeps the Base64 string small. The result is stored in photoBase64.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            ContentResolver resolver = getContentResolver();
            // 照片的原始资源地址
            Uri originalUri = data.getData();
            try {
                // 使用ContentProvider通过URI获取原始图片
                Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                // The bitmap is shown at once, before its upload finishes.
                if (requestCode == 5002) {
                    photoBase64 = Bitmap2StrByBase64(photo);
                    mPicList.add(photo);
                    submitPhotoAdapter.notifyDataSetChanged();
                    // Each picked gallery photo is uploaded right away. Its returned URL is added
                    // to ImgList when the upload succeeds; a failed upload takes the photo off the
                    // grid.
                    uploadFile(photo);
                } else if (requestCode == 5003) {
                    photoBase64 = Bitmap2StrByBase64(photo);
                    jiahao.setVisibility(View.GONE);
                    suolvtu.setVisibility(View.VISIBLE);
                    suolvtu.setImageBitmap(photo);
                }

            } catch (IOException e) {
            }
        } else if (requestCode == 13564 && data != null) {
            // Reached only when the description screen's result is not RESULT_OK; a RESULT_OK
            // result enters the outer branch, where no picture code matches.
            content = data.getStringExtra("content");
            img = data.getStringExtra("img");

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onActivityResult, so the values stored by the description screen
        // overwrite the ones just read from its result. Missing keys keep content and img, so the
        // values loaded in edit mode survive a return from the picture picker.
        content = (String) SPUtils.get(context, "CHAN_PIN_TU_WEN_CONTENT", content);
        img = (String) SPUtils.get(context, "CHAN_PIN_TU_WEN_IMG", img);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and the flag follows the grant result for
        // WRITE_EXTERNAL_STORAGE; the check on i guards against a shorter results array.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && i < grantResults.length)
                    ispermissionstorage = grantResults[i] == PackageManager.PERMISSION_GRANTED ? true : false;
            }
        }
    }

    /**
     * Server-side picture paths sent as "path"; saving needs at least one, and the delete dialog
     * removes from it by grid position.
     */
    private List<String> ImgList = new ArrayList<>();
    /**
     * Maps each category name to its id; a repeated name keeps the last id.
     */
    private HashMap<String, Object> fenleiIds = new HashMap<>();

    /**
     * Tapping the last visible tile adds pictures while fewer than three are held; tapping any
     * other tile, or the last one when three are held, offers to delete it.
     */
    private void initGridView() {
        submitPhotoAdapter = new SubmitPhotoAdapter(this, mPicList);
        // 点击最后一项且未满3张时选择图片，否则弹出删除提示
        gridView.setAdapter(submitPhotoAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 判断点击到的是否为最后一项 即添加更多图片
                if (position == (parent.getChildCount() - 1)) {
                    if (mPicList.size() == 3) {
                        showDeleteDialog(context, position);
                    } else {
                        // Passes the number of free slots, e.g. one picture held gives 3 - 1 = 2.
                        selectPic(3 - mPicList.size()); // 选择图片
                    }
                } else {
                    showDeleteDialog(context, position);
                }

            }
        });
    }

    /**
     * show delete dialog
     */
    private void showDeleteDialog(Context context, final int position) {
        new AlertDialogBuilder(context)
                .setDialog_title("删除提示")
                .setDialog_message("确定要删除？")
                .setDialog_Left("删除").setLeftlistener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size check stops a removal from an empty list when the tapped tile has no
                // bitmap behind it.
                if (mPicList.size() != 0) {
                    // Removes the bitmap and the uploaded URL at the same position, so the picture
                    // is not sent on save.
                    mPicList.remove(position);
                    if (position < ImgList.size()) ImgList.remove(position);
                }
                submitPhotoAdapter.notifyDataSetChanged();
            }
        })
                .setDialog_Right("取消")
                .builder().show();
    }

    /**
     * 获取图库的照片
     */
    private void selectPic(int num) {
        // A permission granted before this screen opened sends no answer to
        // onRequestPermissionsResult, so it is checked here too.
        ispermissionstorage = ispermissionstorage || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (ispermissionstorage) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 5002);
        } else {
            PermissionsUtils.with(this).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).initPermission();
        }
    }

    /**
     * Writes the bitmap to a file through GetFile and sends it as multipart field "picture" typed
     * image/png; the first returned URL is appended to ImgList.
     */
    public void uploadFile(final Bitmap bitmap) {
        File file = new GetFile().getFile(bitmap);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
        HttpManager.getInstance().getOkHttpUrlService()
                .uploadFile(body)
                .compose(RxSchedulers.<List<UploadImg>>io_main())
                .subscribe(new RxSubscriber<List<UploadImg>>(mPresenter) {
                    @Override
                    public void _onNext(List<UploadImg> uploadImgs) {
                        ToastTool.info("上传成功");
                        ImgList.add(uploadImgs.get(0).getUrl());
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        // A failed upload takes its photo off the grid.
                        if (!isSuccess) {
                            // Removes this exact bitmap object, whatever position it now has in
                            // the grid.
                            mPicList.remove(bitmap);
                            submitPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick({R.id.add, R.id.ll_add, R.id.chanpinxiangqing, R.id.baocun_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                addData();
                break;
            case R.id.chanpinxiangqing:
                // The description comes back through onActivityResult and the stored values read
                // in onResume.
                startActivityForResult(new Intent(this, ChanPinTuWenJieShaoActivity.class), 13564);
                break;
            case R.id.add:
                //设置缩略图
                List<String> permissions = PermissionsUtils.with(this).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).initPermission();
                ispermissionstorage = DataUtils.isEmpty(permissions) || !permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) ? true : false;
                if (ispermissionstorage) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent, 5003);
                } else {
                    // Without permission the request is made again and no picker opens.
                    PermissionsUtils.with(context).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).initPermission();
                }
                break;
            case R.id.baocun_btn:
                uploadData();
                break;
        }
    }

    /**
     * Spec rows behind the list adapter; getDataList reads the values typed into them from the
     * rows' views, not from these beans.
     */
    private List<ChanPin.ScopeBean> scopeList = new ArrayList<>();

    /**
     * 添加规格数据
     */
    private void addData() {
        scopeList.add(new ChanPin.ScopeBean());
        customAdapter.notifyDataSetChanged();
    }

    /**
     * Loads all categories with an empty query; on success showFenLei builds the radio buttons, on
     * error nothing is shown.
     */
    public void getWangYiNews() {
        HashMap<String, Object> map = new HashMap<>();
        HttpManager.getInstance().getOkHttpUrlService()
                .product(map)
                .compose(RxSchedulers.<List<ChanPinFenLei>>io_main())
                .subscribe(new RxSubscriber<List<ChanPinFenLei>>(mPresenter) {
                    @Override
                    public void _onNext(List<ChanPinFenLei> list) {
                        showFenLei(list);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                    }
                });
    }

    List<String> fenleiNames = new ArrayList();

    /**
     * Rebuilds the name list and the name-to-id map from the reply. The buttons are added to the
     * group, which is not cleared first.
     */
    public void showFenLei(List<ChanPinFenLei> listBeans) {
        fenleiNames = new ArrayList<>();
        for (ChanPinFenLei bean : listBeans) {
            fenleiNames.add(bean.getName());
            fenleiIds.put(bean.getName(), bean.getId());
        }
        addview(fenleirongqi, fenleiNames);
    }


    /**
     * Creates one RadioButton per name with ids 0, 1, 2… in list order, then sizes each to 150 by
     * 80 pixels with margins and padding. These params replace the 100 by 60 ones set in
     * setRaidBtnAttribute.
     */
    public void addview(RadioGroup group, List<String> names) {

        // 动态添加RadioButton
        int index = 0;
        for (String txt : names) {
            RadioButton codeBtn = new RadioButton(this);
            setRaidBtnAttribute(codeBtn, txt, index);
            group.addView(codeBtn);
            codeBtn.setTextSize(12f);

            // 调整RadioButton
            LinearLayout.LayoutParams para = (LinearLayout.LayoutParams)
                    codeBtn.getLayoutParams();
            para.width = 150;
            para.height = 80;
            para.setMargins(0, 10, 30, 10);
            codeBtn.setPadding(11, 10, 11, 10);
            codeBtn.setLayoutParams(para);

            index++;
        }

    }

    @SuppressLint("ResourceType")
    private void setRaidBtnAttribute(final RadioButton codeBtn, String txt, int id) {
        if (codeBtn == null) {
            return;
        }


        //设置RadioButton属性:背景 字体颜色 Id
        codeBtn.setBackgroundResource(R.drawable.radio_group_selector);
        codeBtn.setTextColor(getResources().getColorStateList(
                R.drawable.color_radiobutton));
        codeBtn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        codeBtn.setId(id);
        codeBtn.setText(txt);
        codeBtn.setGravity(Gravity.CENTER);

        codeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录选中的分类名称
                fenleiName = codeBtn.getText().toString();
            }
        });


        codeBtn.setLayoutParams(new LinearLayout.LayoutParams(100, 60));
    }

    /**
     * Checks name, category, description text, purchase notes, description image, pictures and
     * spec rows in that order; the first one missing shows a toast and stops. Otherwise it builds
     * the JSON body and sends it.
     */
    private void uploadData() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (TextUtils.isEmpty(name)) {
                ToastTool.info("产品名称为空");
                return;
            }
            // fenleiName holds the category name chosen by the RadioButton click, or the product
            // value loaded in edit mode. fenleiIds maps each name to its server id, so an unknown
            // name means no category.
            if (fenleiIds.get(fenleiName) == null || TextUtils.isEmpty(fenleiIds.get(fenleiName).toString())) {
                ToastTool.info("分类为空");
                return;
            }
            if (TextUtils.isEmpty(content)) {
                ToastTool.info("产品详情文字为空");
                return;
            }
            if (TextUtils.isEmpty(goumaixuzhiContent)) {
                ToastTool.info("购买须知为空");
                return;
            }
            jsonObj.put("name", name);
            // The category id is sent as a string, whatever type the server gave it.
            jsonObj.put("p_id", fenleiIds.get(fenleiName).toString());
            jsonObj.put("info", goumaixuzhiContent);
            jsonObj.put("detail", content);
            if (TextUtils.isEmpty(img)) {
                ToastTool.info("图片为空");
                return;
            }
            jsonObj.put("image", buildimg(img));
            if (ImgList.size() == 0) {
                ToastTool.info("图片为空");
                return;
            }
            jsonObj.put("path", buildImgList(ImgList));
            // A null result means some row has an empty size and the toast has been shown; the
            // second call builds the array that is actually sent.
            if (buildJsonArray(getDataList()) == null) {
                return;
            }
            jsonObj.put("scope", buildJsonArray(getDataList()));
            if (!TextUtils.isEmpty(goodid)) {
                jsonObj.put("good_id", goodid);
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObj.toString());

            // goodid picks the endpoint: none creates, a loaded id edits; both close the screen on
            // success.
            if (TextUtils.isEmpty(goodid)) {
                HttpManager.getInstance().getOkHttpUrlService()
                        .uploadChanPin(requestBody)
                        .compose(RxSchedulers.<Object>io_main())
                        .subscribe(new RxSubscriber<Object>(mPresenter) {
                            @Override
                            public void _onNext(Object result) {
                                ToastTool.info("添加成功");
                                finish();
                            }

                            @Override
                            public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                            }
                        });
            } else {
                HttpManager.getInstance().getOkHttpUrlService()
                        .editGood(requestBody)
                        .compose(RxSchedulers.<Object>io_main())
                        .subscribe(new RxSubscriber<Object>(mPresenter) {
                            @Override
                            public void _onNext(Object result) {
                                ToastTool.info("修改成功");
                                finish();
                            }

                            @Override
                            public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                            }
                        });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * get list view data
     */
    private List<ChanPin.ScopeBean> getDataList() {
        List<ChanPin.ScopeBean> scopeBeanList = new ArrayList<>();
        for (int i = 0; i < listview.getChildCount(); i++) {
            LinearLayout childAt = (LinearLayout) listview.getChildAt(i);
            EditText jiage = childAt.findViewById(R.id.jiage);
            EditText kucun = childAt.findViewById(R.id.kucun);
            EditText guige = childAt.findViewById(R.id.guige);
            ChanPin.ScopeBean bean = new ChanPin.ScopeBean();
            bean.setPrice(jiage.getText().toString());
            // An empty stock counts as 0, so a row left empty reaches the size check.
            String stock = kucun.getText().toString();
            bean.setRepertory(TextUtils.isEmpty(stock) ? 0 : Integer.parseInt(stock));
            bean.setSize(guige.getText().toString());
            scopeBeanList.add(bean);
        }
        return scopeBeanList;
    }

    /**
     * Wraps a single value in a one-element array, e.g. "a.jpg" gives ["a.jpg"].
     */
    private JSONArray buildimg(String img) {
        JSONArray imgArray = new JSONArray();
        imgArray.put(img);
        return imgArray;
    }

    /**
     * Copies the paths in ImgList order; an empty list gives an empty array, but uploadData
     * rejects that case before this call.
     */
    private JSONArray buildImgList(List<String> imgList) {
        JSONArray imgArray = new JSONArray();
        for (String img : imgList) {
            imgArray.put(img);
        }
        return imgArray;
    }

    /**
     * Turns each bean into an object with size, price and repertory. For rows ("500g", "3", 10)
     * and ("", "2", 0), the second row shows the toast and the whole result is null. An empty list
     * gives an empty array, so saving goes ahead with no spec rows.
     */
    private JSONArray buildJsonArray(List<ChanPin.ScopeBean> list) {
        JSONArray mapsArray = new JSONArray();
        for (ChanPin.ScopeBean scopeBean : list) {
            JSONObject jsonObject = new JSONObject();
            try {
                if (TextUtils.isEmpty(scopeBean.getSize())) {
                    ToastTool.info("规格为空");
                    return null;
                }
                jsonObject.put("size", scopeBean.getSize());
                jsonObject.put("price", scopeBean.getPrice());
                jsonObject.put("repertory", scopeBean.getRepertory());
                mapsArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mapsArray;
    }
}
