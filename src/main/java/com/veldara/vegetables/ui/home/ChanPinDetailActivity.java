/*
 * Shows one product loaded through the presenter by the id from the starting intent.
 * return_NewsData fills the text, banner, detail images and collect icon, and sets the collect,
 * share and notes listeners. Collect changes call the HTTP service directly and reload the product
 * on success. The cart and buy-now popups share the view, quantity, spec-price, money and
 * selectStr fields, which resetChoice reinitialises on each opening. Both popups submit through
 * mPresenter.getAddOrder, and return_Object reads sizePopWin to choose between dismissing the
 * popup and opening the order screen.
 */
package com.veldara.vegetables.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.ChanPin;
import com.veldara.vegetables.modelbean.Shop;
import com.veldara.vegetables.ui.home.contract.ChanPinDetailContract;
import com.veldara.vegetables.ui.home.presenter.ChanPinDetailPresenter;
import com.veldara.vegetables.ui.main.LoginActivity;
import com.veldara.vegetables.widget.GoodSizePopupwindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.util.DataUtils;
import com.veni.tools.util.PermissionsUtils;
import com.veni.tools.widget.LabelsView;
import com.veni.tools.widget.ShoppingView;
import com.veni.tools.widget.TitleView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The presenter calls back into this view through return_NewsData, return_Object and
 * onErrorSuccess, so all screen updates run from those three methods.
 */
public class ChanPinDetailActivity extends BaseActivity<ChanPinDetailPresenter> implements ChanPinDetailContract.View {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.kefudibu)
    TextView kefudibu;
    @BindView(R.id.goumai)
    TextView goumai;
    @BindView(R.id.tianjia)
    TextView tianjia;
    @BindView(R.id.home_item_banner)
    BGABanner bannerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.xiaoliang)
    TextView xiaoliang;
    @BindView(R.id.kucun)
    TextView kucun;
    @BindView(R.id.goumaixuzhi)
    RelativeLayout goumaixuzhi;
    @BindView(R.id.chanpinwenzi)
    TextView chanpingwenzi;
    @BindView(R.id.goumaixuzhineirong)
    TextView goumaixuzhineirong;
    @BindView(R.id.login_scrollView)
    ScrollView loginScrollView;
    @BindView(R.id.shoucang)
    ImageView shoucang;
    @BindView(R.id.fenxiang)
    ImageView fenxiang;
    @BindView(R.id.hezuoshedibu)
    TextView hezuoshedibu;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.dianhuadibu)
    TextView dianhuadibu;
    @BindView(R.id.chanpintupian)
    LinearLayout chanpingtupian;

    /**
     * Read once from the intent in initView and reused for every reload after a collect or
     * uncollect succeeds; a missing extra gives 0.
     */
    private int id;

    /**
     * Set when a permission check finds CALL_PHONE granted, either in the kefudibu dialog or in
     * onRequestPermissionsResult.
     */
    private boolean hasCallPermission = false;
    /**
     * Set only by a kefudibu tap, so a later permission grant dials only when that button started
     * the request, not dianhuadibu.
     */
    private boolean phoneClicked = false;

    /**
     * A new popup object is built on each opening; sizePopWin also acts as a flag that
     * return_Object reads.
     */
    GoodSizePopupwindow lijigoumai, sizePopWin;
    /**
     * These view references are rebound to whichever popup opened last, and both popups' listeners
     * write through them.
     */
    private LabelsView labelsView;
    private Button feedback_btn;
    private TextView name, jiagess;
    private ImageView guanbi, tupian;
    private ShoppingView trade_sv_1;
    /**
     * Null until the first return_NewsData, which onViewClicked checks before using it; each
     * reload replaces it.
     */
    ChanPin chanPin;
    String shareTitle = "";
    String shareIntro = "";

    private boolean xuzhiHidden = true;
    /**
     * Price string of the chosen spec, with "0" meaning none is chosen yet; it must parse as a
     * BigDecimal when not "0".
     */
    private String guigejiag = "0";
    private int shuliang = 1;//加入购物车数量
    private int goumaishuliang = 1;//立即购买数量

    /**
     * A decimal string, either the raw base price from resetChoice or a BigDecimal product such as
     * "37.50"; return_Object passes it on as "all".
     */
    private String money = "0";
    /**
     * Size label of the chosen spec; it is "" after a label is deselected.
     */
    private String selectStr = "";

    /**
     * Integer part of the unit price, the text before the first '.', so "12.50" gives "12".
     */
    private String danjia = "0";

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view so its results return through the
        // contract methods.
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chan_pin_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("产品详情");
        // With no "id" extra the request still goes out with 0.
        id = getIntent().getIntExtra("id", 0);
        // The first argument is passed as given; the loaded product arrives in return_NewsData.
        mPresenter.getWangYiNews(1, id);


    }

    @Override
    public void return_NewsData(final List<ChanPin> info) {
        // Only the first element is used, so the list must hold at least one product.
        chanPin = info.get(0);
        goumaixuzhineirong.setText(chanPin.getInfo());
        // The first spec's size and price become the defaults, so getScope() must not be empty.
        selectStr = chanPin.getScope().get(0).getSize();
        money = chanPin.getScope().get(0).getPrice();
        toolbarTitleView.setTitle(chanPin.getProduct());
        jiage.setText("￥" + chanPin.getPrice());
        title.setText(chanPin.getName());
        xiaoliang.setText("销量：  " + chanPin.getCount());
        kucun.setText("库存： " + chanPin.getRepertory());
        chanpingwenzi.setText("" + chanPin.getDetail());

        // One full-width ImageView with a 10px side margin is added per detail image, in place of
        // those of an earlier load.
        chanpingtupian.removeAllViews();
        // A null image list leaves the container empty after removeAllViews.
        if (chanPin.getImage()!=null){
            for (int i = 0; i < chanPin.getImage().size(); i++) {
                ImageView img = new ImageView(this);
                LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                pa.setMargins(10, 0, 10, 0);
                img.setLayoutParams(pa);
                // Each URL is baseUrl() + "uploads/" + the file name, so "a.jpg" loads from
                // baseUrl()+"uploads/a.jpg".
                Glide.with(this).load(HttpManager.baseUrl() + "uploads/" + chanPin.getImage().get(i)).into(img);
                chanpingtupian.addView(img);
            }

        }


        // Only a flag of exactly 0 shows the empty icon; any other value shows the collected icon.
        if (chanPin.getCollect() == 0) {
            shoucang.setImageResource(R.mipmap.shoucangno);
        } else {
            shoucang.setImageResource(R.mipmap.shoucangs);
        }
        // These listeners are set again on each reload and replace the earlier ones; xuzhiHidden
        // keeps its value across reloads.
        goumaixuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // xuzhiHidden starts true, so the first tap shows the purchase notes and the next
                // tap hides them again.
                if (xuzhiHidden) {
                    goumaixuzhineirong.setVisibility(View.VISIBLE);
                    xuzhiHidden = false;
                } else {
                    goumaixuzhineirong.setVisibility(View.GONE);
                    xuzhiHidden = true;

                }


            }
        });

        shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chanPin is read at tap time, so after a reload the branch follows the refreshed
                // collect flag.
                if (chanPin.getCollect() == 0) {
                    shoucang(chanPin.getId() + "");

                } else {
                    quxiaoshoucang(chanPin.getId() + "");
                }
            }
        });
        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share link carries the product id and type=1. Its title and description come
                // from the product, and its thumbnail is the launcher icon.
                UMWeb web = new UMWeb("https://shop.example/share/detail.html?id=" + chanPin.getId()+"&type=1");
                web.setTitle(chanPin.getName());//标题
                web.setDescription(chanPin.getDetail());//描述
                web.setThumb(new UMImage(ChanPinDetailActivity.this, R.mipmap.ic_launcher));
                // The share panel lists only the two WEIXIN targets, and its outcomes go to
                // shareListener.
                new ShareAction(ChanPinDetailActivity.this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).open();
            }
        });

        // Banner items come from getPath(), the same list the popups use for their thumbnail.
        bannerView.setData(info.get(0).getPath(), null);
        bannerView.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                if (model != null) {
                    // The second transform call on the same options leaves center-crop followed by
                    // 30-pixel rounded corners.
                    RequestOptions requestOptions = new RequestOptions()
                            .transform(new RoundedCorners(30));
                    requestOptions.transform(new CenterCrop(), new RoundedCorners(30));
                    Glide.with(context).load(HttpManager.baseUrl() + "uploads/" + model).apply(requestOptions).into(itemView);
                }
            }
        });

    }


    //收藏
    public void shoucang(String productId) {
        // The body carries type 2 and the product id as a string; quxiaoshoucang sends the same
        // body.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", 2);
        hashMap.put("id", productId);
        HttpManager.getInstance().getOkHttpUrlService().addCollect(hashMap).compose(RxSchedulers.<List<Object>>io_main()).subscribe(new RxSubscriber<List<Object>>(mPresenter) {
            @Override
            public void _onNext(List<Object> result) {
                // Reloading refreshes chanPin and so the icon; onErrorSuccess below is empty, so a
                // failure leaves the icon as it was.
                mPresenter.getWangYiNews(1, id);
            }

            @Override
            public void onErrorSuccess(int code, String msg, boolean isSuccess) {

            }
        });
    }

    //取消收藏
    public void quxiaoshoucang(String productId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", 2);
        hashMap.put("id", productId);
        // Same flow as shoucang, but it calls delCollect.
        HttpManager.getInstance().getOkHttpUrlService().delCollect(hashMap).compose(RxSchedulers.<List<Object>>io_main()).subscribe(new RxSubscriber<List<Object>>(mPresenter) {
            @Override
            public void _onNext(List<Object> result) {
                mPresenter.getWangYiNews(1, id);
            }

            @Override
            public void onErrorSuccess(int code, String msg, boolean isSuccess) {

            }
        });
    }

    @Override
    public void return_Object(Shop shop) {
        // sizePopWin is set while the add-to-cart popup is the last one opened; the buy-now popup
        // clears it, so its result opens the order screen.
        if (sizePopWin != null) {
            sizePopWin.dismiss();
        } else {
            // One shop id is passed as a one-item string list under "id", and "all" carries money
            // as the last stepper or label change left it, for example "25.00".
            Intent intent = new Intent(ChanPinDetailActivity.this, ConfirmOrderActivity.class);
            ArrayList<String> ids = new ArrayList<>();
            ids.add(shop.getId() + "");
            intent.putStringArrayListExtra("id", ids);
            intent.putExtra("all", money + "");
            startActivity(intent);
        }
    }


    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        // Only messages containing "运行时错误" bring up the login dialog; any other error is not
        // shown.
        if (msg.contains("运行时错误")) {
            creatDialogBuilder().setDialog_title("立即登录").setDialog_message("登录以后才能进一步操作")
                    .setDialog_Left("确定").setLeftlistener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The left button opens LoginActivity; the right button only closes the
                    // dialog.
                    startActivityFinish(LoginActivity.class);
                }
            }).setDialog_Right("取消").builder().show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //拨打电话权限授予后，若已点过客服则直接拨号
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(android.Manifest.permission.CALL_PHONE)) {
                    // The bounds check guards against a grantResults array shorter than
                    // permissions.
                    if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        hasCallPermission = true;
                        if (phoneClicked) {
                            // The inner check has already passed, so call receives true here.
                            call(grantResults[i] == PackageManager.PERMISSION_GRANTED);
                        }
                    }
                }
            }
        }

    }


    /**
     * All four callbacks are empty, so share results produce no feedback.
     */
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


    /**
     * ButterKnife routes the five bottom-bar views here.
     */
    @OnClick({R.id.kefudibu, R.id.goumai, R.id.hezuoshedibu, R.id.tianjia, R.id.dianhuadibu})
    public void onViewClicked(View view) {
        // 产品尚未加载时不响应
        if (chanPin == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.dianhuadibu:
                creatDialogBuilder().setDialog_title("确定要拨打电话吗").setDialog_message("")
                        .setDialog_Left("确定").setLeftlistener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // It dials only if the permission is already enabled after the check.
                        // phoneClicked is not set on this path, so a grant from the system prompt
                        // does not dial.
                        permissionTools.chickCallPhone().initPermission();
                        if (permissionTools.isEnabledwrite()) {
                            call(permissionTools.isEnabledwrite());
                        }
                    }
                }).setDialog_Right("取消").builder().show();
                break;
            case R.id.goumai:
                // The buy-now popup.
                showPopupwindow(view);
                break;
            case R.id.hezuoshedibu:
                // The product's uid goes to HeZuoSheDetailActivity as a string "id" extra.
                Intent intent = new Intent(ChanPinDetailActivity.this, HeZuoSheDetailActivity.class);
                intent.putExtra("id", chanPin.getUid() + "");
                startActivity(intent);
                break;
            case R.id.kefudibu:
                // Set before the dialog, so it stays true even if the user cancels.
                phoneClicked = true;
                creatDialogBuilder().setDialog_title("确定要拨打电话吗").setDialog_message("")
                        .setDialog_Left("确定").setLeftlistener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> deniedPermissions = PermissionsUtils.with(context).addPermission(Manifest.permission.CALL_PHONE).initPermission();
                        // Counts as granted when nothing was denied or CALL_PHONE is not among the
                        // denied permissions.
                        hasCallPermission = DataUtils.isEmpty(deniedPermissions) || !deniedPermissions.contains(android.Manifest.permission.CALL_PHONE);
                        permissionTools.chickCallPhone().initPermission();
                        // With false this does nothing, and dialing then waits for
                        // onRequestPermissionsResult.
                        call(hasCallPermission);
                    }
                }).setDialog_Right("取消").builder().show();
                break;
            case R.id.tianjia:
                // "tianjia" reaches getAddOrder as the order type.
                showPopupwindowgouwuche(view, "tianjia");
                break;
        }

    }

    /**
     * ACTION_CALL dials the product's tel number directly instead of opening the dialer; false
     * does nothing.
     */
    private void call(boolean ispermission) {
        if (ispermission) {
            Intent phoneIntent = new Intent(Intent.ACTION_CALL);
            phoneIntent.setData(Uri.parse("tel:" + chanPin.getTel()));
            //启动
            startActivity(phoneIntent);
        }
    }

    /**
     * This is the add-to-cart popup. type is passed through to getAddOrder unchanged as the
     * order kind.
     */
    private void showPopupwindowgouwuche(View view, String type) {
        // A non-null sizePopWin marks the cart popup as the last one opened, until showPopupwindow
        // clears it.
        sizePopWin = new GoodSizePopupwindow(this);
        View popupView = sizePopWin.getContentView();
        labelsView = popupView.findViewById(R.id.feedback_labels);
        feedback_btn = popupView.findViewById(R.id.feedback_btn);
        guanbi = popupView.findViewById(R.id.guanbi);
        tupian = popupView.findViewById(R.id.tupiann);
        trade_sv_1 = popupView.findViewById(R.id.trade_sv_1);
        ArrayList<String> sizeLabels = new ArrayList<>();
        name = popupView.findViewById(R.id.name);
        jiagess = popupView.findViewById(R.id.jiagess);
        name.setText(chanPin.getName());
        // The thumbnail is the first path entry and is skipped when the list is null or empty.
        if (chanPin.getPath() != null && !chanPin.getPath().isEmpty()) {
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new RoundedCorners(30));
            requestOptions.transform(new CenterCrop(), new RoundedCorners(30));
            Glide.with(this).load(HttpManager.baseUrl() + "uploads/" + chanPin.getPath().get(0)).apply(requestOptions).into(tupian);
        }
        jiagess.setText("￥" + chanPin.getPrice());
        // One label per spec in scope order, so a label's position indexes getScope().
        for (ChanPin.ScopeBean scope : chanPin.getScope()) {
            sizeLabels.add(scope.getSize());
        }

        // The stepper starts at 1 and the first spec is chosen, whatever an earlier popup left.
        trade_sv_1.setTextNum(1);
        resetChoice();
        // Add and minus do the same work: num is the new stepper count, and the total is that
        // count times the spec or base price.
        trade_sv_1.setOnShoppingClickListener(new ShoppingView.ShoppingClickListener() {
            @Override
            public void onAddClick(int num) {
                shuliang = num;

                // A guigejiag of "0" means no spec price has been chosen, so the base price is
                // used. For example, "12.50" with num 3 gives 37.50.
                if (guigejiag.equals("0")) {

                    // For example, a base price of "12.50" with num 2 gives "25.00".
                    money = new BigDecimal(chanPin.getPrice()).multiply(BigDecimal.valueOf(num)).toPlainString();
                    jiagess.setText("￥" + money);
                } else {
                    money = new BigDecimal(guigejiag).multiply(BigDecimal.valueOf(num)).toPlainString();
                    jiagess.setText("￥" + money);
                }

            }


            @Override
            public void onMinusClick(int num) {
                shuliang = num;
                if (guigejiag.equals("0")) {
                    money = new BigDecimal(chanPin.getPrice()).multiply(BigDecimal.valueOf(num)).toPlainString();
                    jiagess.setText("￥" + money);
                } else {
                    money = new BigDecimal(guigejiag).multiply(BigDecimal.valueOf(num)).toPlainString();
                    jiagess.setText("￥" + money);
                }
            }
        });
        // The first label is selected before the select-change listener is attached, so guigejiag
        // stays "0" and the base price applies until a label is tapped.
        labelsView.setLabels(sizeLabels);
        sizePopWin.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The window dims to 0.4 while the popup shows, and the dismiss listener restores 1.
        darkenBackgroud(0.4f);
        sizePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });
        labelsView.setSelects(new int[]{0});
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View label, String data, int position) {
            }
        });
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(View label, String data, boolean isSelect, int position) {
                // Deselecting clears selectStr but leaves guigejiag at the last selected spec
                // price.
                selectStr = isSelect ? data : "";
                if (isSelect) {
                    // position indexes getScope() because the labels were built in the same order.
                    guigejiag = chanPin.getScope().get(position).getPrice();
                    // The total is recomputed from the current quantity times the chosen spec's
                    // price. For example, quantity 2 and "8.9" give 17.8.
                    money = new BigDecimal(guigejiag).multiply(BigDecimal.valueOf(shuliang)).toPlainString();
                    jiagess.setText("￥" + money);
                }

            }
        });


        feedback_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Splitting on '.' keeps the digits before the first point, so money "37.50" is
                // sent as 37 and "17.8" as 17.
                if (guigejiag.equals("0")) {
                    // The quantity is the stepper's. The total money is sent as the amount.
                    mPresenter.getAddOrder(chanPin.getId(), selectStr, Integer.valueOf(money.split("\\.")[0]), shuliang, type);
                } else {
                    mPresenter.getAddOrder(chanPin.getId(), selectStr, Integer.valueOf(money.split("\\.")[0]), shuliang, type);
                }
            }
        });
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing also fires the listener that restores the window alpha.
                sizePopWin.dismiss();
            }
        });
    }

    /**
     * A popup opens with the first spec chosen, the product's base price and a quantity of 1.
     */
    private void resetChoice() {
        // This must run after chanPin is loaded, and the first spec's size must exist; money
        // starts as the raw base price, for example "12.50".
        shuliang = 1;
        goumaishuliang = 1;
        guigejiag = "0";
        // Unlike return_NewsData, which uses the first spec's price, this starts money at the base
        // price.
        money = chanPin.getPrice();
        selectStr = chanPin.getScope().get(0).getSize();
    }

    /**
     * Window alpha 0.4 dims the activity behind a popup, and 1 restores it; FLAG_DIM_BEHIND is
     * added on each call.
     */
    private void darkenBackgroud(Float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * This is the buy-now popup. It mirrors the cart popup, but it uses goumaishuliang for
     * quantity and always orders as "goumai".
     */
    private void showPopupwindow(View view) {
        // A fresh popup for each opening, like the cart popup.
        lijigoumai = new GoodSizePopupwindow(this);
        View popupView = lijigoumai.getContentView();
        labelsView = popupView.findViewById(R.id.feedback_labels);
        feedback_btn = popupView.findViewById(R.id.feedback_btn);
        guanbi = popupView.findViewById(R.id.guanbi);
        tupian = popupView.findViewById(R.id.tupiann);
        trade_sv_1 = popupView.findViewById(R.id.trade_sv_1);
        ArrayList<String> sizeLabels = new ArrayList<>();
        name = popupView.findViewById(R.id.name);
        jiagess = popupView.findViewById(R.id.jiagess);
        name.setText(chanPin.getName());
        if (chanPin.getPath() != null && !chanPin.getPath().isEmpty()) {
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new RoundedCorners(30));
            requestOptions.transform(new CenterCrop(), new RoundedCorners(30));
            Glide.with(this).load(HttpManager.baseUrl() + "uploads/" + chanPin.getPath().get(0)).apply(requestOptions).into(tupian);
        }
        jiagess.setText("￥" + chanPin.getPrice());
        for (ChanPin.ScopeBean scope : chanPin.getScope()) {
            sizeLabels.add(scope.getSize());
        }

        trade_sv_1.setTextNum(1);
        resetChoice();
        // Clearing sizePopWin makes return_Object open the order screen for this popup's result.
        sizePopWin = null;
        // 添加监听器
        trade_sv_1.setOnShoppingClickListener(new ShoppingView.ShoppingClickListener() {
            @Override
            public void onAddClick(int num) {
                goumaishuliang = num;
                if (guigejiag.equals("0")) {
                    // danjia is updated only on add, and not on minus or label changes.
                    danjia = chanPin.getPrice().split("\\.")[0];
                    money = new BigDecimal(chanPin.getPrice()).multiply(BigDecimal.valueOf(num)).toPlainString();
                    jiagess.setText("￥" + money);
                } else {
                    money = new BigDecimal(guigejiag).multiply(BigDecimal.valueOf(num)).toPlainString();
                    jiagess.setText("￥" + money);
                    danjia = guigejiag.split("\\.")[0];
                }

            }


            @Override
            public void onMinusClick(int num) {
                goumaishuliang = num;
                if (guigejiag.equals("0")) {
                    money = new BigDecimal(chanPin.getPrice()).multiply(BigDecimal.valueOf(num)).toPlainString();
                    jiagess.setText("￥" + money);
                } else {
                    money = new BigDecimal(guigejiag).multiply(BigDecimal.valueOf(num)).toPlainString();
                    jiagess.setText("￥" + money);
                }
            }
        });
        labelsView.setLabels(sizeLabels);
        // As in the cart popup, this selection happens before the listener exists, so guigejiag
        // remains "0".
        labelsView.setSelects(new int[]{0});
        lijigoumai.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        darkenBackgroud(0.4f);
        lijigoumai.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View label, String data, int position) {
            }
        });
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(View label, String data, boolean isSelect, int position) {
                selectStr = isSelect ? data : "";
                if (isSelect) {
                    guigejiag = chanPin.getScope().get(position).getPrice();
                    // Uses goumaishuliang, the buy-now quantity; for example, 3 at "8.9" gives
                    // "26.7".
                    money = new BigDecimal(guigejiag).multiply(BigDecimal.valueOf(goumaishuliang)).toPlainString();
                    jiagess.setText("￥" + money);
                }
            }
        });

        feedback_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (guigejiag.equals("0")) {
                    // Unlike the cart popup, this passes the base price's integer part as the
                    // amount, not the total money. The quantity is still the stepper's.
                    mPresenter.getAddOrder(chanPin.getId(), selectStr, Integer.valueOf(chanPin.getPrice().split("\\.")[0]), goumaishuliang, "goumai");

                } else {
                    // The amount here is also the base price.
                    mPresenter.getAddOrder(chanPin.getId(), selectStr, Integer.valueOf(chanPin.getPrice().split("\\.")[0]), goumaishuliang, "goumai");
                }

            }
        });
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dismissing restores the window alpha through the listener set above.
                lijigoumai.dismiss();
            }
        });
    }


}
