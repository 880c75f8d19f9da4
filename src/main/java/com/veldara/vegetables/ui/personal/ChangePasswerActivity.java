/*
 * Change-password form: the click handler checks the two entries locally, and only when they match
 * does it send the new password to the server. On success the screen closes; on failure the
 * server's message is shown.
 */
package com.veldara.vegetables.ui.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseActivity;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码: the new password typed twice; when both match it is sent to changePassword.
 */
public class ChangePasswerActivity extends BaseActivity {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.passwer_new_et)
    EditText passwerNewEt;
    @BindView(R.id.passwer_again_et)
    EditText passwerAgainEt;
    @BindView(R.id.passwer_btn)
    Button passwerBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_passwer;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("修改密码");
    }

    @OnClick(R.id.passwer_btn)
    public void onViewClicked(View view) {
        // Text is not trimmed, so leading or trailing spaces are part of the password and must
        // match in both fields.
        String password = passwerNewEt.getText().toString();
        String again = passwerAgainEt.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastTool.error("请输入新密码");
            return;
        }
        // Compared exactly and case-sensitively; for example "abc1" and "abc1 " differ and stop
        // here.
        if (!password.equals(again)) {
            ToastTool.error("两次输入的密码不一致");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Only the new password is sent; the form has no field for the current one.
        map.put("password", password);
        HttpManager.getInstance().getOkHttpUrlService().changePassword(map).compose(RxSchedulers.<Object>io_main())
                .subscribe(new RxSubscriber<Object>(mPresenter) {
                    @Override
                    public void _onNext(Object o) {
                        ToastTool.info("修改成功");
                        finish();
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        // The toast shows only when isSuccess is false; otherwise the callback
                        // does nothing and the screen stays open.
                        if (!isSuccess) {
                            ToastTool.error(msg);
                        }
                    }
                });
    }
}
