/*
 * Screen for shipping one order. It loads the order through FaHuoPresenter using the int extra
 * "id" and shows the buyer, address and product. It then lets the user enter a contact name and
 * phone and send status 1. Two text watchers keep lianxiren and lianxidianhuaContent in step with
 * the input fields, and the submit handler reads those strings, not the views. return_NewsData
 * shows the first record and hides the button when the order already has a contact name.
 * return_ObjData confirms success with a toast and closes the screen.
 */
package com.veldara.vegetables.ui.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.FaHuo;
import com.veldara.vegetables.ui.personal.contract.FaHuoContract;
import com.veldara.vegetables.ui.personal.presenter.FaHuoPresenter;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.ClearableEditText;
import com.veni.tools.widget.TitleView;

import java.util.HashMap;
import java.util.List;

public class FaHuoActivity  extends BaseActivity<FaHuoPresenter> implements FaHuoContract.View {
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.shouhuoren)
    TextView shouhuoren;
    @BindView(R.id.dizhi)
    ImageView dizhi;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.dizhistring)
    TextView dizhistring;
    @BindView(R.id.er)
    RelativeLayout er;
    @BindView(R.id.eeer)
    RelativeLayout eeer;
    @BindView(R.id.jingyingyewu)
    ClearableEditText jingyingyewu;
    @BindView(R.id.lianxidianhua)
    ClearableEditText lianxidianhua;
    @BindView(R.id.sansan)
    LinearLayout sansan;
    @BindView(R.id.hezuoshe_tupian)
    TextView hezuosheTupian;
    @BindView(R.id.hezuoshe_name)
    TextView hezuosheName;
    @BindView(R.id.home_item_iv)
    ImageView homeItemIv;
    @BindView(R.id.home_item_title)
    TextView homeItemTitle;
    @BindView(R.id.home_item_gongneng)
    TextView homeItemGongneng;
    @BindView(R.id.home_item_dizhi)
    TextView homeItemDizhi;
    @BindView(R.id.shangpin)
    LinearLayout shangpin;
    @BindView(R.id.regist_btn)
    Button registBtn;
    /**
     * Order id from the launching intent; it is 0 when the extra is absent, and 0 is still sent to
     * the presenter.
     */
    private int id;

    /**
     * Both strings start empty, so the submit button rejects a send until the fields hold text.
     */
    private String lianxiren = "";
    private String lianxidianhuaContent = "";
    /**
     * Order record from the last load; null until return_NewsData runs.
     */
    FaHuo faHuo;
    @Override
    public int getLayoutId() {
        return R.layout.activity_fa_huo;
    }
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("订单管理");

        id = getIntent().getIntExtra("id", 0);
        mPresenter.getWangYiNews(id);

        initListener();
        // The name is checked before the phone, and the handler stops with a toast at the first
        // empty value; only when both are filled are id and status 1 sent through lijifahuo, and
        // success arrives in return_ObjData.
        registBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             HashMap<String, Object> map = new HashMap<>();
                if (TextUtils.isEmpty(lianxiren)) {
                    ToastTool.info("请输入联系人");
                    return;
                }
                map.put("monicker", lianxiren);

                if (TextUtils.isEmpty(lianxidianhuaContent)) {
                    ToastTool.info("请输入联系电话");
                    return;
                }
                map.put("tel", lianxidianhuaContent);

                map.put("id",id);
                // Status 1 is the value DaiShouHuoOrderFragment labels 已发货.
                map.put("status",1);

                mPresenter.lijifahuo(map);
            }
        });
    }

    private void initListener() {

        jingyingyewu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                lianxiren = editable.toString();
            }
        });

        lianxidianhua.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                lianxidianhuaContent = editable.toString();
            }
        });
    }


    @Override
    public void return_NewsData(List<FaHuo> newsList) {
        // Only the first record is used; an empty list throws IndexOutOfBoundsException here.
        faHuo = newsList.get(0);
        shouhuoren.setText(faHuo.getName());
        name.setText(faHuo.getName());
        phone.setText(faHuo.getPhone());
        dizhistring.setText(faHuo.getAddress());

        // hezuosheTupian is a TextView on this screen and shows the order number.
        hezuosheTupian.setText("订单号："+faHuo.getOrder_id());

        // The button is shown first and hidden again if a contact name is already saved, so such
        // an order cannot be sent again from here; a saved phone alone leaves the button visible.
        registBtn.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(faHuo.getMonicker())){
            // setText fires the text watcher, so a saved name also lands in lianxiren; the same
            // holds for the phone below.
            jingyingyewu.setText(faHuo.getMonicker());
            registBtn.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(faHuo.getTel())){
            lianxidianhua.setText(faHuo.getTel());
        }
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(10));
        // As in the order list, the second transform call replaces the first on options, giving a
        // center crop with rounded corners of radius 10.
        options.transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(this).load(HttpManager.baseUrl() + "uploads/" + faHuo.getPath()).apply(options).into(homeItemIv);
        homeItemTitle.setText(faHuo.getGood_name());
        // Spec and item count share one line, separated by spaces.
        homeItemGongneng.setText("规格："+faHuo.getSize()+"     件数："+faHuo.getCount());
        homeItemDizhi.setText("￥："+faHuo.getMoney());

    }

    @Override
    public void return_ObjData(List<Object> newsList) {
        ToastTool.info("发货成功");
        // The screen closes after a successful send, returning to whatever opened it.
        finish();
    }

    /**
     * Failures get no handling here, so the screen stays open with the entered values.
     */
    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {

    }
}
