/*
 * Shows a list of article items fetched page by page through WoDeYuEPresenter, with
 * pull-to-refresh and load-more. initView wires the refresh layout and the adapter, then requests
 * page 1. The presenter answers through return_NewsData with data and through onErrorSuccess to
 * end the loading indicators. page is shared by the load-more listener, viewOnRefresh and both
 * callbacks. The adapter must exist before the first answer arrives.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.Articles;
import com.veldara.vegetables.ui.home.HeZuoSheDetailActivity;
import com.veldara.vegetables.ui.personal.contract.WoDeYuEContract;
import com.veldara.vegetables.ui.personal.presenter.WoDeYuEPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.ToastTool;

import java.util.List;

/**
 * The type argument gives mPresenter its WoDeYuEPresenter type.
 */
public class MyDeYuEActivity extends BaseActivity<WoDeYuEPresenter> implements WoDeYuEContract.View {
    @BindView(R.id.personal_bg_view)
    ImageView personalBgView;
    @BindView(R.id.guanbi)
    RelativeLayout guanbi;
    @BindView(R.id.zongyue)
    TextView zongyue;
    @BindView(R.id.jine)
    TextView jine;
    @BindView(R.id.tixian)
    Button tixian;
    @BindView(R.id.personal_head_layout)
    FrameLayout personalHeadLayout;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;
    private BaseQuickAdapter<Articles.ArticlesBean.DataBean, BaseViewHolder> homeAdapter;
    /**
     * On page 1 this becomes the list from the response, and later pages are appended to that same
     * list. A page 1 answer must therefore arrive before any later one.
     */
    private List<Articles.ArticlesBean.DataBean> newsList;
    /**
     * The page is 1-based. viewOnRefresh resets it to 1, load more raises it, and a failed later
     * page lowers it again.
     */
    private int page = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_de_yu_e;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The listener and the adapter are set before viewOnRefresh sends the first request, so
        // the answer finds homeAdapter ready.
        bindSmartRefreshLayout();
        bindAdapter();
        viewOnRefresh();
    }

    @Override
    public void initPresenter() {
        // Passes this activity to the presenter as its view, and results come back through the
        // WoDeYuEContract.View methods.
        mPresenter.setVM(this);
    }


    @Override
    public void return_NewsData(Articles data) {
        // Page 1 replaces the list and later pages append to it. For example, page 1 with 20 items
        // and page 2 with 20 gives 40 rows.
        if (page == 1) {
            newsList = data.getArticles().getData();
        } else {
            newsList.addAll(data.getArticles().getData());
        }
        // The whole accumulated list is handed to the adapter each time, not just the new page.
        homeAdapter.replaceData(newsList);
        // A page shorter than 20 is taken as the last one. For example, page 3 with 7 items leaves
        // 47 rows and turns load more off. A last page of exactly 20 keeps it on, and the next
        // empty page turns it off.
        if (data.getArticles().getData().size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }


    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        // Both indicators are stopped on every call, success or failure, whichever gesture started
        // the request.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        // A failed page is asked for again by the next load more.
        if (!isSuccess && page > 1) page--;
        // A toast is shown for a failed call (the presenter always passes showToast true).
        if (showToast && !isSuccess) {
            ToastTool.error(msg);
        }
    }
    //上下拉加载
    private void bindSmartRefreshLayout() {
        // One listener handles both gestures: load more asks for the next page, and refresh starts
        // over from page 1.
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request is sent. onErrorSuccess rolls it
                // back if the request fails.
                page++;
                mPresenter.getWangYiNews(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewOnRefresh();
            }
        });
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
    }
    private void bindAdapter() {
        homeAdapter = new BaseQuickAdapter<Articles.ArticlesBean.DataBean,BaseViewHolder>(R.layout.fragment_hezuoshe_item) {
            @Override
            protected void convert(BaseViewHolder helper, Articles.ArticlesBean.DataBean item) {
                ImageView imageView;
                imageView = helper.getView(R.id.home_item_iv);
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.ic_error_imageload)
                        .placeholder(R.mipmap.ic_holder_imageload)
                        .fitCenter();
                // The image URL is the API base URL, then "uploads/", then the item's thumbnail.
                // Failed loads show the error drawable.
                Glide.with(context).load(HttpManager.baseUrl() + "uploads/" + item.getThumbnail()).apply(options).into(imageView);
                // The click listener is set again on every bind. The intent carries no extras, so
                // each item opens the same detail screen without item data.
                helper.setOnClickListener(R.id.home_item_ll,new OnNoFastClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(MyDeYuEActivity.this,HeZuoSheDetailActivity.class);
                        startActivity(intent);
                    }
                });
            }
        };
        // The view is inflated with no parent and is shown by the adapter while the list is empty.
        // A tap on it reloads from page 1.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        emptyView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // 这里的回调内容是指数据为空时 TA 点击后的操作
                viewOnRefresh();
            }
        });
        homeAdapter.setEmptyView(emptyView);
        homeAdapter.openLoadAnimation();
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        homeRecyclerView.setAdapter(homeAdapter);
        //设置分隔线
        homeRecyclerView.addItemDecoration(getRecyclerViewDivider(R.drawable.inset_recyclerview_divider));

    }

    private void viewOnRefresh() {
        // Load more is turned back on because an earlier short page may have switched it off.
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        mPresenter.getWangYiNews(page);
    }

    /**
     * RecyclerView列表的竖直分割线
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawableRes) {
        // The divider is vertical and uses this activity as its context.
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(drawableRes));
        return divider;

    }
}
