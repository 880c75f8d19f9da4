/*
 * Shows the current user's fans as a paged list with pull-to-refresh and load-more, and opens a
 * detail screen for a tapped fan. initView sets up the refresh layout and the adapter, then asks
 * the presenter for page 1. Results come back through return_NewsData, and the end of a request
 * comes through onErrorSuccess. The page field links the listeners and these callbacks: refresh
 * resets it to 1, load-more raises it before requesting, and return_NewsData reads it to decide
 * whether to replace or extend the list. A batch shorter than 20 turns load-more off until the
 * next refresh.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.WoDeFans;
import com.veldara.vegetables.ui.personal.contract.MyFansContract;
import com.veldara.vegetables.ui.personal.presenter.MyFansPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import java.util.List;

/**
 *
 * 我的粉丝
 *
 */
public class MyFansActivity extends BaseActivity<MyFansPresenter> implements MyFansContract.View{

    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;

    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;

    /**
     * Built in bindAdapter, which initView runs before the first request, so return_NewsData can
     * use it without a null check.
     */
    private BaseQuickAdapter<WoDeFans, BaseViewHolder> homeAdapter;
    /**
     * Number of the last page requested, starting at 1. viewOnRefresh sets it back to 1, and each
     * load-more adds one.
     */
    private int page = 1;
    /**
     * Fans shown so far. After page 1 it is the very list passed to return_NewsData, and later
     * batches are appended to that same object.
     */
    private List<WoDeFans> newsList;

    @Override
    public void initPresenter() {
        // Registers this activity with the presenter as its view.
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        toolbarTitleView.setTitle("我的粉丝");

        // The listener and the adapter must exist before viewOnRefresh sends the first request,
        // because the reply is written into homeAdapter.
        bindSmartRefreshLayout();
        bindAdapter();
        viewOnRefresh();
    }


    @Override
    public void return_NewsData(List<WoDeFans> newsList) {
        // Page 1 means a first load or a refresh, so the batch replaces what was shown; a later
        // page is appended. Example: 20 fans on page 1 and then 7 on page 2 give a list of 27.
        if (page == 1) {
            this.newsList = newsList;
        } else {
            this.newsList.addAll(newsList);
        }
        homeAdapter.replaceData(this.newsList);
        // The size of this batch, not the running total, decides the end of the list. A batch of 7
        // disables load-more. A batch of exactly 20 leaves it on, so the next load-more may return
        // an empty batch before it turns off.
        if(newsList.size()<20){
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {

        // Both indicators are stopped whichever request just ended, because return_NewsData does
        // not stop them.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        // A failed page is asked for again by the next load-more.
        if (!isSuccess && page > 1) page--;

        // A toast appears only when showToast is set and the call failed; every other case is
        // silent.
        if (showToast) {
            if (!isSuccess) {
                ToastTool.error(msg);
            }
        }
    }

    private void bindSmartRefreshLayout() {
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is bumped before the request is sent, so page already holds the
                // new value when return_NewsData checks it; onErrorSuccess steps it back on failure.
                page = page + 1;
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
        homeAdapter = new BaseQuickAdapter<WoDeFans, BaseViewHolder>(R.layout.fragment_fans_item) {
            @Override
            protected void convert(BaseViewHolder helper, WoDeFans item) {

                ImageView homeItemIv = helper.getView(R.id.home_item_iv);
                TextView name = helper.getView(R.id.name);

                name.setText(item.getName());

                // The avatar comes from the fan's path, with a placeholder while loading and an
                // error image on failure, and is then cropped to a circle.
                Glide.with(context)
                        .load(item.getPath())
                        .apply(new RequestOptions().error(R.mipmap.ic_error_imageload).placeholder(R.mipmap.ic_holder_imageload).fitCenter())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(homeItemIv);

                helper.setOnClickListener(R.id.home_item_ll, new OnNoFastClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(MyFansActivity.this, MyFanshDetailActivity.class);
                        // The id is turned into a string by concatenation, since
                        // MyFanshDetailActivity reads it with getStringExtra.
                        intent.putExtra("id",""+item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        // Shown by the adapter when it has no rows; tapping it reloads from page 1. It is inflated
        // without a parent.
        View view = LayoutInflater.from(this.context).inflate(R.layout.v_layout_empty_view, null, false);
        view.setOnClickListener(new OnNoFastClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                viewOnRefresh();
            }
        });
        homeAdapter.setEmptyView(view);
        homeAdapter.openLoadAnimation();
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        homeRecyclerView.setAdapter(homeAdapter);
    }

    private void viewOnRefresh(){
        // Re-enabled here because return_NewsData may have switched load-more off after a short
        // batch.
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        mPresenter.getWangYiNews(page);
    }

    /**
     * 获取RecyclerView的装饰类
     *
     * @param drawableId : 图片资源id
     * @return 装饰类
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawableId) {
        // Returns a vertical divider drawn with the given drawable resource.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(drawableId));
        return itemDecoration;
    }
}
