/*
 * Shows a paged list of orders fetched through OrderPresenter, and lets each row open its order
 * detail, reopen its product to buy again, or delete the order. initView wires the refresh layout
 * and the adapter before the first load, and viewOnRefresh starts every fresh load from page 1: on
 * first view, on each resume, on pull-down, on a tap on the empty view and after a successful
 * delete. The presenter answers into return_NewsData with rows and into onErrorSuccess, the only
 * place here where the refresh and load-more spinners are stopped. page is the shared cursor:
 * pull-up advances it, viewOnRefresh resets it, and a failure steps it back.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseFragment;
import com.veldara.vegetables.modelbean.DingDan;
import com.veldara.vegetables.ui.home.ChanPinDetailActivity;
import com.veldara.vegetables.ui.personal.contract.OrderContract;
import com.veldara.vegetables.ui.personal.presenter.OrderPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.ToastTool;

import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class YiWanChengOrderFragment extends BaseFragment<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;
    private BaseQuickAdapter<DingDan, BaseViewHolder> homeAdapter;
    /**
     * Rows shown so far; after page 1 this is the very list the presenter handed over, and later
     * pages are added into that same list.
     */
    private List<DingDan> newsList;
    /**
     * Page number of the last request sent; it starts at 1 and is changed only by onLoadMore,
     * viewOnRefresh and onErrorSuccess.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        // The layout must contain home_recycler_view and home_smart_refresh_layout, because the
        // binding looks both up as required views.
        return R.layout.fragment_all_order;
    }

    @Override
    public void initPresenter() {
        // Registers this fragment as the presenter's OrderContract.View, whose methods receive the
        // results.
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle state) {
        StatusBarUtil.setLightMode(getActivity());
        // The listener and the adapter are set up before the first load, because return_NewsData
        // writes into homeAdapter and the refresh layout.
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
    public void return_NewsData(List<DingDan> data) {
        // Page 1 replaces the list wholesale with the returned list; any later page is appended,
        // so page must be reset to 1 before a fresh load or old rows stay on top.
        // A page arriving before any page 1 (a pull-up before the first answer) is taken as the
        // list.
        if (page == 1 || newsList == null) {
            newsList = data;
        } else {
            newsList.addAll(data);
        }
        homeAdapter.replaceData(newsList);
        // A page shorter than 20 rows is taken as the last one. For example, 19 rows turn
        // load-more off, while exactly 20 leave it on. Only viewOnRefresh turns it back on.
        if (data.size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        //错误提示过滤
        homeSmartRefreshLayout.finishRefresh();
        // Both the refresh header and the load-more footer are stopped here whichever request
        // failed, so neither spinner is left running. No message is shown to the user. A failed
        // request takes the page back, so the next load-more asks for the same page.
        homeSmartRefreshLayout.finishLoadMore();
        if (!isSuccess) page--;
    }

    //绑定SmartRefreshLayout
    private void bindSmartRefreshLayout() {
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request and stepped back in onErrorSuccess on
                // failure.
                page++;
                // This passes the same second argument, 3, that viewOnRefresh sends.
                mPresenter.getWangYiNews(page,3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewOnRefresh();
            }
        });
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
    }
    /**
     * Deletes one order on the server by its id, then reloads from page 1 so that the removed row
     * disappears. A failed delete goes to the empty onErrorSuccess below, and the list and the
     * screen stay as they were.
     */
    private void shanchu( int id){
        HashMap< String, Object > params = new HashMap<>();
        params.put("id", id);
        HttpManager.getInstance().getOkHttpUrlService().delOrder(params).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<List<Object>>(mPresenter) {
            @Override
            public void onErrorSuccess(int code, String msg, boolean isSuccess)
            {

            }

            @Override
            public void _onNext(List<Object> data)
            {
                ToastTool.info("删除成功");
                viewOnRefresh();
            }

        });
    }
    //绑定适配器
    private void bindAdapter() {
        // Binds one order to each row of fragment_order_item. Every listener is set again on each
        // bind, so a recycled row always acts on its current item.
        homeAdapter = new BaseQuickAdapter<DingDan, BaseViewHolder>(R.layout.fragment_order_item) {
            @Override
            protected void convert(BaseViewHolder helper, final DingDan item) {
                ImageView home_item_iv = helper.getView(R.id.home_item_iv);
                LinearLayout home_item_ll = helper.getView(R.id.home_item_ll);
                TextView hezuoshe_name = helper.getView(R.id.hezuoshe_name);
                TextView home_item_title = helper.getView(R.id.home_item_title);
                TextView home_item_gongneng = helper.getView(R.id.home_item_gongneng);
                TextView home_item_dizhi = helper.getView(R.id.home_item_dizhi);
                TextView state = helper.getView(R.id.state);
                ImageView hezuoshe_tupian = helper.getView(R.id.hezuoshe_tupian);


                // The company logo is loaded from the uploads folder under HttpManager.baseUrl()
                // and cropped to a circle, with a placeholder while it loads and an error image if
                // the load fails.
                Glide.with(context)
                        .load(HttpManager.baseUrl() + "uploads/" + item.getLogo())
                        .apply(new RequestOptions()
                                .error(R.mipmap.ic_error_imageload)
                                .placeholder(R.mipmap.ic_holder_imageload)
                                .fitCenter())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(hezuoshe_tupian);

                // Only statuses 0, 1 and 2 set a label: not shipped, shipped and completed.
                if(item.getStatus()==0){  state.setText("未发货");}
                else if(item.getStatus()==1){  state.setText("已发货");}
                else if(item.getStatus()==2){  state.setText("已完成");}

                home_item_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent( getActivity(), OrderDetailActivity.class);
                        // The id is sent as a String, so OrderDetailActivity has to read it with
                        // getStringExtra.
                        intent.putExtra("id",item.getId()+"");
                        startActivity(intent);
                    }
                });
                //图片圆角设置
                RequestOptions options = new RequestOptions();
                options.transform(new RoundedCorners(10));
                // The product image is center-cropped and then its corners are rounded with a
                // 10-pixel radius.
                options.transform(new CenterCrop(), new RoundedCorners(10));
                Glide.with(context)
                        .load(HttpManager.baseUrl() + "uploads/" + item.getPath())
                        .apply(options)
                        .into(home_item_iv);

                hezuoshe_name.setText(item.getCompany());
                home_item_title.setText(item.getGood_name());
                home_item_gongneng.setText("规格："+item.getSize());
                home_item_dizhi.setText("￥："+ item.getMoney());

                Button zaicigoumai =helper.getView(R.id.zaicigoumai);
                zaicigoumai.setText("再次购买");
                zaicigoumai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ChanPinDetailActivity.class);
                        // Buying again opens the product page by the order's pid, not by the order
                        // id.
                        intent.putExtra("id",item.getPid());
                        startActivity(intent);
                    }
                });
                helper.getView(R.id.shanchu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete request goes out at once; the row leaves the list only after
                        // the server confirms and the list reloads.
                        shanchu(item.getId());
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
        // A short page in return_NewsData may have turned load-more off, so it is switched back on
        // before the reset.
        homeSmartRefreshLayout.setEnableLoadMore(true);
        // With page back at 1, the next answer replaces the list instead of being appended to it.
        page = 1;
        mPresenter.getWangYiNews(page,3);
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
