/*
 * Shows a menu of four rows and opens a different screen for each tapped row. The binding class
 * fills the view fields and forwards every row click to onViewClicked, which picks the target
 * screen by view id. Two of the rows check AppTools.isLogin() at the moment of the click and open
 * LoginActivity instead when it is false. No presenter is used.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.main.LoginActivity;
import com.veni.tools.widget.TitleView;

public class MyChanPinActivity extends BaseActivity {
    /**
     * Fields are package-private because MyChanPinActivity_ViewBinding, in the same package,
     * assigns and clears them directly.
     */
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.wodeyue)
    RelativeLayout wodeyue;
    @BindView(R.id.shangchuanchanpin)
    RelativeLayout shangchuanchanpin;
    @BindView(R.id.guanlichanpin)
    RelativeLayout guanlichanpin;
    @BindView(R.id.dingdanguanli)
    RelativeLayout dingdanguanli;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_chan_pin;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("我的产品");
    }

    /**
     * Left empty: this screen makes no requests, unlike MyDeYuEActivity, which hands itself to its
     * presenter here.
     */
    @Override
    public void initPresenter() {

    }

    /**
     * Each id listed here needs a matching case below; an id without one falls to default and the
     * tap does nothing.
     */
    @OnClick({R.id.wodeyue, R.id.shangchuanchanpin, R.id.guanlichanpin, R.id.dingdanguanli})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The wodeyue and shangchuanchanpin rows open their screens without a login check.
            case R.id.wodeyue:
                startActivity(new Intent(MyChanPinActivity.this, MyDeYuEActivity.class));
                break;
            case R.id.shangchuanchanpin:
                startActivity(new Intent(MyChanPinActivity.this, ChanPinShangChuanActivity.class));
                break;
            case R.id.guanlichanpin:
                // The login state is read on every tap, so a logout elsewhere is seen. After
                // logging in, the user has to tap the row again, because the chosen destination is
                // not passed to LoginActivity.
                if (!AppTools.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(MyChanPinActivity.this, ChanPinGuanLiActivity.class));
                }

                break;
            case R.id.dingdanguanli:
                // This follows the same login rule as guanlichanpin, with order management as the
                // destination.
                if (!AppTools.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(MyChanPinActivity.this, OrderManageActivity.class));
                }


                break;
            default:
                break;
        }
    }
}
