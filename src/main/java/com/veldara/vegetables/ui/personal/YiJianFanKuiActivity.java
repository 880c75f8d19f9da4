/*
 * Feedback screen: the user types into contentTitle and taps regist_btn, onViewClicked checks the
 * text and builds a map with the user id and the text, and send posts it through HttpManager's
 * opinion call, closing the screen on success.
 */
package com.veldara.vegetables.ui.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.tools.AppTools;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import java.util.HashMap;

/**
 * Note:意见反馈界面
 */
public class YiJianFanKuiActivity extends BaseActivity {

    @BindView(R.id.content_title)
    EditText contentTitle;
    @BindView(R.id.regist_btn)
    Button registBtn;
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("意见反馈");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yi_jian_fan_kui;
    }


    /**
     * Posts the feedback map; on success the user is told and the screen closes; errors are
     * ignored.
     */
    private void send(HashMap<String, Object> maps) {
        HttpManager.getInstance().getOkHttpUrlService().opinion(maps)
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new RxSubscriber<Object>(mPresenter) {
                    @Override
                    public void _onNext(Object bean) {
                        ToastTool.info("反馈成功");
                        finish();
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes regist_btn clicks to onViewClicked through
        // YiJianFanKuiActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.regist_btn)
    public void onViewClicked() {

        // TextUtils.isEmpty only rejects zero length, so text made only of spaces passes and is
        // sent.
        if (TextUtils.isEmpty(contentTitle.getText().toString())) {
            ToastTool.error("请输入内容");

        } else {

            HashMap<String, Object> maps = new HashMap<>();
            // Reads the id from the stored user bean for this context; the request body carries
            // only uid and info.
            maps.put("uid", AppTools.getUserBean(this).getId());
            maps.put("info", contentTitle.getText().toString());
            send(maps);

        }
    }
}
