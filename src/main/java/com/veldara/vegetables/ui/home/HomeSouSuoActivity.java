/*
 * Search screen for HeZuoShe records. It reuses HeZuoShePresenter and its view contract, sending
 * the type passed in by the caller and the text typed into jingyingyewu. Every text change,
 * pull-down and empty-view tap goes through viewOnRefresh for page 1, while load-more raises page
 * and keeps the same type and text. Replies arrive in return_NewsData, which replaces or appends
 * depending on page, and in onErrorSuccess, which closes the spinners and steps page back on
 * failure. Rows match the home list except for the circular crop, and a divider is added between
 * them.
 */
package com.veldara.vegetables.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.HeZuoShe;
import com.veldara.vegetables.ui.home.contract.HeZuoSheContract;
import com.veldara.vegetables.ui.home.presenter.HeZuoShePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.ClearableEditText;
import com.veni.tools.widget.TitleView;

import java.util.List;

public class HomeSouSuoActivity extends BaseActivity<HeZuoShePresenter> implements HeZuoSheContract.View {
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;
    @BindView(R.id.jingyingyewu)
    ClearableEditText jingyingyewu;
    @BindView(R.id.sousuo)
    LinearLayout sousuo;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    private BaseQuickAdapter<HeZuoShe, BaseViewHolder> homeAdapter;
    private int page = 1;
    private List<HeZuoShe> newsList;
    /**
     * Empty until the first edit, so the opening request searches with no text.
     */
    private String search = "";
    /**
     * HomeFragment fills this from the selected tab, sending "2" or "1" under "type".
     */
    private String type = "";

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("搜索");
        // It is read before viewOnRefresh so that the very first request already carries it.
        type = getIntent().getStringExtra("type");
        bindSmartRefreshLayout();
        bindAdapter();
        viewOnRefresh();
        jingyingyewu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // Every edit starts a new page-1 request right away with no delay; the presenter drops
            // a response for an older text that arrives after a newer one.
            @Override
            public void afterTextChanged(Editable editable) {
                search = editable.toString();
                viewOnRefresh();
            }
        });
    }


    @Override
    public void return_NewsData(List<HeZuoShe> wangYiNews) {
        // Page 1 swaps in the response, and later pages add to it. Because each text change resets
        // page to 1, a new search always starts from a fresh list.
        if (page == 1) {
            newsList = wangYiNews;
        } else {
            newsList.addAll(wangYiNews);
        }
        homeAdapter.replaceData(newsList);
        // Fewer than 20 rows marks the last page. For example, a search with 7 results switches
        // load-more off, and viewOnRefresh turns it back on for the next search.
        if (wangYiNews.size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        // A failed load-more from page 4 returns page to 3, so the retry asks for 4 again. A
        // failure on page 1 leaves it at 1.
        if (!isSuccess && page > 1) page--;
        if (showToast && !isSuccess) {
            ToastTool.error(msg);
        }
    }

    private void bindSmartRefreshLayout() {
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                // The current type and search text are sent, so the next page continues the same
                // query.
                mPresenter.getWangYiNews(page, type, search);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewOnRefresh();
            }
        });
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
    }

    private void bindAdapter() {
        homeAdapter = new BaseQuickAdapter<HeZuoShe, BaseViewHolder>(R.layout.fragment_hezuoshe_item) {
            @Override
            protected void convert(BaseViewHolder helper, final HeZuoShe item) {
                ImageView ivIcon = helper.getView(R.id.home_item_iv);
                TextView tvTitle = helper.getView(R.id.home_item_title);
                TextView tvFunction = helper.getView(R.id.home_item_gongneng);
                TextView tvAddress = helper.getView(R.id.home_item_dizhi);
                TextView tvName = helper.getView(R.id.home_item_xingming);
                TextView tvNum = helper.getView(R.id.num);
                // No circular crop is applied here, unlike the home list. The placeholder and
                // error images still cover loading and failure.
                Glide.with(context)
                        .load(HttpManager.baseUrl() + "uploads/" + item.getLogo())
                        .apply(new RequestOptions().error(R.mipmap.ic_error_imageload).placeholder(R.mipmap.ic_holder_imageload).fitCenter())
                        .into(ivIcon);
                tvTitle.setText(item.getCompany());
                tvFunction.setText("法人："+item.getPerson());
                // As in the home rows, home_item_dizhi shows getProfessional and
                // home_item_xingming shows getAddress.
                tvAddress.setText(item.getProfessional());
                tvName.setText(item.getAddress());
                tvNum.setText(item.getRegistered());
                helper.setOnClickListener(R.id.home_item_ll, new OnNoFastClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(HomeSouSuoActivity.this, HeZuoSheDetailActivity.class);
                        // The record id is passed as a String extra under "id".
                        intent.putExtra("id",item.getId()+"");
                        startActivity(intent);
                    }
                });
            }
        };

        // Tapping the empty view reruns the current search from page 1.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        emptyView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                viewOnRefresh();
            }
        });
        homeAdapter.setEmptyView(emptyView);
        homeAdapter.openLoadAnimation();
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        homeRecyclerView.setAdapter(homeAdapter);
        // 使用自定义的分隔线Drawable
        homeRecyclerView.addItemDecoration(getRecyclerViewDivider(R.drawable.inset_recyclerview_divider));
    }

    private void viewOnRefresh() {
        // Resetting to page 1 makes the reply replace the list instead of appending to the results
        // of the previous text.
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        mPresenter.getWangYiNews(page, type, search);
    }

    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawableResId) {
        // Uses this activity as context. The given drawable replaces the default divider.
        final DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // 设置Drawable
        divider.setDrawable(getResources().getDrawable(drawableResId));
        return divider;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_product_sou_suo;
    }


}
