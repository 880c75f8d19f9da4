/*
 * Shows the organisations the current user follows as a paged list with pull-to-refresh and
 * load-more. Tapping a row opens HeZuoSheDetailActivity. initView sets up the refresh layout and
 * adapter and requests page 1, and onResume requests page 1 again each time the screen returns to
 * the foreground. The presenter's results arrive in return_NewsData, and the end of a request
 * arrives in onErrorSuccess. The page field links these: refresh and onResume reset it to 1,
 * load-more raises it, and return_NewsData reads it to replace or extend the list. A batch shorter
 * than 20 switches load-more off.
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
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.WoDeGuanZhu;
import com.veldara.vegetables.ui.home.HeZuoSheDetailActivity;
import com.veldara.vegetables.ui.personal.contract.MyFocusContract;
import com.veldara.vegetables.ui.personal.presenter.MyFocusPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.LogUtils;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import java.util.List;

/**
 * 我的关注
 */
public class MyFocusActivity extends BaseActivity<MyFocusPresenter> implements MyFocusContract.View {

    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;

    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;

    /**
     * Built in bindAdapter before the first request, so return_NewsData can write into it.
     */
    private BaseQuickAdapter<WoDeGuanZhu, BaseViewHolder> homeAdapter;
    /**
     * Number of the last page requested. viewOnRefresh resets it to 1, and each load-more adds
     * one.
     */
    private int page = 1;
    /**
     * Entries shown so far. After page 1 it is the list object passed to return_NewsData, and
     * later pages are appended to it.
     */
    private List<WoDeGuanZhu> newsList;

    @Override
    public void initPresenter() {
        // Registers this activity with the presenter as its view.
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_focus;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        toolbarTitleView.setTitle("我的关注");

        // The listener and adapter are set up before the first request, because the reply goes
        // into homeAdapter.
        bindSmartRefreshLayout();
        bindAdapter();
        viewOnRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.eTag("======44444======","000000");
        viewOnRefresh();
    }

    @Override
    public void return_NewsData(List<WoDeGuanZhu> newsList) {
        // Page 1 replaces the shown list and later pages are appended. Example: 20 entries and
        // then 5 give a list of 25.
        if (page == 1) {
            this.newsList = newsList;
        } else {
            this.newsList.addAll(newsList);
        }
        homeAdapter.replaceData(this.newsList);
        // Only this batch's size is checked. A batch of 5 ends loading, while exactly 20 leaves
        // load-more on for one more request.
        if (newsList.size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {

        // Both indicators are stopped whichever request ended, because return_NewsData does not
        // stop them.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();

        // Only failures with showToast set show a toast.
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
                // page is raised before the request, so return_NewsData sees a value above 1 and
                // appends the batch.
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
        homeAdapter = new BaseQuickAdapter<WoDeGuanZhu, BaseViewHolder>(R.layout.fragment_shoucangguanzhuhezuoshe_item) {

            @Override
            protected void convert(BaseViewHolder helper, WoDeGuanZhu item) {

                ImageView homeItemIv = helper.getView(R.id.home_item_iv);

                TextView homeItemTitle = helper.getView(R.id.home_item_title);
                TextView homeItemGongneng = helper.getView(R.id.home_item_gongneng);
                TextView homeItemDizhi = helper.getView(R.id.home_item_dizhi);
                TextView homeItemXingming = helper.getView(R.id.home_item_xingming);

                TextView num = helper.getView(R.id.num);


                // The logo URL is the API base URL, then uploads/, then the stored logo name. For
                // a logo named a.png it is baseUrl() + "uploads/a.png". No placeholder or error
                // image is set here.
                Glide.with(context)
                        .load(HttpManager.baseUrl() + "uploads/" + item.getLogo())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(homeItemIv);

                homeItemTitle.setText(item.getCompany());
                // The person's name is shown after a fixed label.
                homeItemGongneng.setText("法人：" + item.getPerson());
                homeItemDizhi.setText(item.getProfessional());
                homeItemXingming.setText(item.getAddress());
                num.setText(item.getRegistered());

                helper.setOnClickListener(R.id.home_item_ll, new OnNoFastClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(MyFocusActivity.this, HeZuoSheDetailActivity.class);
                        // The id goes as a string, with a second extra, focus_to_detail, that
                        // marks this list as the source of the launch.
                        intent.putExtra("id", "" + item.getId());
                        intent.putExtra("focus_to_detail", "focus_to_detail");
                        startActivity(intent);
                    }
                });
            }
        };
        // Shown when the adapter has no rows; tapping it reloads from page 1.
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

    private void viewOnRefresh() {
        // Re-enabled because a short batch may have switched load-more off.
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
