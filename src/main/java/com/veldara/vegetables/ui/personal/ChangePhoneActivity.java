/*
 * Change-phone form with two actions behind one click handler: one asks the server to text a code
 * to the entered number, the other sends that number with the typed code. Both start from the same
 * number check. The countdown on the get-code text starts only after a successful send, and a
 * successful change closes the screen. Server failures appear as toasts.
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
import com.veni.tools.util.CaptchaTime;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 更换手机号: sends an SMS code to the new number (getCode), then changePhone with the number and
 * that code.
 */
public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.change_phone_et)
    EditText changePhoneEt;
    @BindView(R.id.change_phone_get_code)
    TextView changePhoneGetCode;
    @BindView(R.id.change_phone_code_et)
    EditText changePhoneCodeEt;
    @BindView(R.id.change_phone_btn)
    Button changePhoneBtn;

    /**
     * Set on each successful code request; a new request replaces the previous countdown object
     * here.
     */
    private CaptchaTime timeCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("更换手机号");
    }

    @OnClick({R.id.change_phone_get_code, R.id.change_phone_btn})
    public void onViewClicked(View view) {
        String phone = changePhoneEt.getText().toString().trim();
        // Only emptiness is checked; any non-blank text, for example "123", passes and is left to
        // the server to reject.
        if (TextUtils.isEmpty(phone)) {
            ToastTool.error("请输入正确手机号");
            return;
        }
        // The number check above applies to both buttons, so asking for a code with an empty
        // number also stops at the toast.
        switch (view.getId()) {
            case R.id.change_phone_get_code:
                getCode(phone);
                break;
            case R.id.change_phone_btn:
                String code = changePhoneCodeEt.getText().toString().trim();
                // Trimmed like the number; an all-space code counts as empty.
                if (TextUtils.isEmpty(code)) {
                    ToastTool.error(R.string.input_captcha_tips);
                    return;
                }
                changePhone(phone, code);
                break;
        }
    }

    /**
     * Sends phone and type as strings; the reply body is ignored, and only success or failure
     * matters.
     */
    private void getCode(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The same code type as the phone login.
        map.put("type", "3");
        HttpManager.getInstance().getOkHttpUrlService().getCode(map).compose(RxSchedulers.<Object>io_main())
                .subscribe(new RxSubscriber<Object>(mPresenter) {
                    @Override
                    public void _onNext(Object o) {
                        // The countdown starts only once the server has sent the code.
                        timeCount = new CaptchaTime(changePhoneGetCode, 60);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        if (!isSuccess) {
                            ToastTool.error(msg);
                        }
                    }
                });
    }

    /**
     * Sends the number and code together; whether they match is decided by the server, and a
     * rejection comes back as a toast.
     */
    private void changePhone(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        HttpManager.getInstance().getOkHttpUrlService().changePhone(map).compose(RxSchedulers.<Object>io_main())
                .subscribe(new RxSubscriber<Object>(mPresenter) {
                    @Override
                    public void _onNext(Object o) {
                        ToastTool.info("修改成功");
                        finish();
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        // Only failures toast; the screen stays open so the code can be corrected.
                        if (!isSuccess) {
                            ToastTool.error(msg);
                        }
                    }
                });
    }
}
