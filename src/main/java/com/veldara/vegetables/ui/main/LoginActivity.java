package com.veldara.vegetables.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.ui.personal.BindPhoneActivity;
import com.veni.tools.widget.TitleView;

/**
 * Login entry: the only way in is the phone-and-code login of BindPhoneActivity, which saves the
 * token and opens MainActivity itself.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.login_phone_btn)
    Button loginPhoneBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * No presenter is needed; the login itself runs in BindPhoneActivity.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title is a fixed literal, not a string resource.
        toolbarTitleView.setTitle("登录");
    }

    /**
     * This is the only click handled on this screen.
     */
    @OnClick(R.id.login_phone_btn)
    public void onViewClicked(View view) {
        // Opens the phone login. This screen sends no request itself.
        Intent intent = new Intent(this, BindPhoneActivity.class);
        // No third-party account here: BindPhoneActivity sends unionid as it gets it, so it must
        // not be null.
        intent.putExtra("unionid", "");
        startActivity(intent);
        // BindPhoneActivity's back button starts a new login screen, so this one is closed.
        finish();
    }
}
