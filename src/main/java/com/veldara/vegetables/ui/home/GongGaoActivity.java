package com.veldara.vegetables.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veni.tools.widget.TitleView;

/**
 * One notice from the home page, shown from the String extras "title", "time" and "content" that
 * HomeFragment passes; nothing is loaded here.
 */
public class GongGaoActivity extends BaseActivity {

    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gong_gao;
    }

    /**
     * No presenter is needed, since everything comes from the intent.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title is a fixed literal, not a string resource.
        toolbarTitleView.setTitle("公告");
        // A missing extra gives null, which setText shows as empty text.
        title.setText(getIntent().getStringExtra("title"));
        time.setText(getIntent().getStringExtra("time"));
        content.setText(getIntent().getStringExtra("content"));
    }
}
