/*
 * Shows a paged list of DataBean items, each with a thumbnail image, on a refund screen. The
 * presenter fetches a page, and return_NewsData merges it into newsList and pushes the list into
 * the adapter. Pull-to-refresh and load-more gestures on the refresh layout drive the paging. The
 * state shared between calls is page, newsList and whether load-more is enabled, and viewOnRefresh
 * resets these to the first page. Refresh and load indicators are finished only in onErrorSuccess.
 */
package com.veldara.vegetables.ui.personal;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.veldara.vegetables.ui.personal.contract.RefundContract;
import com.veldara.vegetables.ui.personal.presenter.RefundPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import java.util.List;

public class RefundActivity extends BaseActivity<RefundPresenter> implements RefundContract.View {

  @BindView(R.id.home_recycler_view) RecyclerView homeRecyclerView;
  @BindView(R.id.home_smart_refresh_layout) SmartRefreshLayout homeSmartRefreshLayout;
  @BindView(R.id.toolbar_line) TextView toolbarLine;
  @BindView(R.id.toolbar_title_view) TitleView toolbarTitleView;
  private BaseQuickAdapter<Articles.ArticlesBean.DataBean, BaseViewHolder> homeAdapter;
  private List<Articles.ArticlesBean.DataBean> newsList;
  /**
   * 1-based number of the page last requested. It is incremented before a load-more request and
   * reset to 1 by viewOnRefresh.
   */
  private int page = 1;

  @Override public void initPresenter() {
    // Hands this activity, as RefundContract.View, to the presenter before any request is made.
    mPresenter.setVM(this);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_refund;
  }

  @Override public void initView(Bundle savedInstanceState) {
    toolbarTitleView.setTitle("退款");
    // The listener and adapter are set up before viewOnRefresh sends the first request, because
    // return_NewsData writes into homeAdapter and turns load-more on the refresh layout on or off.
    bindSmartRefreshLayout();
    bindAdapter();
    viewOnRefresh();
  }

  @Override public void return_NewsData(Articles articles) {
    // Page 1 replaces the list, so a refresh discards earlier pages. Later pages are appended, and
    // the whole list is handed to the adapter again.
    if (page == 1) {
      newsList = articles.getArticles().getData();
    } else {
      newsList.addAll(articles.getArticles().getData());
    }
    homeAdapter.replaceData(newsList);
    // A page of fewer than 20 items is taken as the last one. For example, pages of 20 and then 7
    // items give a 27-item list, and load-more stays off until viewOnRefresh re-enables it.
    if (articles.getArticles().getData().size() < 20) {
      homeSmartRefreshLayout.setEnableLoadMore(false);
    }
  }

  @Override public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
    // Both indicators are finished whichever one was running.
    homeSmartRefreshLayout.finishRefresh();
    homeSmartRefreshLayout.finishLoadMore();
    if (showToast) {
      if (!isSuccess) {
        ToastTool.error(msg);
      }
    }
  }

  private void bindSmartRefreshLayout() {
    homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // page is advanced before the request, so the presenter receives the number of the page to
        // load.
        page++;
        mPresenter.getWangYiNews(page);
      }

      @Override public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        viewOnRefresh();
      }
    });
    homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
  }

  private void bindAdapter() {
    homeAdapter = new BaseQuickAdapter<Articles.ArticlesBean.DataBean, BaseViewHolder>(
        R.layout.fragment_tuikuan_order_item) {
      @Override protected void convert(BaseViewHolder helper, Articles.ArticlesBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.home_item_iv);
        // The URL is the API base URL plus "uploads/" plus the item's thumbnail path. The
        // placeholder shows while loading, and the error image shows if loading fails.
        Glide.with(RefundActivity.this.context)
            .load(HttpManager.baseUrl() + "uploads/" + item.getThumbnail())
            .apply(new RequestOptions().error(R.mipmap.ic_error_imageload)
                .placeholder(R.mipmap.ic_holder_imageload)
                .fitCenter())
            .into(imageView);
      }
    };
    // Shown while the adapter has no items. Tapping it repeats the first-page request.
    View errorView = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
    errorView.setOnClickListener(new OnNoFastClickListener() {
      @Override protected void onNoDoubleClick(View v) {
        viewOnRefresh();
      }
    });
    homeAdapter.setEmptyView(errorView);
    homeAdapter.openLoadAnimation();
    homeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    homeRecyclerView.setAdapter(homeAdapter);
  }

  private void viewOnRefresh() {
    homeSmartRefreshLayout.setEnableLoadMore(true);
    page = 1;
    mPresenter.getWangYiNews(page);
  }

  /**
   * Builds a vertical divider that draws the given drawable resource between RecyclerView items.
   */
  public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int divider) {
    DividerItemDecoration itemDecoration =
        new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(getResources().getDrawable(divider));
    return itemDecoration;
  }
}
