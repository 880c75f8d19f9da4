/*
 * Shows a paged, pull-to-refresh list of orders and opens FaHuoActivity for a tapped order. Every
 * request goes through mPresenter.getWangYiNews(page, 0), and the presenter answers through
 * return_NewsData with the rows or onErrorSuccess with the outcome. The page and newsList fields
 * carry the paging state between those calls. A refresh sets the page to 1 and turns load-more
 * back on, while load-more steps the page up first. A short page turns load-more off until the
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.base.BaseFragment;
import com.veldara.vegetables.modelbean.DingDanGuanLi;
import com.veldara.vegetables.ui.personal.contract.OrderManageContract;
import com.veldara.vegetables.ui.personal.presenter.OrderManagePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.ToastTool;

import java.util.List;

public class AllOrderManageFragment extends BaseFragment<OrderManagePresenter> implements OrderManageContract.View {

    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;
    /**
     * Renders each DingDanGuanLi row; its data is replaced wholesale from newsList after every
     * page arrives.
     */
    private BaseQuickAdapter<DingDanGuanLi, BaseViewHolder> homeAdapter;

    /**
     * Rows gathered over all pages loaded since the last refresh; null until the first response.
     */
    private List<DingDanGuanLi> newsList;

    /**
     * One-based page number; it is reset to 1 on refresh, bumped on each load-more and stepped
     * back when the request fails.
     */
    private int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void initPresenter() {
        // Hands this fragment to the presenter as its view, so results come back to
        // return_NewsData and onErrorSuccess.
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The refresh layout and the adapter must exist before the first request, because the
        // response handlers write into both.
        bindSmartRefreshLayout();
        bindAdapter();
        viewOnRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(getActivity());
        // Reloads from page 1 on every resume, so returning from the detail screen after paging
        // shows each order once.
        viewOnRefresh();

    }


    @Override
    public void return_NewsData(List<DingDanGuanLi> list) {
        // Page 1 takes the returned list as the backing list itself, so later appends write into
        // that same list object; a page arriving before any page 1 is taken as the list too.
        if (page == 1 || newsList == null) {
            newsList = list;
        } else {
            newsList.addAll(list);
        }
        homeAdapter.replaceData(newsList);
        // A page with fewer than 20 rows is taken as the last one. For example, 13 rows turn
        // load-more off, and viewOnRefresh turns it on again.
        if (list.size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }


    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        // Both spinners are stopped, because the call may end either a pull-to-refresh or a
        // load-more.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        // A failed request takes the page back, so the next load-more asks for the same page again.
        if (!isSuccess) page--;
        // A failed request shows a toast when the presenter asks for one.
        if (showToast && !isSuccess) {
            ToastTool.error(msg);
        }
    }


    private void bindSmartRefreshLayout() {
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request and rolled back in onErrorSuccess if the
                // request fails.
                page++;
                mPresenter.getWangYiNews(page, 0);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewOnRefresh();
            }
        });
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
    }

    private void bindAdapter() {

        homeAdapter = new BaseQuickAdapter<DingDanGuanLi, BaseViewHolder>(R.layout.fragment_order_manage_item) {
            @Override
            protected void convert(BaseViewHolder helper, final DingDanGuanLi item) {
                ImageView iv = helper.getView(R.id.home_item_iv);
                TextView orderNo = helper.getView(R.id.hezuoshe_name);
                TextView title = helper.getView(R.id.home_item_title);
                TextView guige = helper.getView(R.id.home_item_gongneng);
                TextView jiage = helper.getView(R.id.home_item_dizhi);
                TextView zhuangtai = helper.getView(R.id.state);
                // The second transform call sets the transformation used: the image is
                // center-cropped to the view, then given rounded corners of radius 10.
                RequestOptions options = new RequestOptions()
                        .transform(new RoundedCorners(10));
                options.transform(new CenterCrop(), new RoundedCorners(10));
                // The image URL is the API base URL plus "uploads/" plus the item's path. A path p
                // loads baseUrl() + "uploads/p".
                Glide.with(context).load(HttpManager.baseUrl() + "uploads/" + item.getPath()).apply(options).into(iv);
                orderNo.setText("订单号：" + item.getOrder_id());
                guige.setText("规格：" + item.getSize());
                jiage.setText("￥：" + item.getMoney());
                Button sh = helper.getView(R.id.zaicigoumai);
                title.setText(item.getGood_name());
                // Listeners are set again on every bind because row views are recycled. Each bind
                // captures the item now shown, so the id sent is the current row's.
                sh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), FaHuoActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });
                // Tapping anywhere on the row opens the same screen as the button, with the same
                // "id" extra.
                helper.getView(R.id.home_item_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), FaHuoActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });
                // Status 0 shows the ship button; 1 and any other value hide it.
                if (item.getStatus() == 0) {
                    sh.setVisibility(View.VISIBLE);
                    zhuangtai.setText("未发货");
                    sh.setText("发货");
                } else if (item.getStatus() == 1) {
                    sh.setVisibility(View.GONE);
                    zhuangtai.setText("已发货");
                } else {
                    sh.setVisibility(View.GONE);
                    zhuangtai.setText("已完成");
                }

            }
        };


        // Shown while the list has no rows; tapping it reloads page 1.
        View view = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        view.setOnClickListener(new OnNoFastClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                viewOnRefresh();
            }
        });
        homeAdapter.setEmptyView(view);
        homeAdapter.openLoadAnimation();
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        homeRecyclerView.setAdapter(homeAdapter);
    }

    /**
     * Starts over from page 1. Load-more is re-enabled first, since a short page may have turned
     * it off.
     */
    private void viewOnRefresh() {
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        mPresenter.getWangYiNews(page, 0);
    }

    /**
     * Builds a vertical divider that draws the given drawable resource between rows.
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawableRes) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(drawableRes));
        return itemDecoration;
    }
}
