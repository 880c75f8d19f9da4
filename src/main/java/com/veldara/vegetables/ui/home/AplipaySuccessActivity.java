/*
 * Shows the payment-success screen. At startup it only sets the toolbar title; after that, button
 * clicks open either the order detail screen or the main screen.
 */
package com.veldara.vegetables.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.ui.main.MainActivity;
import com.veldara.vegetables.ui.personal.OrderDetailActivity;
import com.veni.tools.widget.TitleView;

public class AplipaySuccessActivity extends BaseActivity {


    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.tipian)
    ImageView tipian;
    @BindView(R.id.wenzi)
    TextView wenzi;
    @BindView(R.id.zhifujiage)
    TextView zhifujiage;
    @BindView(R.id.feedback_btn)
    Button feedbackBtn;
    @BindView(R.id.feedback_)
    Button feedback;



    /**
     * No presenter is wired up, because nothing on this screen loads or sends data.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aplipay_success;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        toolbarTitleView.setTitle("支付成功");

    }

    /**
     * One handler serves three views and branches on the clicked id. The generated binding
     * attaches it through a debouncing listener. A click on the title view matches a case but
     * takes no action.
     */
    @OnClick({R.id.toolbar_title_view, R.id.feedback_btn, R.id.feedback_})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_view:
                break;
            case R.id.feedback_btn:
                // Neither intent carries extras, and the activity does not call finish(), so this
                // screen stays on the back stack under the one it opens.
                startActivity(new Intent(AplipaySuccessActivity.this, OrderDetailActivity.class));
                break;
            case R.id.feedback_:
                startActivity(new Intent(AplipaySuccessActivity.this, MainActivity.class));
                break;
        }
    }

}
