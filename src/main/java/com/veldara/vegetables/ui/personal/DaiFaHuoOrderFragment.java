/*
 * Shows orders as a pull-to-refresh list that pages in more rows on load-more. Every reload goes
 * through viewOnRefresh, which resets page to 1 and asks OrderPresenter for that page. The
 * presenter answers through return_NewsData with the rows and through onErrorSuccess to stop the
 * spinners, and both read the shared page field. Each row's binding sets its status text and
 * buttons and wires its taps to the order detail, the product page, a reminder dialog or shanchu.
 * shanchu deletes the order through HttpManager and reloads the list on success.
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
 * mPresenter and context are inherited from BaseFragment; the two bound views are filled in by
 * DaiFaHuoOrderFragment_ViewBinding before initView uses them.
 */
public class DaiFaHuoOrderFragment extends BaseFragment<OrderPresenter> implements OrderContract.View {


    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;


    /**
     * Created once in bindAdapter; return_NewsData hands it the whole accumulated list through
     * replaceData after every reply.
     */
    private BaseQuickAdapter<DingDan, BaseViewHolder> homeAdapter;
    /**
     * Null until the first reply arrives; after that it is the list returned for page 1, grown by
     * each later page.
     */
    private List<DingDan> newsList;

    /**
     * Page currently requested; reset to 1 on every refresh, incremented by load-more and stepped
     * back when a request fails, so return_NewsData can tell a fresh list from an appended page.
     */
    private int page = 1;


    @Override
    public int getLayoutId() {
        // The same layout as the order management list, so it must contain both views bound by id.
        return R.layout.fragment_all_order;
    }

    @Override
    public void initPresenter() {
        // Registers this fragment as the presenter's view, so replies can come back through the
        // OrderContract.View methods below.
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(getActivity());
        // The listeners and the adapter are set up before viewOnRefresh because its reply writes
        // to homeAdapter and homeSmartRefreshLayout.
        bindSmartRefreshLayout();
        bindAdapter();
        viewOnRefresh();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the fragment comes back to the foreground, for example
        // after returning from OrderDetailActivity.
        viewOnRefresh();
    }

    @Override
    public void return_NewsData(List<DingDan> news) {
        // Page 1 adopts the returned list itself; later pages append to it, so the list received
        // for page 1 must be mutable for load-more to work. A page arriving before any page 1 is
        // taken as the list.
        if (page == 1 || newsList == null) {
            newsList = news;
        } else {
            newsList.addAll(news);
        }
        homeAdapter.replaceData(newsList);
        // A page shorter than 20 rows is taken as the last one. With 20 rows load-more stays on;
        // with 7 it is switched off until viewOnRefresh turns it on again.
        if (news.size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Stops both spinners whatever the outcome, so a failed or finished request never leaves the
     * header or footer stuck; no message is shown here. A failed request takes the page back.
     */
    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        if (!isSuccess) page--;
    }

    private void bindSmartRefreshLayout() {

        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onErrorSuccess steps it back if the load-more
                // fails, so the next attempt asks for the same page.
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
    /**
     * Deletes one order by sending a map holding only the key id to delOrder. On success it shows
     * a toast and reloads from page 1. The failure callback is empty, so a failed delete leaves
     * the list as it was.
     */
    private void shanchu( int id){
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
    private void bindAdapter() {
        // Binds each DingDan to one fragment_order_item row. convert runs again whenever a row is
        // recycled, so every listener is replaced by one that captures the current item.
        homeAdapter = new BaseQuickAdapter<DingDan, BaseViewHolder>(R.layout.fragment_order_item) {
            @Override
            protected void convert(BaseViewHolder helper, final DingDan item) {
                ImageView imgView = helper.getView(R.id.home_item_iv);
                TextView companyName = helper.getView(R.id.hezuoshe_name);
                TextView goodName = helper.getView(R.id.home_item_title);
                TextView guige = helper.getView(R.id.home_item_gongneng);
                TextView dizhi = helper.getView(R.id.home_item_dizhi);
                ImageView companyLogo = helper.getView(R.id.hezuoshe_tupian);

                helper.getView(R.id.home_item_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        // The id is sent as a String, built by concatenating it with an empty
                        // string.
                        intent.putExtra("id", "" + item.getId());
                        startActivity(intent);
                    }
                });

                // The company logo is loaded from the server's uploads path and cropped to a
                // circle, with placeholder and error images.
                Glide.with(context).load(HttpManager.baseUrl() + "uploads/" + item.getLogo())
                        .apply(new RequestOptions()
                                .error(R.mipmap.ic_error_imageload)
                                .placeholder(R.mipmap.ic_holder_imageload)
                                .fitCenter())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(companyLogo);

                TextView state = helper.getView(R.id.state);
                Button shanchu = helper.getView(R.id.shanchu);
                Button zcgm = helper.getView(R.id.zaicigoumai);
                // Statuses 0 and 1 hide the delete button and status 2 shows it; other statuses
                // leave all three views as a recycled row had them.
                if (item.getStatus() == 0) {
                    zcgm.setText("催发货");
                    shanchu.setVisibility(View.GONE);
                    state.setText("未发货");
                }else if (item.getStatus() == 1) {
                    zcgm.setText("催发货");
                    shanchu.setVisibility(View.GONE);
                    state.setText("已发货");
                } else if (item.getStatus() == 2) {
                    zcgm.setText("再次购买");
                    shanchu.setVisibility(View.VISIBLE);
                    state.setText("已完成");
                }
                // The second transform call sets a center crop followed by corners with a radius
                // of 10 pixels for the product image.
                RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(10));
                requestOptions.transform(
                        new CenterCrop(), new RoundedCorners(10));

                Glide.with(context)
                        .load(HttpManager.baseUrl() + "uploads/" + item.getPath())  //设置图片路径
                        .apply(requestOptions)
                        .into(imgView);
                companyName.setText(item.getCompany());
                goodName.setText(item.getGood_name());
                guige.setText("规格：" + item.getSize());
                // The price is shown behind a currency prefix.
                dizhi.setText("￥：" + item.getMoney());

                // Reads the status at tap time: status 2 opens the product page for getPid, and
                // any other status shows a dialog.
                zcgm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getStatus() == 2) {
                            Intent intent = new Intent(getActivity(), ChanPinDetailActivity.class);
                            intent.putExtra("id", item.getPid());
                            startActivity(intent);
                        } else {
                            creatDialogBuilder().setDialog_title("提醒成功").setDialog_message(Html.fromHtml("")).setDialog_Left("确定").setDialog_Right("取消").builder().show();
                        }
                    }
                });
                shanchu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes by the row's order id; the list reloads only when the server
                        // call succeeds.
                        shanchu(item.getId());

                    }
                });
            }

        };


        // Shown when the adapter has no rows. Tapping it retries from page 1, and
        // OnNoFastClickListener filters out rapid repeat taps.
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
     * Load-more is turned back on first because return_NewsData may have switched it off after a
     * short page. page is reset so the reply replaces the list instead of appending to it.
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
