/*
 * Shows a paged list of collected topics from ZhuTiCollectPresenter, where each row opens
 * SubjectDetailActivity for its topic. viewOnRefresh starts every fresh load at page 1: on first
 * view, on each resume, on pull-down and on a tap on the empty view. Pull-up asks for the next
 * page instead. Results arrive in return_NewsData, which replaces the list on page 1 and appends
 * otherwise. onErrorSuccess stops both spinners and shows the error message when asked to.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.base.BaseFragment;
import com.veldara.vegetables.modelbean.ZhuanTi;
import com.veldara.vegetables.ui.personal.contract.ZhuanTiCollectContract;
import com.veldara.vegetables.ui.personal.presenter.ZhuTiCollectPresenter;
import com.veldara.vegetables.ui.subject.SubjectDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.ToastTool;

import java.util.List;

@SuppressWarnings("unchecked")
public class ZhuanTiCollectFragment extends BaseFragment<ZhuTiCollectPresenter> implements ZhuanTiCollectContract.View {

    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;
    private BaseQuickAdapter<ZhuanTi, BaseViewHolder> homeAdapter;
    private List<ZhuanTi> newsList;
    private int page = 1;

    @Override
    public int getLayoutId() {
        // The layout must contain home_recycler_view and home_smart_refresh_layout, because the
        // binding looks both up as required views.
        return R.layout.fragment_he_zuo_she_collect;
    }

    @Override
    public void initPresenter() {
        // Registers this fragment as the presenter's ZhuanTiCollectContract.View, whose methods
        // receive the results.
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle state) {
        StatusBarUtil.setLightMode(getActivity());
        bindSmartRefreshLayout();
        bindAdapter();
        viewOnRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 and discards any pages added by pull-up.
        viewOnRefresh();
    }
    @Override
    public void return_NewsData(List<ZhuanTi> data) {
        // Page 1 takes the returned list as the list itself; any later page is added into it.
        if (page == 1) {
            newsList = data;
        } else {
            newsList.addAll(data);
        }
        homeAdapter.replaceData(newsList);
        // Fewer than 20 rows marks the last page and turns pull-up off until viewOnRefresh turns
        // it on again. For example, 12 rows on page 2 end the paging.
        if (data.size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        //错误提示过滤
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        // A message appears only when the request failed and the caller asked for a toast. The
        // spinners above stop in every case.
        if (showToast && !isSuccess) {
            ToastTool.error(msg);
        }
    }

    //绑定SmartRefreshLayout
    private void bindSmartRefreshLayout() {
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is now above 1, so return_NewsData appends this answer.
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

    //绑定适配器
    private void bindAdapter() {
        // Each row shows the topic's name, count and update time, with its image from the uploads
        // folder under HttpManager.baseUrl().
        homeAdapter = new BaseQuickAdapter<ZhuanTi, BaseViewHolder>(R.layout.fragment_subject_item) {
            @Override
            protected void convert(BaseViewHolder helper, final ZhuanTi item) {

                TextView title = helper.getView(R.id.title);
                TextView time = helper.getView(R.id.time);
                TextView num = helper.getView(R.id.num);
                ImageView tupian = helper.getView(R.id.tupian);

                title.setText(item.getName());
                // Joining the count to an empty string turns it into text; an int passed straight
                // to setText would be read as a string resource id.
                num.setText(""+item.getCount());
                time.setText(item.getUpdated_at());
                //图片圆角设置
                RequestOptions options = new RequestOptions();
                options.transform(new RoundedCorners(10));
                // The image is center-cropped and then its corners are rounded with a 10-pixel
                // radius.
                options.transform(new CenterCrop(), new RoundedCorners(10));
                Glide.with(context)
                        .load(HttpManager.baseUrl() + "uploads/" + item.getPath())
                        .apply(options)
                        .into(tupian);

                helper.setOnClickListener(R.id.home_item_ll, new OnNoFastClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent( getActivity(), SubjectDetailActivity.class);
                        // The topic id is sent as a String, so SubjectDetailActivity has to read
                        // it with getStringExtra.
                        intent.putExtra("id",item.getId()+"");
                        startActivity(intent);
                    }
                });
            }
        };

        // The adapter shows this view while it has no rows; a tap on it retries the load from page
        // 1.
        View view = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);

        view.setOnClickListener(new OnNoFastClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                viewOnRefresh();
            }
        });
        homeAdapter.setEmptyView(view);
        homeAdapter.openLoadAnimation();
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        homeRecyclerView.setAdapter(homeAdapter);

    }

    //刷新数据
    private void viewOnRefresh() {
        // A short page may have turned load-more off, so it is switched back on. Resetting page to
        // 1 makes the next answer replace the list.
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        mPresenter.getWangYiNews(page);
    }

    /**
     * Builds a divider for a vertical list that draws the given drawable resource between rows.
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawable) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(drawable));
        return itemDecoration;
    }
}
