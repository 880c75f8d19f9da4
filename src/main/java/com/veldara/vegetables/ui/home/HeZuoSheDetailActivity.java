/*
 * Shows one WoDeQiYe record, fetched through HeZuoSheDetailPresenter, and handles the guanzhu,
 * shoucang, share, phone-call and navigation actions on it. initView reads the id extra and asks
 * the presenter for the record. return_NewsData fills the views, sets the shoucang and guanzhu
 * states and keeps the record in woDeQiYe, which the click handlers read. Each toggle chooses its
 * presenter call from the current state (isSc, or guanzhu's label text), and the matching return_*
 * callback flips that state once the presenter reports back. A phone call goes through a confirm
 * dialog and a CALL_PHONE check, and onRequestPermissionsResult can finish the call after a later
 * grant.
 */
package com.veldara.vegetables.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.WoDeQiYe;
import com.veldara.vegetables.tools.RoundImageView;
import com.veldara.vegetables.ui.home.contract.HeZuoSheDetailContract;
import com.veldara.vegetables.ui.home.presenter.HeZuoSheDetailPresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.veni.tools.util.DataUtils;
import com.veni.tools.util.PermissionsUtils;
import com.veni.tools.widget.TitleView;

import java.util.List;

/**
 * Serves as the view side of HeZuoSheDetailContract. initPresenter hands this activity to
 * mPresenter through setVM, so the presenter's return_* callbacks land here.
 */
public class HeZuoSheDetailActivity extends BaseActivity<HeZuoSheDetailPresenter> implements HeZuoSheDetailContract.View {


    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.gongsimingzi)
    TextView gongsimingzi;
    @BindView(R.id.guanzhu)
    Button guanzhu;
    @BindView(R.id.faren)
    TextView faren;
    @BindView(R.id.zhucezijin)
    TextView zhucezijin;
    @BindView(R.id.biaoqian)
    TextView biaoqian;
    @BindView(R.id.home_item_xingming)
    TextView homeItemXingming;
    @BindView(R.id.hezuoshe)
    ImageView hezuoshe;
    @BindView(R.id.youjiantou)
    ImageView youjiantou;
    @BindView(R.id.hezuoshechanpin)
    RelativeLayout hezuoshechanpin;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.dizhi)
    TextView dizhi;
    @BindView(R.id.dizhilll)
    RelativeLayout dizhilll;
    @BindView(R.id.dianhua)
    TextView dianhua;
    @BindView(R.id.youxiang)
    TextView youxiang;
    @BindView(R.id.login_scrollView)
    ScrollView loginScrollView;
    @BindView(R.id.shoucangtupian)
    ImageView shoucangtupian;
    @BindView(R.id.shoucang)
    LinearLayout shoucang;
    @BindView(R.id.aixintupian)
    ImageView aixintupian;
    @BindView(R.id.favorite_num)
    TextView favoriteNum;
    @BindView(R.id.xihuang)
    LinearLayout xihuang;
    @BindView(R.id.fenxiang)
    LinearLayout fenxiang;
    @BindView(R.id.dadianhua)
    RelativeLayout dadianhua;
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.guankanrenshu)
    TextView guankanrenshu;
    @BindView(R.id.tianyancha)
    RelativeLayout tianyancha;
    @BindView(R.id.chanpintupian)
    LinearLayout chanpingtupian;

    /**
     * Stays null until return_NewsData gets a non-empty list; the click handlers that read it do
     * nothing until then.
     */
    WoDeQiYe woDeQiYe;
    /**
     * Record id taken from the launching intent. Every presenter call uses it, while the
     * hezuoshechanpin navigation sends woDeQiYe.getId() instead.
     */
    private String id;
    @BindView(R.id.iv_dang)
    ImageView ivDang;
    /**
     * Set once a call is confirmed, so a permission granted afterwards in
     * onRequestPermissionsResult starts that call.
     */
    private boolean phoneClicked = false;
    /**
     * Refreshed by the confirm dialog's check and set to true in onRequestPermissionsResult when
     * CALL_PHONE is granted.
     */
    private boolean hasCallPermission = false;
    /**
     * Chooses the request that a click on xihuang sends: false sends shoucang and true sends
     * quxiaoshoucang. It starts as true, so a click before return_NewsData has run sends
     * quxiaoshoucang.
     */
    private boolean isSc = true;
    String shareTitle = "";
    String shareIntro = "";

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("合作社详情");
        // Read before the load request below, which sends it. A missing extra leaves id null.
        id = getIntent().getStringExtra("id");
        // type 1 switches the title and hides ivDang. Any other value, including a missing extra
        // (default 0), keeps the title already set.
        if (getIntent().getIntExtra("type", 0) == 1) {
            toolbarTitleView.setTitle("企业详情");
            ivDang.setVisibility(View.GONE);
        } else {
            toolbarTitleView.setTitle("合作社详情");
        }
        // Starts the load, whose result comes back through return_NewsData.
        mPresenter.getWangYiNews(0, id);
        guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        xihuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSc) {
                    mPresenter.shoucang(id);
                } else {
                    mPresenter.quxiaoshoucang(id);
                }
            }
        });
        guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guanzhu state is kept only in the button text. The exact label "+关注" sends
                // guanzhu and any other text sends quxiaoguanzhu. return_NewsData and the two
                // guanzhu callbacks are what set that label.
                if (guanzhu.getText().toString().equals("+关注")) {
                    mPresenter.guanzhu(id);
                } else {
                    mPresenter.quxiaoguanzhu(id);
                }
            }
        });
        tianyancha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 详情尚未加载时不跳转
                if (woDeQiYe == null) {
                    return;
                }
                // Passes the loaded record's company name along with this screen's id.
                Intent intent = new Intent(HeZuoSheDetailActivity.this, TianYanChaActivity.class);
                intent.putExtra("name", woDeQiYe.getCompany());
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_he_zuo_she_detail;
    }


    @Override
    public void return_NewsData(List<WoDeQiYe> woDeQiYes) {
        // An empty list leaves woDeQiYe and every view as they were, so the click handlers stay
        // inactive.
        if (woDeQiYes.size() == 0) {
            return;
        }
        woDeQiYe = woDeQiYes.get(0);
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ic_error_imageload)
                .placeholder(R.mipmap.ic_holder_imageload)
                .fitCenter();
        // The logo URL is baseUrl() + "uploads/" + the stored file name. For example, a logo value
        // a.png loads baseUrl() + "uploads/a.png", shown with placeholder and error images and
        // cropped to a circle.
        Glide.with(context)
                .load(HttpManager.baseUrl() + "uploads/" + woDeQiYe.getLogo())
                .apply(requestOptions)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(logo);
        gongsimingzi.setText(woDeQiYe.getCompany());
        faren.setText("法人： " + woDeQiYe.getPerson());
        zhucezijin.setText(woDeQiYe.getRegistered());
        biaoqian.setText(woDeQiYe.getProfessional());
        homeItemXingming.setText(woDeQiYe.getAddress());
        dizhi.setText(woDeQiYe.getAddress());
        dianhua.setText(woDeQiYe.getTel());
        youxiang.setText(woDeQiYe.getEmail());
        // Concatenating "" turns the value into text whatever its type. An int passed straight to
        // setText would be read as a string resource id.
        guankanrenshu.setText(woDeQiYe.getPage_view() + "");
        // Each call builds a new rounded image and appends it to chanpingtupian. A second
        // return_NewsData adds a second image rather than replacing the first.
        RoundImageView roundImageView = new RoundImageView(this);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels: 10 on the left and right, none on the top and bottom.
        linearParams.setMargins(10, 0, 10, 0);
        roundImageView.setLayoutParams(linearParams);
        Glide.with(this).load(HttpManager.baseUrl() + "uploads/" + woDeQiYe.getImage()).into(roundImageView);
        chanpingtupian.addView(roundImageView);
        // A collect value of 0 sets isSc to false with the shoucangno icon. Any other value sets
        // isSc to true with the shoucangs icon, which decides what the next xihuang click sends.
        if (woDeQiYe.getCollect() == 0) {
            isSc = false;
            aixintupian.setImageResource(R.mipmap.shoucangno);
        } else {
            isSc = true;
            aixintupian.setImageResource(R.mipmap.shoucangs);
        }
        // An attention value of 0 shows "+关注", and any other value shows "已关注". That label is the
        // state the guanzhu click handler reads.
        if (woDeQiYe.getAttention() == 0) {
            guanzhu.setText("+关注");
        } else {
            guanzhu.setText("已关注");
        }
        // A null or empty detail keeps whatever text content already holds.
        if (!TextUtils.isEmpty(woDeQiYe.getDetail())) {
            content.setText(woDeQiYe.getDetail());
        }
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {

    }

    /**
     * Sets the same state that return_NewsData sets for a nonzero collect, so the next xihuang
     * click sends quxiaoshoucang.
     */
    @Override
    public void return_shoucangData(Object httpResult) {
        isSc = true;
        aixintupian.setImageResource(R.mipmap.shoucangs);
    }

    /**
     * The reverse of return_shoucangData: the next xihuang click sends shoucang.
     */
    @Override
    public void return_quxiaoshoucangData(Object httpResult) {
        aixintupian.setImageResource(R.mipmap.shoucangno);
        isSc = false;
    }

    @Override
    public void return_guanzhuData(Object httpResult) {
        // Changing the label is what makes the next guanzhu click send quxiaoguanzhu.
        guanzhu.setText("已关注");
    }

    @Override
    public void return_quxiaoguanzhuData(Object httpResult) {
        guanzhu.setText("+关注");
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. Other codes go no further than the superclass call.
        if (requestCode == 1) {
            // Matches by permission name and uses the same index into grantResults. The length
            // check keeps a shorter result array from being indexed out of range.
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.CALL_PHONE)) {
                    if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        hasCallPermission = true;
                        // The call is placed here only if the user has already confirmed in the
                        // dialog. A grant without that confirmation only records the permission.
                        if (phoneClicked)
                            call(grantResults[i] == PackageManager.PERMISSION_GRANTED);
                    }
                }
            }
        }
    }

    /**
     * Does nothing when hasPermission is false. Otherwise it dials woDeQiYe's tel at once with
     * ACTION_CALL, so woDeQiYe must be loaded. Both callers reach this only after onViewClicked's
     * null check.
     */
    private void call(boolean hasPermission) {
        if (hasPermission) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + woDeQiYe.getTel()));
            startActivity(intent);
        }
    }

    @OnClick({R.id.hezuoshechanpin, R.id.dadianhua, R.id.shoucang, R.id.fenxiang})
    public void onViewClicked(View view) {
        // 详情尚未加载时不响应
        if (woDeQiYe == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.hezuoshechanpin:
                // Each value has "" appended, so a null getter result arrives as the text "null".
                // Only the address gets the fallback text "暂无地址" instead.
                Intent intent = new Intent(this, HeZuoSheChanPinActivity.class);
                intent.putExtra("id", woDeQiYe.getId() + "");
                intent.putExtra("namg", woDeQiYe.getCompany() + "");
                intent.putExtra("url", woDeQiYe.getLogo() + "");
                if (woDeQiYe.getAddress() != null) {
                    intent.putExtra("dizhi", woDeQiYe.getAddress() + "");
                } else {
                    intent.putExtra("dizhi", "暂无地址");
                }
                startActivity(intent);
                break;
            case R.id.dadianhua:
                // Only the left button, "确定", runs the call path. The right button, "取消", has no
                // listener attached here.
                creatDialogBuilder().setDialog_title("确定要拨打电话吗").setDialog_message("").setDialog_Left("确定").setLeftlistener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Set before the permission check so that a grant reported later
                                // through onRequestPermissionsResult with request code 1 can still
                                // place the call.
                                phoneClicked = true;
                                // PermissionsUtils returns the permissions that are still denied.
                                // hasCallPermission is true when that list is empty or does not
                                // contain CALL_PHONE.
                                List<String> deniedPermissions = PermissionsUtils.with(context).addPermission(Manifest.permission.CALL_PHONE).initPermission();
                                hasCallPermission = DataUtils.isEmpty(deniedPermissions) || !deniedPermissions.contains(Manifest.permission.CALL_PHONE);
                                permissionTools.chickCallPhone().initPermission();
                                // Without permission this does nothing now; the call then depends
                                // on the later grant path.
                                call(hasCallPermission);
                            }
                        }
                ).setDialog_Right("取消").builder().show();

                break;
            case R.id.fenxiang:
                // The share link carries the record id with type=0. The share is titled by
                // company, described by professional and offered only to the two WEIXIN targets.
                String url = "https://media.example/share/detail.html?id=" + woDeQiYe.getId() + "&type=0";//分享连接
                UMWeb umWeb = new UMWeb(url);
                umWeb.setTitle(woDeQiYe.getCompany());//标题
                umWeb.setDescription(woDeQiYe.getProfessional());//描述
                Log.e("======分享图片链接===", "https://media.example/uploads/" + woDeQiYe.getImage());
                // The thumbnail is the logo under baseUrl, not the image URL written to the log
                // above.
                UMImage thumb = new UMImage(this, HttpManager.baseUrl() + "uploads/" + woDeQiYe.getLogo());
                umWeb.setThumb(thumb);
                thumb.compressStyle = UMImage.CompressStyle.SCALE;
                new ShareAction(this).withMedia(umWeb).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).open();
                break;
        }
    }
}
