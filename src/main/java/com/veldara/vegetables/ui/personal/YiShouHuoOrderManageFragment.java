/*
 * Shows a paged list of orders with pull-to-refresh and load-more, filled through
 * OrderManagePresenter.getWangYiNews(page, 2). Results arrive in return_NewsData, which replaces
 * or extends newsList and pushes it to homeAdapter. Outcomes arrive in onErrorSuccess, which stops
 * the refresh spinners and handles failures. The page field is shared by these paths:
 * viewOnRefresh sets it to 1 on start, resume, pull and empty-view taps, onLoadMore raises it, and
 * a failure lowers it. Each row shows the order's images and fields and a state label picked by
 * status, and opens FaHuoActivity with the order id when tapped.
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
import android.widget.LinearLayout;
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

/**
 * 订单列表
 */
public class YiShouHuoOrderManageFragment extends BaseFragment<OrderManagePresenter> implements OrderManageContract.View {

    /**
     * Filled by YiShouHuoOrderManageFragment_ViewBinding and set to null by its unbind.
     */
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;
    //订单列表adapter
    private BaseQuickAdapter<DingDanGuanLi, BaseViewHolder> homeAdapter;
    //当前页数
    private int page = 1;
    //请求的订单列表
    private List<DingDanGuanLi> newsList;
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(getActivity());
        // Reloads from page 1 each time the fragment resumes, so the list follows changes made on
        // other screens.
        viewOnRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void initPresenter() {
        // Hands this fragment, as the OrderManageContract.View, to the presenter.
        mPresenter.setVM(this);

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Listeners and adapter are set up before the first request, so its result has an adapter
        // to go into.
        bindSmartRefreshLayout();
        bindAdapter();
        viewOnRefresh();
    }
    @Override
    public void return_NewsData(List<DingDanGuanLi> data) {
        if (page==1 || newsList == null){
            // Keeps the returned list object itself, so later pages are appended into that same
            // list; a page arriving before any page 1 is taken as the list too.
            newsList = data;
        }else {
            // Appends into the list kept from page 1, so the adapter below receives the whole
            // accumulated list: page 1 with 20 items, then page 2 with 7, gives 27.
            newsList.addAll(data);
        }
        homeAdapter.replaceData(newsList);
        // A page shorter than 20 is taken as the last one: with 7 items, load-more is switched off
        // until the next refresh turns it back on.
        if (data.size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        // Both spinners are stopped on every call, success or not, since return_NewsData itself
        // does not stop them.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        // A failed request takes the page back, so the next load-more asks for the same page again.
        if (!isSuccess) page--;
        // Failures are shown to the user; the presenter always passes showToast as true.
        if (showToast && !isSuccess) {
            ToastTool.error(msg);
        }
    }

        /**
        * 初始化SmartRefreshLayout数据
        */
        private void bindSmartRefreshLayout() {
            //初始化刷新和加载更多监听器
            homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The page is advanced before the request; onErrorSuccess steps it back if
                    // the load-more fails.
                    page++;
                    // Sends the same second argument as a refresh, so only the page number
                    // differs.
                    mPresenter.getWangYiNews(page,2);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    viewOnRefresh();
                }
            });
            // Uses the library's classic header for the pull-down indicator.
            homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));

        }

        /**
        * 初始化数据适配器
        */
    private void bindAdapter() {
        homeAdapter = new BaseQuickAdapter<DingDanGuanLi, BaseViewHolder>(R.layout.fragment_order_manage_item) {
            @Override
            protected void convert(BaseViewHolder helper, final DingDanGuanLi item) {
                ImageView homeItemIv = helper.getView(R.id.home_item_iv);
                ImageView hezuosheTupian = helper.getView(R.id.hezuoshe_tupian);
                TextView hezuosheName = helper.getView(R.id.hezuoshe_name);

                TextView homeItemTitle = helper.getView(R.id.home_item_title);
                TextView homeItemGongneng = helper.getView(R.id.home_item_gongneng);
                TextView homeItemDizhi = helper.getView(R.id.home_item_dizhi);
                TextView stateView =helper.getView(R.id.state);
                LinearLayout linearLayout = helper.getView(R.id.home_item_ll);
                // Listeners are set again on every bind because rows are recycled; each new
                // listener captures the item now shown, so a reused row opens the right order.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getActivity(), FaHuoActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);

                    }
                });

                //设置图片圆角角度
                RequestOptions options = new RequestOptions().transform(new RoundedCorners(10));
                // Crops to fill the image view and then rounds the corners with a radius of 10
                // pixels.
                options.transform(new CenterCrop(),new RoundedCorners(10));

                // Image URLs are built as baseUrl plus uploads/ plus the stored path, so a path of
                // a.jpg loads baseUrl() + uploads/a.jpg.
                Glide.with(context).load(HttpManager.baseUrl() + "uploads/" + item.getPath()).apply(options).into(homeItemIv);
                // The logo shows a placeholder while loading and the error image if the load
                // fails, scaled to fit inside the view.
                Glide.with(context)
                        .load(HttpManager.baseUrl() + "uploads/" + item.getLogo())
                        .apply(new RequestOptions()
                                .error(R.mipmap.ic_error_imageload)
                                .placeholder(R.mipmap.ic_holder_imageload)
                                .fitCenter())
                        .into(hezuosheTupian);

                hezuosheName.setText("订单号：" + item.getOrder_id());
                homeItemGongneng.setText("规格：" +item.getSize());
                homeItemDizhi.setText("￥：" + item.getMoney());
                Button zaicigoumaiButton = helper.getView(R.id.zaicigoumai);
                homeItemTitle.setText(item.getGood_name());

                // The ship button opens the same FaHuoActivity screen as a tap on the row, with
                // the same order id.
                zaicigoumaiButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                            Intent intent = new Intent(getActivity(), FaHuoActivity.class);
                            intent.putExtra("id",item.getId());
                            startActivity(intent);

                    }
                });
                // Status 0 shows the ship button; 1 and every other value hide it.
                if (item.getStatus()==0){
                    // Visibility is set in every branch because a recycled row may still carry the
                    // GONE state of a shipped order.
                    zaicigoumaiButton.setVisibility(View.VISIBLE);
                    zaicigoumaiButton.setText("发货");
                    stateView.setText("未发货");
                }else if (item.getStatus()==1){
                    zaicigoumaiButton.setVisibility(View.GONE);
                    stateView.setText("已发货");
                }else {
                    zaicigoumaiButton.setVisibility(View.GONE);
                    stateView.setText("已完成");
                }
            }
        };

        // Inflated without a parent and then handed to the adapter, which shows it whenever the
        // list has no items.
        View view = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        //列表空布局添加点击刷新
        view.setOnClickListener(new OnNoFastClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Tapping the empty view retries from page 1, for example after a failed first
                // load.
                viewOnRefresh();
            }
        });
        homeAdapter.setEmptyView(view);
        homeAdapter.openLoadAnimation();// 打开默认
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        homeRecyclerView.setAdapter(homeAdapter);
    }
    /**
     * 数据刷新
     */
    private void viewOnRefresh() {
        // Load-more is re-enabled here because a short last page may have turned it off.
        homeSmartRefreshLayout.setEnableLoadMore(true);
        // Resetting to 1 makes return_NewsData replace newsList rather than append to it.
        page = 1;
        mPresenter.getWangYiNews(page,2);
    }

    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawableId) {
        // Builds a divider for a vertical list, drawn with the given drawable resource.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(drawableId));
        return itemDecoration;

    }
}
