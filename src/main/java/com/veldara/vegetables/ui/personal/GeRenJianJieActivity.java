/*
 * Intro screen that shows the stored user's intro at once, then on every resume fetches the user
 * from the server, saves it locally and shows the fresh intro. The last shown text is kept so the
 * edit button can hand it to the editor.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.CaiTunUserBean;
import com.veldara.vegetables.tools.AppTools;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.util.JsonUtils;
import com.veni.tools.widget.TitleView;

import java.util.HashMap;
import java.util.List;

/**
 * 个人简介: shows the user's intro and opens AddJianJieActivity, with the current text as the
 * "intro" extra, to change it.
 */
public class GeRenJianJieActivity extends BaseActivity {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.jianjie_content)
    TextView jianjieContent;
    @BindView(R.id.jianjie_edit_btn)
    Button jianjieEditBtn;

    /**
     * Last text passed to showIntro; it is null until one has arrived, in which case the editor
     * gets a null extra.
     */
    private String intro;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ge_ren_jian_jie;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("个人简介");
        // The stored user shows at once; onResume then asks the server for the current one.
        CaiTunUserBean bean = AppTools.getUserBean(context);
        // With no stored user, the text view keeps its layout default until the server answer
        // arrives.
        if (bean != null) {
            showIntro(bean.getIntro());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on return from AddJianJieActivity, so a saved intro shows here.
        getUserBean();
    }

    /**
     * The one place that sets the text, so the field and the view always agree.
     */
    private void showIntro(String text) {
        intro = text;
        jianjieContent.setText(text);
    }

    /**
     * Package-private; refreshes the user and writes it back to the local store, so the next
     * initView starts from it.
     */
    void getUserBean() {
        HashMap<String, Object> map = new HashMap<>();
        HttpManager.getInstance().getOkHttpUrlService()
                .getUserBean(map)
                .compose(RxSchedulers.<List<CaiTunUserBean>>io_main())
                .subscribe(new RxSubscriber<List<CaiTunUserBean>>(mPresenter) {
                    @Override
                    public void _onNext(List<CaiTunUserBean> data) {
                        // A null or empty list is ignored and the screen keeps what it shows; only
                        // the first user is used.
                        if (data != null && data.size() > 0) {
                            CaiTunUserBean bean = data.get(0);
                            AppTools.saveUserBean(context, JsonUtils.toJson(bean));
                            showIntro(bean.getIntro());
                        }
                    }

                    // Failures are ignored: there is no toast, and the stored intro stays on
                    // screen.
                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                    }
                });
    }

    @OnClick(R.id.jianjie_edit_btn)
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, AddJianJieActivity.class);
        intent.putExtra("intro", intro);
        startActivity(intent);
    }
}
