/*
 * Lets the user write or edit a profile introduction and send it to the server. The text field is
 * prefilled from the "intro" intent extra, and a text watcher copies every edit into the content
 * field. The save button posts that value as the "intro" parameter through HttpManager's editIntro
 * call. The screen closes itself only when that call succeeds.
 */
package com.veldara.vegetables.ui.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseActivity;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.widget.ClearableEditText;
import com.veni.tools.widget.TitleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddJianJieActivity extends BaseActivity {


    @BindView(R.id.goumaixuzhi)
    ClearableEditText goumaixuzhi;
    @BindView(R.id.goumaixuzhi_rl)
    RelativeLayout goumaixuzhiRl;
    @BindView(R.id.baocun_btn)
    Button baocunBtn;
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    /**
     * Set only by the text watcher, so it stays null until the text changes. Pressing Save without
     * typing sends null unless text was prefilled from the intent (the prefill's setText runs the
     * watcher).
     */
    private String content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_jian_jie;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("添加简介");
        // Installed before the prefill on purpose, because the setText below then passes through
        // the watcher, so saving the unchanged prefilled text still sends it. Moving this after
        // the prefill would leave content null in that case.
        initListener();
        String str=getIntent().getStringExtra("intro");
        // An absent or empty extra leaves the field blank instead of setting empty text.
        if(!TextUtils.isEmpty(str)){
            goumaixuzhi.setText(str);
        }


        baocunBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadInfo(content);
            }
        });
    }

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
                content = s.toString();
            }
        });
    }

    @Override
    public void initPresenter() {

    }


    /**
     * Builds a one-entry map keyed "intro" and runs the request off the main thread, with results
     * delivered back on it through RxSchedulers.io_main. Success closes the activity. The empty
     * error callback leaves it open with the typed text still in place, so save can be pressed
     * again.
     */
    public void uploadInfo(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("intro", content);
        HttpManager.getInstance()
                .getOkHttpUrlService()
                .editIntro(params)
                .compose(
                        RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<Object>>(mPresenter) {
                    @Override
                    public void _onNext(List<Object> o) {
                        finish();
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                    }
                });
    }
}
