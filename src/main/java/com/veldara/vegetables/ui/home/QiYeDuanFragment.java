/*
 * Shows a paged, pull-to-refresh list of HeZuoShe records that the presenter loads. initView wires
 * the refresh layout and adapter, then asks for page 1. The presenter answers through
 * return_NewsData with one page of items, or through onErrorSuccess. The page field is shared by
 * the refresh listener, viewOnRefresh and both callbacks, and it decides whether a result replaces
 * the list or is appended to it. Tapping a row opens HeZuoSheDetailActivity, and tapping the empty
 * view reloads from page 1.
 */
package com.veldara.vegetables.ui.home;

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
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.base.BaseFragment;
import com.veldara.vegetables.modelbean.HeZuoShe;
import com.veldara.vegetables.ui.home.contract.QiYeDuanContract;
import com.veldara.vegetables.ui.home.presenter.QiYeDuanPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.listener.OnNoFastClickListener;

import java.util.List;

public class QiYeDuanFragment extends BaseFragment<QiYeDuanPresenter> implements QiYeDuanContract.View {
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;

    private BaseQuickAdapter<HeZuoShe, BaseViewHolder> homeAdapter;
    /**
     * The 1-based page last requested, stepped back when a load-more fails; page 1 means a fresh
     * list.
     */
    private int page = 1;
    /**
     * Set to the presenter's list when page 1 arrives, and extended by later pages, so a page
     * above 1 is only valid after page 1 has loaded.
     */
    private List<HeZuoShe> newsList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qi_ye_duan;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The refresh layout and adapter must exist before viewOnRefresh, because the request it
        // starts calls back into both.
        bindSmartRefreshLayout();
        bindAdapter();
        viewOnRefresh();
    }

    @Override
    public void return_NewsData(List<HeZuoShe> list) {
       // Page 1 replaces the whole list, for example after a pull-to-refresh. Any later page is
       // appended to the rows already shown.
       if(1==page){
           newsList=list;
       }else{
           newsList.addAll(list);
       }
        homeAdapter.replaceData(newsList);
        // A page with fewer than 20 items is taken as the last one. For example, page 3 returning
        // 7 items turns off load-more until viewOnRefresh turns it back on.
        if (list.size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        // Both finish calls are made because the method does not track whether a refresh or a
        // load-more was running. The page > 1 guard keeps a failed first load at page 1. A failed
        // page 3 goes back to 2, so the next load-more asks for 3 again.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        if (!isSuccess && page > 1) page--;
    }

    private void bindSmartRefreshLayout() {
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number moves forward before the request and goes back in
                // onErrorSuccess if that request fails, so a retry asks for the same page.
                page++;
                mPresenter.getWangYiNews(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewOnRefresh();
            }
        });

        // The classic header supplies the pull-down indicator for onRefresh.
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
    }

    private void bindAdapter() {
        homeAdapter = new BaseQuickAdapter<HeZuoShe, BaseViewHolder>(R.layout.fragment_hezuoshe_item) {
            @Override
            protected void convert(BaseViewHolder helper, HeZuoShe item) {
                ImageView homeItemIv = helper.getView(R.id.home_item_iv);
                ImageView img = helper.getView(R.id.img);
                TextView homeItemTitle = helper.getView(R.id.home_item_title);
                TextView homeItemGongneng = helper.getView(R.id.home_item_gongneng);
                TextView homeItemDizhi = helper.getView(R.id.home_item_dizhi);
                TextView homeItemXingming = helper.getView(R.id.home_item_xingming);
                TextView num = helper.getView(R.id.num);
                // The second image view is hidden on every row.
                img.setVisibility(View.GONE);

                RequestOptions myOptions = new RequestOptions()
                        .error(R.mipmap.ic_error_imageload)
                        .placeholder(R.mipmap.ic_holder_imageload)
                        .fitCenter();
                // The logo URL is the API base URL, then "uploads/", then the item's logo name.
                // Placeholder and error images come from the first options, and the circle crop is
                // applied on top of them.
                Glide.with(context)
                        .load(HttpManager.baseUrl() + "uploads/" + item.getLogo())
                        .apply(myOptions)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(homeItemIv);

                homeItemTitle.setText(item.getCompany());
                // Only this line gets a label prefix. The other four text views show the raw field
                // values.
                homeItemGongneng.setText("法人："+item.getPerson());
                homeItemDizhi.setText(item.getProfessional());
                homeItemXingming.setText(item.getAddress());
                num.setText(item.getRegistered());

               helper.setOnClickListener(R.id.home_item_ll, new OnNoFastClickListener() {
                       @Override
                       protected void onNoDoubleClick(View view) {
                           Intent intent=new Intent(getActivity(), HeZuoSheDetailActivity.class);
                            // The detail screen receives the id as a string together with a fixed
                            // type of 1.
                            intent.putExtra("id",""+item.getId());
                            intent.putExtra("type",1);
                            startActivity(intent);
                       }
                   });
        }
    };
    // The empty view is inflated without a parent because the adapter attaches it. A tap on it
    // restarts the load from page 1.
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
}

    private void viewOnRefresh() {
        // Load-more is turned back on here, since return_NewsData may have turned it off after a
        // short page.
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        mPresenter.getWangYiNews(page);
    }

    //    公用分割线
    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int resId) {
        // Builds a vertical divider that draws the given drawable between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(resId));
        return itemDecoration;
    }
}
