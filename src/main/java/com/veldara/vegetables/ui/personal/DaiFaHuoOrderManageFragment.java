/*
 * Lists DingDanGuanLi orders in a pull-to-refresh list that pages in more rows on load-more, and
 * whose rows and action button open FaHuoActivity. viewOnRefresh resets page to 1 and asks
 * OrderManagePresenter for it, while load-more asks for the next page. The presenter replies
 * through return_NewsData, which replaces or appends rows, and through onErrorSuccess, which stops
 * the spinners, steps page back on failure and may show a toast. Row binding sets the status text
 * and the button's label or visibility.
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

public class DaiFaHuoOrderManageFragment extends BaseFragment<OrderManagePresenter> implements OrderManageContract.View {


    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;


    private BaseQuickAdapter<DingDanGuanLi, BaseViewHolder> homeAdapter;
    /**
     * Null until the first reply; after that it is the page-1 list grown by each later page.
     */
    private List<DingDanGuanLi> newsList;

    /**
     * viewOnRefresh sets this to 1, load-more raises it and a failure lowers it. return_NewsData
     * reads it to choose between replacing and appending.
     */
    private int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order;
    }
    /**
     * Reloads from page 1, so after load-more a resume shows each order once.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The status bar is switched to light mode on every resume, not once in initView.
        StatusBarUtil.setLightMode(getActivity());
        viewOnRefresh();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindSmartRefreshLayout();
        bindAdapter();
        // Asks for page 1 only after the adapter and listeners exist, because the reply uses both.
        viewOnRefresh();
    }

    /**
     * Page 1 replaces the list; other pages append, so the page-1 list must be mutable. A page
     * arriving before any page 1 is taken as the list.
     */
    @Override
    public void return_NewsData(List<DingDanGuanLi> news) {
        if (page == 1 || newsList == null) {
            newsList = news;
        } else {
            newsList.addAll(news);
        }
        homeAdapter.replaceData(newsList);
        // Fewer than 20 rows ends paging. A full page of 20 keeps load-more on, while 12 rows
        // switch it off until the next viewOnRefresh.
        if (news.size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        // A failed request takes the page back, so the next load-more asks for it again.
        if (!isSuccess) page--;
        // A toast appears only for a failure the presenter marked to be shown; successes stay
        // silent.
        if (showToast && !isSuccess) ToastTool.error(msg);
    }

    private void bindSmartRefreshLayout() {

        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; onErrorSuccess steps it back if the load fails.
                page++;
                mPresenter.getWangYiNews(page,1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
               viewOnRefresh();
            }
        });


        // Header drawn while the user pulls to refresh.
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
    }

    private void bindAdapter() {

        // Binds each DingDanGuanLi to one fragment_order_manage_item row; the listeners are
        // replaced on every bind, so they capture the current item.
        homeAdapter = new BaseQuickAdapter<DingDanGuanLi, BaseViewHolder>(R.layout.fragment_order_manage_item) {

            @Override
            protected void convert(BaseViewHolder helper, final DingDanGuanLi item) {
                ImageView imgView = helper.getView(R.id.home_item_iv);
                TextView orderNo = helper.getView(R.id.hezuoshe_name);
                TextView goodName = helper.getView(R.id.home_item_title);
                TextView guige = helper.getView(R.id.home_item_gongneng);
                TextView dizhi = helper.getView(R.id.home_item_dizhi);
                TextView state = helper.getView(R.id.state);

                RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(10));
                requestOptions.transform(
                        new CenterCrop(), new RoundedCorners(10));
                // The product image gets a center crop followed by corners with a radius of 10
                // pixels, set by the second transform call.
                Glide.with(context)
                        .load(HttpManager.baseUrl() + "uploads/" + item.getPath())  //设置图片路径
                        .apply(requestOptions)
                        .into(imgView);
                // This label shows the order number, not the company name the other order list
                // puts in the same view.
                orderNo.setText("订单号："+item.getOrder_id());
                guige.setText("规格：" + item.getSize());

                dizhi.setText("￥：" + item.getMoney());

                Button zcgm = helper.getView(R.id.zaicigoumai);
               //点击item页跳转
                helper.getView(R.id.home_item_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), FaHuoActivity.class);
                        // The row and the action button both open FaHuoActivity with this item's
                        // id.
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });
                goodName.setText(item.getGood_name());
                //点击发货页面跳转
                zcgm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), FaHuoActivity.class);
                            intent.putExtra("id", item.getId());
                            startActivity(intent);

                    }
                });
                // Any status other than 0 or 1 hides the button; a recycled row shows it again
                // first.
                zcgm.setVisibility(View.VISIBLE);
                // Statuses 0 and 1 keep the button but give it different labels; the else branch
                // catches every other status.
                if (item.getStatus() == 0) {
                    zcgm.setText("发货");
                    state.setText("未发货");
                } else if (item.getStatus() == 1) {
                    state.setText("已发货");
                    zcgm.setText("已完成");
                } else {
                    zcgm.setVisibility(View.GONE);
                    state.setText("已完成");
                }

            }
        };


        // Shown when the list is empty. Tapping it reloads from page 1, and repeated fast taps are
        // ignored.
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

    /**
     * Load-more is turned back on because a short page may have switched it off, and page is reset
     * so the reply replaces the list.
     */
    private void viewOnRefresh() {
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        mPresenter.getWangYiNews(page, 1);
    }

    /**
     * Builds a vertical divider that draws the given drawable between rows.
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawable) {
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

        decoration.setDrawable(getResources().getDrawable(drawable));
        return decoration;
    }
}
