/*
 * Shows a paged, pull-to-refresh list of HeZuoShe records from HeZuoShePresenter, always asking
 * for type "2" with an empty search string. initView wires the refresh layout and adapter, then
 * calls viewOnRefresh for page 1. The presenter answers through two methods: return_NewsData
 * delivers rows, and onErrorSuccess closes the spinners. The page field is shared by both paths.
 * Load-more raises it before the request, return_NewsData uses it to choose between replacing and
 * appending, and a failed request lowers it again. Tapping a row opens HeZuoSheDetailActivity with
 * the record id.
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
import com.veldara.vegetables.ui.home.contract.HeZuoSheContract;
import com.veldara.vegetables.ui.home.presenter.HeZuoShePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.ToastTool;

import java.util.List;

public class HeZuoSheFragment extends BaseFragment<HeZuoShePresenter> implements HeZuoSheContract.View {
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;
    private BaseQuickAdapter<HeZuoShe, BaseViewHolder> homeAdapter;
    /**
     * Page counter sent to the presenter: 1 means a fresh list, anything higher is appended to
     * newsList; a failed load-more steps it back.
     */
    private int page = 1;
    private List<HeZuoShe> newsList;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both are set up before the first request goes out, so a reply has a listener, an adapter
        // and a layout to update.
        bindSmartRefreshLayout();
        bindAdapter();
        viewOnRefresh();
    }


    @Override
    public void return_NewsData(List<HeZuoShe> wangYiNews) {
        // On page 1 the field simply points at the returned list. Later pages are added into that
        // same list object, so the adapter always receives the whole accumulated list.
        if (page == 1) {
            newsList = wangYiNews;
        } else {
            newsList.addAll(wangYiNews);
        }
        homeAdapter.replaceData(newsList);
        // A page shorter than 20 rows counts as the last one. For example, 12 rows switch
        // load-more off. Exactly 20 rows leave it on, so the next load-more may return an empty
        // page, and that page then switches it off. viewOnRefresh turns it back on.
        if (wangYiNews.size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        // Both spinners are closed on every call, success or failure, because it isn't tracked
        // which one started the request.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        // Example: load-more raised page from 2 to 3 and failed, so page drops back to 2 and the
        // next load-more asks for 3 again. A failed refresh leaves page at 1.
        if (!isSuccess && page > 1) page--;
        if (showToast && !isSuccess) {
            ToastTool.error(msg);
        }
    }

    private void bindSmartRefreshLayout() {
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onErrorSuccess steps it back if the
                // request fails.
                page++;
                mPresenter.getWangYiNews(page, "2", "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewOnRefresh();
            }
        });
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
    }

    private void bindAdapter() {
        // Each row of fragment_hezuoshe_item is filled from one HeZuoShe, and the views are looked
        // up through the holder on every convert call.
        homeAdapter = new BaseQuickAdapter<HeZuoShe, BaseViewHolder>(R.layout.fragment_hezuoshe_item) {
            @Override
            protected void convert(BaseViewHolder helper, final HeZuoShe item) {
                ImageView ivIcon = helper.getView(R.id.home_item_iv);
                TextView tvTitle = helper.getView(R.id.home_item_title);
                TextView tvFunction = helper.getView(R.id.home_item_gongneng);
                TextView tvAddress = helper.getView(R.id.home_item_dizhi);
                TextView tvName = helper.getView(R.id.home_item_xingming);
                TextView tvNum = helper.getView(R.id.num);
                // The logo comes from the uploads folder under HttpManager.baseUrl(). It has
                // placeholder and error images and is cropped to a circle.
                Glide.with(context)
                        .load(HttpManager.baseUrl() + "uploads/" + item.getLogo())
                        .apply(new RequestOptions().error(R.mipmap.ic_error_imageload).placeholder(R.mipmap.ic_holder_imageload).fitCenter())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivIcon);
                tvTitle.setText(item.getCompany());
                tvFunction.setText("法人："+item.getPerson());
                // The view ids don't decide the content: home_item_dizhi shows getProfessional,
                // home_item_xingming shows getAddress, and num shows getRegistered.
                tvAddress.setText(item.getProfessional());
                tvName.setText(item.getAddress());
                tvNum.setText(item.getRegistered());
                helper.setOnClickListener(R.id.home_item_ll, new OnNoFastClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(getActivity(), HeZuoSheDetailActivity.class);
                        // The id is sent as a String extra under "id", made by appending an empty
                        // string to getId().
                        intent.putExtra("id",item.getId()+"");
                        startActivity(intent);
                    }
                });
            }
        };

        // The adapter shows this view while the list is empty, and tapping it retries page 1.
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
        // Load-more is re-enabled first because an earlier short page may have switched it off.
        // page is reset to 1 so that return_NewsData replaces the list instead of appending to it.
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        mPresenter.getWangYiNews(page, "2", "");
    }

    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawableResId) {
        final DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // 设置Drawable
        divider.setDrawable(getResources().getDrawable(drawableResId));
        return divider;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_he_zuo_she;
    }


}
