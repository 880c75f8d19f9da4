/*
 * Links a phone number to the account named by the "unionid" intent extra. The user types a number
 * and a captcha, asks for an SMS code through getCode (type "3"), then submits through updateData.
 * The text watchers copy both fields into mobile and code, which those two methods read. A
 * successful code request caches the phone under "login_Code" for 60, so initView of a reopened
 * screen can resume the countdown. A successful binding marks the app logged in, stores the token
 * and opens MainActivity.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.LoginBean;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.main.LoginActivity;
import com.veldara.vegetables.ui.main.MainActivity;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.util.ACache;
import com.veni.tools.util.CaptchaTime;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.ClearableEditText;
import com.veni.tools.widget.TitleView;
import com.veni.tools.widget.VerificationCodeView;

import java.util.HashMap;
import java.util.List;

public class BindPhoneActivity extends BaseActivity {


    private CaptchaTime timeCount;
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.regist_mobile_et)
    ClearableEditText registMobileEt;
    @BindView(R.id.regist_captcha_et)
    ClearableEditText registCaptchaEt;
    @BindView(R.id.regist_get_vercode)
    VerificationCodeView registGetVercode;
    @BindView(R.id.regist_get_captcha)
    TextView registGetCaptcha;
    @BindView(R.id.regist_btn)
    Button registBtn;
    @BindView(R.id.regist_content_ll)
    LinearLayout registContentLl;

    private String mobile;
    private String code;
    /**
     * Replaced in initView by the intent extra, which is null when the extra is absent; the null
     * is then sent as the "unionid" value.
     */
    private String unionid = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        unionid = getIntent().getStringExtra("unionid");
        initListener();
        toolbarTitleView.setTitle("绑定手机号");
        toolbarTitleView.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityFinish(LoginActivity.class);
            }
        });
        registGetCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the number last seen by the mobile watcher. Before any typing, that value
                // is null.
                getCode(mobile);
            }
        });

        //判断验证码时间
        long spTime = ACache.get(context).getKeyTimes("login_Code") / 1000;
        // The cached time is divided by 1000 before use. For example, 45000 gives 45, so the
        // countdown restarts at 45 when more than 2 remain.
        if (spTime > 2) {
            timeCount = new CaptchaTime(registGetCaptcha, spTime);
            registGetCaptcha.setText(ACache.get(context).getAsString("login_Code"));
            registGetVercode.refreshCode();
        }
    }

    private void initListener() {
        registMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Kept in sync on every edit so that getCode and updateData never read the view
                // directly.
                mobile = s.toString();
            }
        });
        registCaptchaEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                code = s.toString();
            }
        });
    }

    public void getCode(final String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", "3");
        HttpManager.getInstance().getOkHttpUrlService().getCode(map).compose(RxSchedulers.<Object>io_main())
                .subscribe(new RxSubscriber<Object>(mPresenter) {
                    @Override
                    public void _onNext(Object o) {
                        // Starts a 60 countdown on the captcha label and caches the phone for the
                        // same 60, so a reopened screen sees the same remaining time.
                        timeCount = new CaptchaTime(registGetCaptcha, 60);
                        ACache.get(context).put("login_Code", phone, 60);
                        // Puts a fresh random code into the picture code view after each
                        // successful SMS request.
                        registGetVercode.setvCode(registGetVercode.getCharAndNumr());
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                    }
                });
    }

    void updateData() {
        HashMap<String, String> map = new HashMap<>();
        // Only emptiness is checked, so any non-empty text is sent as the phone.
        if (TextUtils.isEmpty(mobile)) {
            ToastTool.error("请输入正确手机号");
            return;
        }
        map.put("phone", mobile);

        if (TextUtils.isEmpty(code)) {
            ToastTool.error(R.string.input_captcha_tips);
            return;
        }
        map.put("code", code);
        map.put("unionid", unionid);
        HttpManager.getInstance().getOkHttpUrlService().binding(map).compose(RxSchedulers.<List<LoginBean>>io_main())
                .subscribe(new RxSubscriber<List<LoginBean>>(mPresenter) {
                    @Override
                    public void _onNext(List<LoginBean> object) {
                        ToastTool.info("绑定成功");
                        // The login flag and the token are set before MainActivity starts, so it
                        // opens in the logged-in state.
                        AppTools.setLogin(context, true);
                        // Only the first LoginBean is read. The header value is the token type, a
                        // space, and the access token, for example "Bearer abc".
                        HttpManager.getInstance().setToken(object.get(0).getOriginal().getToken_type() + " " + object.get(0).getOriginal().getAccess_token());
                        Intent intent = new Intent(BindPhoneActivity.this,
                                MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        ToastTool.info(msg);

                    }

                });

    }


    /**
     * Wired to the submit button by BindPhoneActivity_ViewBinding.
     */
    @OnClick(R.id.regist_btn)
    public void onViewClicked() {

        updateData();
    }
}
