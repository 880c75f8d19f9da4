/*
 * Displays the service agreement: the layout supplies the text, and initView only sets the toolbar
 * title from a string resource.
 */
package com.veldara.vegetables.ui.main;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veni.tools.widget.TitleView;

/**
 * Shows the service agreement; its text is the string resource fu_wu_xie_yi_text, set in the layout.
 */
public class FuWuXieYiActivity extends BaseActivity {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.xieyi_content)
    TextView xieyiContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fu_wu_xie_yi;
    }

    /**
     * Left empty because this screen loads nothing and needs no presenter.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle(R.string.fu_wu_xie_yi_title);
    }
}
