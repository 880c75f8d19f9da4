/*
 * Shows a pull-to-refresh, paged list of ShouCangChanPin rows and opens ChanPinDetailActivity for
 * a tapped row. The fragment is the view half of ChanpinCollectPresenter: viewOnRefresh and the
 * load-more callback ask getWangYiNews for a page, and the presenter answers through
 * return_NewsData with rows and through onErrorSuccess with the outcome. The page counter is the
 * state these share. It is reset to 1 on every refresh, raised on load-more and lowered again when
 * a load-more fails. The list is fetched again from page 1 each time the fragment resumes.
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
import com.veldara.vegetables.modelbean.ShouCangChanPin;
import com.veldara.vegetables.ui.home.ChanPinDetailActivity;
import com.veldara.vegetables.ui.personal.contract.ChanPinCollectContract;
import com.veldara.vegetables.ui.personal.presenter.ChanpinCollectPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.ToastTool;

import java.util.List;

public class ChanPinCollectFragment extends BaseFragment<ChanpinCollectPresenter> implements ChanPinCollectContract.View {

    /**
     * Built once in bindAdapter; return_NewsData hands it the whole accumulated list each time,
     * not only the newest page.
     */
    private BaseQuickAdapter<ShouCangChanPin, BaseViewHolder> homeAdapter;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;
    /**
     * Rows shown so far: the first page's list object itself, to which later pages are appended.
     */
    private List<ShouCangChanPin> newsList;

    @Override
    public void onResume() {
        super.onResume();
        // Fetches page 1 again whenever the fragment comes back to the foreground, so the list
        // follows changes made elsewhere.
        viewOnRefresh();
    }

    //分页初始页
    private int page = 1;


    @Override
    public void initPresenter() {
        // Hands this fragment to the presenter as its ChanPinCollectContract.View, whose methods
        // receive the results.
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(getActivity());
        // The refresh listener and the adapter are set up before the first request, so its reply
        // has an adapter to fill.
        bindSmartRefreshLayout();
        bindAdapter();
        viewOnRefresh();
    }

    @Override
    public void return_NewsData(List<ShouCangChanPin> newsList) {
        // Page 1 replaces the rows, as after a refresh; any later page is appended. Example: 20
        // rows on page 1 then 7 on page 2 leave 27 rows.
        if (page == 1) {
            this.newsList = newsList;
        } else {
            this.newsList.addAll(newsList);
        }
        homeAdapter.replaceData(this.newsList);

        // A page with fewer than 20 rows is taken as the last one and load-more is switched off
        // until viewOnRefresh turns it on again. With exactly 20 rows load-more stays on, and an
        // empty next page then turns it off.
        if (newsList.size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }

    }


    /**
     * 显示成功.
     *
     * @param code      操作码
     * @param msg       说明信息
     * @param isSuccess 是否是成功的
     * @param showToast 是否显示提示
     */
    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        // Both indicators are stopped whatever the outcome, since this one callback ends either
        // kind of request.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        // The page > 1 guard keeps the counter at 1 or more: a failed page 3 goes back to 2, while
        // a failed first page stays at 1.
        if (!isSuccess && page > 1) page--;

        // A toast appears only when showToast is set and the call failed; a success shows nothing.
        if (showToast) {
            if (!isSuccess) {
                ToastTool.error(msg);
            }
        }
    }

    /**
     * 绑定刷新回调函数.
     */
    private void bindSmartRefreshLayout() {
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request and onErrorSuccess rolls it back if the
                // request fails, so a retry asks for the failed page again.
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

    /**
     * 绑定适配器.
     */
    private void bindAdapter() {

        // Each row uses fragment_chanpin_item_new, and convert fills one reused row from one
        // ShouCangChanPin.
        homeAdapter = new BaseQuickAdapter<ShouCangChanPin, BaseViewHolder>(R.layout.fragment_chanpin_item_new) {
            @Override
            protected void convert(BaseViewHolder helper, ShouCangChanPin item) {

                ImageView img = helper.getView(R.id.home_item_iv);
                ImageView shoucang = helper.getView(R.id.shoucang);

                //设置图片圆角角度
                RoundedCorners roundedCorners = new RoundedCorners(30);
                //通过RequestOptions扩展功能
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                options.transform(new CenterCrop(), roundedCorners);

                if (item.getPath() != null) {
                    // getPath() holds comma-separated file names and only the first is shown; for
                    // example "a.jpg,b.jpg" loads baseUrl() + "uploads/a.jpg". No image request is
                    // made when the path is null.
                    Glide.with(context).load(HttpManager.baseUrl() + "uploads/" + item.getPath().split(",")[0])
                            .apply(options)
                            .into(img);
                }
                TextView tv_title = helper.getView(R.id.home_item_title);
                TextView tv_dizhi = helper.getView(R.id.home_item_dizhi);
                TextView tv_gongneng = helper.getView(R.id.home_item_gongneng);
                tv_title.setText(item.getName());
                tv_dizhi.setText("￥"+item.getPrice());
                tv_gongneng.setText("销量:"+item.getCount()+"   " +"库存:"+item.getRepertory());

                // The collect icon in this row layout is hidden for every row of this list.
                shoucang.setVisibility(View.GONE);

                // The row opens ChanPinDetailActivity with the item id under the key "id".
                helper.setOnClickListener(R.id.home_item_ll, new OnNoFastClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        Intent mIntent = new Intent(getActivity(), ChanPinDetailActivity.class);
                        mIntent.putExtra("id", item.getId());
                        startActivity(mIntent);
                    }
                });

            }
        };
        //空布局
        View emptyView = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        // Tapping the empty placeholder fetches the first page again.
        emptyView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                viewOnRefresh();
            }
        });
        homeAdapter.setEmptyView(emptyView);
        //加载动画
        homeAdapter.openLoadAnimation();

        //绑定RecyclerView
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        homeRecyclerView.setAdapter(homeAdapter);
    }


    /**
     * 刷新时
     */
    private void viewOnRefresh() {
        // Load-more is turned back on because a short last page may have turned it off; page 1
        // then replaces the rows in return_NewsData.
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        mPresenter.getWangYiNews(page);
    }


    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawableDividerId) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(drawableDividerId));
        return dividerItemDecoration;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_he_zuo_she_collect;
    }

}
