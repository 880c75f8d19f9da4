/*
 * Shows the user's orders, fetched with mPresenter.getWangYiNews(page, 2), as a paged list with
 * pull-to-refresh, and lets each row be opened, confirmed, bought again or deleted. Every reload
 * goes through viewOnRefresh, which resets page to 1. onLoadMore raises page before asking for the
 * next page. The presenter answers through return_NewsData, which fills or extends newsList, and
 * through onErrorSuccess, which closes the spinners and takes page back after a failure. A
 * successful delete or status change reloads from page 1.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

/**
 * Implements OrderContract.View so OrderPresenter can hand back order pages and request outcomes
 * to this fragment.
 */
public class DaiShouHuoOrderFragment extends BaseFragment<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;

    /**
     * Rows loaded so far, handed whole to the adapter on each result; null until the first result
     * arrives.
     */
    private List<DingDan> newsList;
    /**
     * Page last requested, counting from 1; viewOnRefresh sets it to 1, onLoadMore raises it and a
     * failed result lowers it again.
     */
    private int page = 1;

    private BaseQuickAdapter<DingDan, BaseViewHolder> homeAdapter;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment returns to the foreground, so changes made
        // while another screen was on top show up in the list.
        viewOnRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void initPresenter() {
        // Registers this fragment as the presenter's view so results from getWangYiNews reach
        // return_NewsData and onErrorSuccess.
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        StatusBarUtil.setLightMode(getActivity());//黑色前景
        // The refresh layout and adapter are set up before the first load, because return_NewsData
        // uses homeAdapter and onErrorSuccess uses homeSmartRefreshLayout.
        bindSmartRefreshLayout();
        bindAdapter();
        viewOnRefresh();
    }

    /**
     * Deletes the order with this numeric id and reloads page 1 on success; the subscriber's
     * onErrorSuccess does nothing, so after a failure the list stays as it was.
     */
    private void shanchu(int id){
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);

        HttpManager.getInstance().getOkHttpUrlService().delOrder(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<Object>>(mPresenter) {
                    @Override
                    public void _onNext(List<Object> result) {
                        ToastTool.info("删除成功");
                        viewOnRefresh();
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                    }
                });
    }

    /**
     * Sends status 2 for the order, which the list shows as completed, then reloads from page 1.
     * The action button of a shipped row calls this.
     */
    public void editOrder(String orderId) {

        HashMap<String, Object> map = new HashMap<>();
        // The id arrives as a String built with item.getId()+"" in the row's click handler, while
        // shanchu sends the same id as an int.
        map.put("id", orderId);// 订单id
        map.put("status", 2);

        HttpManager.getInstance().getOkHttpUrlService().editOrder(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<Object>>(mPresenter) {
                    @Override
                    public void _onNext(List<Object> result) {

                        // Reloading page 1 redraws the confirmed row from fresh data, so its label
                        // and buttons follow the new status.
                        viewOnRefresh();
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                    }
                });
    }

    @Override
    public void return_NewsData(List<DingDan> newsList) {

        // Page 1 replaces the list and later pages append to it; a page other than 1 arriving
        // before any page 1 is taken as the list.
        if (page == 1 || this.newsList == null) {
            this.newsList = newsList;
        } else {
            this.newsList.addAll(newsList);
        }
        // The whole accumulated list is passed each time, so the adapter shows every loaded page,
        // not only the newest one.
        homeAdapter.replaceData(this.newsList);

        // A short page means there is nothing more to fetch: a page of 7 rows turns load-more off
        // until viewOnRefresh turns it back on, while a full page of 20 leaves it on and the next
        // request may come back empty.
        if (newsList.size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Both spinners are closed here, after a success as after a failure; a failed request takes the
     * page back so the next load-more asks for it again.
     */
    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        // A failed refresh leaves page at 0, so the next load-more asks for page 1 again.
        if (!isSuccess) page--;
    }

    private void bindSmartRefreshLayout() {
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request, and onErrorSuccess takes it back if
                // the request fails, so a retry asks for the same page.
                page++;
                mPresenter.getWangYiNews(page, 2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewOnRefresh();
            }
        });
        // Uses the library's classic pull-down header for the refresh gesture.
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
    }

    private void bindAdapter() {
        // convert runs for each bind of a row; all listeners are set again on every bind, so a
        // recycled row's buttons act on the item it now shows.
        homeAdapter = new BaseQuickAdapter<DingDan, BaseViewHolder>(R.layout.fragment_order_item) {
            @Override
            protected void convert(BaseViewHolder holder, DingDan item) {
                final ImageView itemImage = holder.getView(R.id.home_item_iv);
                TextView companyName = holder.getView(R.id.hezuoshe_name);
                final TextView title = holder.getView(R.id.home_item_title);
                TextView function = holder.getView(R.id.home_item_gongneng);
                TextView address = holder.getView(R.id.home_item_dizhi);
                ImageView companyImage = holder.getView(R.id.hezuoshe_tupian);
                holder.getView(R.id.home_item_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("id",item.getId()+"");
                        startActivity(intent);
                    }
                });
                // Both pictures are loaded from HttpManager.baseUrl() followed by "uploads/" and a
                // file name from the item: the logo here, and the product picture further down
                // through item.getPath().
                Glide.with(context).load(HttpManager.baseUrl() + "uploads/" + item.getLogo())
                        .apply(new RequestOptions().error(R.mipmap.ic_error_imageload)//error设置错误的图片
                                .placeholder(R.mipmap.ic_holder_imageload)//设置加载时的默认图片
                                .fitCenter()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(companyImage);

                TextView state = holder.getView(R.id.state);
                Button shanchu = holder.getView(R.id.shanchu);
                Button zaicigoumai = holder.getView(R.id.zaicigoumai);

                // Statuses 0, 1 and 2 each set the button label, the delete button's visibility
                // and the status text; any other value leaves whatever this recycled view last
                // showed.
                if (item.getStatus()==0){
                    zaicigoumai.setText("催发货");
                    shanchu.setVisibility(View.GONE);
                    state.setText("未发货");
                }else if(item.getStatus()==1){
                    zaicigoumai.setText("确定收货");
                    shanchu.setVisibility(View.GONE);
                    state.setText("已发货");
                }else if (item.getStatus()==2){
                    zaicigoumai.setText("再次购买");
                    // recycled rows may have hidden the button
                    shanchu.setVisibility(View.VISIBLE);
                    state.setText("已完成");
                }





                // options is changed in place by the second transform call, so the product picture
                // is center-cropped and then given rounded corners of radius 10.
                RequestOptions options = new RequestOptions()
                        .transform(new RoundedCorners(10));
                options.transform(new CenterCrop(), new RoundedCorners(10));

                Glide.with(context).load(HttpManager.baseUrl() + "uploads/" + item.getPath()).apply(options).into(itemImage);

                companyName.setText(item.getCompany());
                title.setText(item.getGood_name());
                // The spec and the price are shown with fixed Chinese prefixes in front of the raw
                // item values.
                function.setText("规格："+item.getSize());
                address.setText("￥："+item.getMoney());

                zaicigoumai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shipped orders are confirmed; finished ones open the product, others
                        // get a reminder.
                        if (item.getStatus()==1){
                            editOrder(item.getId()+"");
                        }else if (item.getStatus()==2){
                            Intent intent = new Intent(getActivity(), ChanPinDetailActivity.class);
                            intent.putExtra("id",item.getPid());
                            startActivity(intent);
                        }else {
                            // Status 0, and any status other than 1 or 2, only shows a local
                            // dialog; no request is sent from here.
                            creatDialogBuilder().setDialog_title("提醒成功").setDialog_message(Html.fromHtml("")).setDialog_Left("确定").setDialog_Right("取消").builder().show();
                        }
                    }
                });
                shanchu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The delete button is shown for status 2 rows and hidden for status 0 and
                        // 1, so this normally runs for finished orders.
                        shanchu(item.getId());
                    }
                });
            }
        };

        // The adapter shows this view when the list is empty; tapping it starts a fresh load from
        // page 1.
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

    /**
     * Load-more is switched back on here because return_NewsData turns it off after a short page;
     * every reload in this fragment passes through this method.
     */
    private void viewOnRefresh() {
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        mPresenter.getWangYiNews(page, 2);
    }

    /**
     * Returns a vertical DividerItemDecoration that draws each line with the given drawable
     * resource.
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawableId) {
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(drawableId));
        return decoration;
    }

}
