/*
 * Shows the user's collected companies as a paged list. initView wires the refresh layout and the
 * adapter, then asks the presenter for page 1. Each reply comes back to return_NewsData, which
 * either replaces or extends the list depending on the shared page counter, and onErrorSuccess
 * ends both spinners. Pull-down, the empty view and onResume all go through viewOnRefresh, which
 * resets the counter to 1 and re-enables load-more; pulling up increments the counter first.
 * Tapping a row starts HeZuoSheDetailActivity with that company's id.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.jaeger.library.StatusBarUtil;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.base.BaseFragment;
import com.veldara.vegetables.modelbean.ShouCang;
import com.veldara.vegetables.ui.home.HeZuoSheDetailActivity;
import com.veldara.vegetables.ui.personal.contract.HeZuoSheCollectContract;
import com.veldara.vegetables.ui.personal.presenter.HeZuoSheCollectPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.ToastTool;

import java.util.List;

/**
 * Lists the cooperatives and enterprises the user has collected, paged 20 at a time, with
 * pull-to-refresh and load-more. Each row opens the company detail screen.
 */
public class HeZuoSheCollectFragment extends BaseFragment<HeZuoSheCollectPresenter> implements HeZuoSheCollectContract.View {

    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;
    /**
     * Built in bindAdapter; return_NewsData pushes each new list into it.
     */
    private BaseQuickAdapter<ShouCang, BaseViewHolder> homeAdapter;
    /**
     * Rows shown so far: page 1 replaces it with the reply list itself, and later pages are
     * appended to that same list.
     */
    private List<ShouCang> newsList;

    //分页初始页
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_he_zuo_she_collect;
    }

    @Override
    public void initPresenter() {
        // Registers this fragment as the presenter's view, so the presenter's replies reach
        // return_NewsData and onErrorSuccess.
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Switches the status bar to light mode, so its icons draw dark.
        StatusBarUtil.setLightMode(getActivity());
        // The listener and the adapter must exist before the first request, because its reply
        // calls homeAdapter.
        bindSmartRefreshLayout();
        bindAdapter();
        viewOnRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1, so a company uncollected on the detail screen is gone on return.
        viewOnRefresh();
    }

    @Override
    public void return_NewsData(List<ShouCang> data) {
        // Page 1 replaces the list, later pages are appended to it.
        if (page == 1) {
            newsList = data;
        } else {
            newsList.addAll(data);
        }
        homeAdapter.replaceData(newsList);
        // A page shorter than 20 is the last one.
        if (data.size() < 20) {
            // Load-more stays off until viewOnRefresh turns it back on. Example: 20 rows on page 1
            // keep load-more on; then page 2 with 7 rows gives 27 rows and turns it off.
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        // Both spinners are stopped here whichever one is running, on success as well as on
        // failure.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        // A message is shown only for a failed call that asks for a toast.
        if (showToast && !isSuccess) {
            ToastTool.error(msg);
        }
    }

    //绑定SmartRefreshLayout
    private void bindSmartRefreshLayout() {
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the call, so return_NewsData sees a page above 1 and
                // appends.
                page++;
                mPresenter.getWangYiNews(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down goes through the same reset as the first load.
                viewOnRefresh();
            }
        });
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
    }

    //绑定适配器
    private void bindAdapter() {
        // The same company row as the cooperative list: logo, company, legal person, business
        // scope, address and registered capital.
        homeAdapter = new BaseQuickAdapter<ShouCang, BaseViewHolder>(R.layout.fragment_hezuoshe_item) {
            @Override
            protected void convert(BaseViewHolder helper, final ShouCang item) {
                ImageView ivIcon = helper.getView(R.id.home_item_iv);
                TextView tvTitle = helper.getView(R.id.home_item_title);
                TextView tvFunction = helper.getView(R.id.home_item_gongneng);
                TextView tvAddress = helper.getView(R.id.home_item_dizhi);
                TextView tvName = helper.getView(R.id.home_item_xingming);
                TextView tvNum = helper.getView(R.id.num);
                // The logo path is appended to the server base URL under uploads/. Glide shows the
                // placeholder while loading and the error image if the load fails, and crops the
                // result to a circle.
                Glide.with(context)
                        .load(HttpManager.baseUrl() + "uploads/" + item.getLogo())
                        .apply(new RequestOptions().error(R.mipmap.ic_error_imageload).placeholder(R.mipmap.ic_holder_imageload).fitCenter())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivIcon);
                tvTitle.setText(item.getCompany());
                // Only the legal person gets a label; the other fields are shown as the server
                // sends them.
                tvFunction.setText("法人：" + item.getPerson());
                tvAddress.setText(item.getProfessional());
                tvName.setText(item.getAddress());
                tvNum.setText(item.getRegistered());

                helper.setOnClickListener(R.id.home_item_ll, new OnNoFastClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(getActivity(), HeZuoSheDetailActivity.class);
                        // The id goes as a String extra, so the detail screen must read it with
                        // getStringExtra.
                        intent.putExtra("id", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        };

        // The adapter shows this while the list is empty, and tapping it retries page 1.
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

    //刷新数据
    private void viewOnRefresh() {
        // Re-enabled first because a short page switched it off. Then the counter goes back to 1,
        // so the reply replaces the list instead of being appended.
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        mPresenter.getWangYiNews(page);
    }
}
