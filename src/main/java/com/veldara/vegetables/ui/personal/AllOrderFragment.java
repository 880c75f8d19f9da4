/*
 * Shows the user's orders as a paged list that refreshes on pull and loads more on scroll.
 * Requests go through the OrderPresenter's getWangYiNews, using the page counter held here.
 * Results come back through return_NewsData, which replaces or extends newsList and hands it to
 * the adapter, and onErrorSuccess stops the refresh animations. Each row opens the order detail
 * and, depending on its status, offers a buy-again path or a delete that posts delOrder and then
 * reloads from page one.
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
import android.util.Log;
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
import java.util.Map;

public class AllOrderFragment extends BaseFragment<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;

    private BaseQuickAdapter<DingDan, BaseViewHolder> homeAdapter;
    /**
     * A 1-based page counter: viewOnRefresh resets it to 1, and each load-more adds 1 before
     * requesting.
     */
    private int page = 1;


    @Override
    public void initPresenter() {
        // Registers this fragment as the view the presenter reports to, so its results arrive in
        // return_NewsData and onErrorSuccess.
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(getActivity());
        // home_smart_refresh_layout : 监听加载更多和刷新的控件
        bindSmartRefreshLayout();
        // home_recycler_view：显示数据的控件
        bindAdapter();
        // 页面首次加载，自动加载 SmartRefreshLayout 刷新事件；
        viewOnRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page one each time the fragment resumes, so changes made on another screen
        // show up on return.
        viewOnRefresh();

    }

    @Override
    public void return_NewsData(List<DingDan> newsList) {
        // Page 1 replaces the list outright while later pages are appended, so a refresh drops
        // every row loaded before it.
        if (page == 1) {
            this.newsList = newsList;
        } else {
            this.newsList.addAll(newsList);
        }
        homeAdapter.replaceData(this.newsList);
        // Fewer than 20 rows is taken as the last page. For example, a page of 20 leaves load-more
        // on, while a page of 7 turns it off until viewOnRefresh enables it again.
        if (newsList.size() < 20) {

            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Both refresh and load more animations are stopped, on success as on failure.
     */
    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 绑定SmartRefreshLayout
     */
    private void bindSmartRefreshLayout() {
        // 为SmartRefreshLayout设置监听事件
        // 设置刷新动作监听事件
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves forward before the request, so the presenter receives the page
                // number being asked for, for example 2 right after the first page.
                page++;
                mPresenter.getWangYiNews(page, 0);
            }

            // 刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewOnRefresh();
            }
        });
        // 为SmartRefreshLayout配置刷新控件
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
    }

    /**
     * Sends the order's id. On success a toast shows and the list reloads from page one, so the
     * deleted row disappears. The empty error callback leaves the list unchanged.
     */
    private void shanchu(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);


        HttpManager.getInstance()
                .getOkHttpUrlService()
                .delOrder(params)
                .compose(
                        RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<Object>>(mPresenter) {
                    @Override
                    public void _onNext(List<Object> objects) {
                        ToastTool.info("删除成功");
                        viewOnRefresh();
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                    }
                });
    }

    /**
     * 绑定Adapter
     */
    private void bindAdapter() {
        homeAdapter = new BaseQuickAdapter<DingDan, BaseViewHolder>(R.layout.fragment_order_item) {
            @Override
            protected void convert(BaseViewHolder holder, DingDan item) {
                ImageView tupian = holder.getView(R.id.home_item_iv);
                TextView biaoti = holder.getView(R.id.hezuoshe_name);
                TextView neirong = holder.getView(R.id.home_item_title);
                TextView guige = holder.getView(R.id.home_item_gongneng);
                TextView jiage = holder.getView(R.id.home_item_dizhi);
                ImageView logo = holder.getView(R.id.hezuoshe_tupian);
                // Tapping the row opens OrderDetailActivity, passing the order id as a string
                // extra.
                holder.getView(R.id.home_item_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("id", item.getId() + "");
                        startActivity(intent);
                    }

                });

                Log.e("==图片1111===", "https://shop.example/uploads/"+item.getLogo());
                // The logo is loaded from the server's uploads folder, with placeholder and error
                // images, and cropped to a circle.
                Glide.with(context)
                        .load(HttpManager.baseUrl() + "uploads/" + item.getLogo())
                        .apply(new RequestOptions().error(R.mipmap.ic_error_imageload).placeholder(R.mipmap.ic_holder_imageload).fitCenter())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(logo);

                TextView zhuangtai = holder.getView(R.id.state);
                Button shanchu = holder.getView(R.id.shanchu);
                Button gouma = holder.getView(R.id.zaicigoumai);
                // Status decides the button text, the status label and whether delete is visible,
                // and only status 2 shows delete. A status outside 0 to 2 sets none of these, so
                // the views keep whatever the recycled holder last showed.
                if (item.getStatus() == 0) {
                    gouma.setText("催发货");
                    shanchu.setVisibility(View.GONE);
                    zhuangtai.setText("未发货");
                } else if (item.getStatus() == 1) {
                    gouma.setText("催发货");
                    shanchu.setVisibility(View.GONE);
                    zhuangtai.setText("已发货");
                } else if (item.getStatus() == 2) {
                    gouma.setText("再次购买");
                    shanchu.setVisibility(View.VISIBLE);
                    zhuangtai.setText("已完成");
                }


                // The product image is centre-cropped to fill its view and given rounded corners
                // of radius 10.
                RequestOptions options = new RequestOptions()
                        .transform(new RoundedCorners(10));
                options.transform(new CenterCrop(), new RoundedCorners(10));
                Glide.with(context)
                        .load(HttpManager.baseUrl() + "uploads/" + item.getPath())
                        .apply(options)
                        .into(tupian);
                biaoti.setText(item.getCompany());
                neirong.setText(item.getGood_name());
                guige.setText("规格：" + item.getSize());
                jiage.setText("￥：" + item.getMoney());
                gouma.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status is read again at click time from the bound item. Status 2 opens
                        // the product page by the item's pid, and any other status shows a dialog.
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
                        shanchu(item.getId());

                    }
                });

            }

        };

        // 数据为空时，默认显示view
        View view = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        // Tapping the empty view reloads from page one.
        view.setOnClickListener(new OnNoFastClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                viewOnRefresh();
            }
        });
        homeAdapter.setEmptyView(view);//默认显示空布局

        //设置item动画
        homeAdapter.openLoadAnimation();

        //必须要有布局管理器
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        homeRecyclerView.setAdapter(homeAdapter);

    }

    /**
     * Holds every row shown so far. It stays null until the first page arrives and then is the
     * list the adapter displays.
     */
    private List<DingDan> newsList;

    /**
     * 加载数据
     */
    private void viewOnRefresh() {
        // Load-more must be switched back on here, because a short last page turned it off in
        // return_NewsData.
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;

        mPresenter.getWangYiNews(page, 0);
    }

    /**
     * Builds a vertical divider drawn with the given drawable resource.
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawable) {
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(drawable));
        return decoration;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order;
    }


}
