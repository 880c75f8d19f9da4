/*
 * Shows a two-pane product browser: a category list on one side and a paged product list for the
 * chosen category on the other. Categories arrive through return_NewsData, which takes the first
 * category's id as pid and reloads. Tapping a category sets pid and weizhi and reloads. Product
 * pages arrive through return_ChanPinData, where page decides whether the rows are replaced or
 * extended. viewOnRefresh is the one reset point: it puts page back to 1 and re-enables load-more,
 * and the heart icon on each product row adds or removes a collect entry and then reloads through
 * it so the icon shows the new state.
 */
package com.veldara.vegetables.ui.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseFragment;
import com.veldara.vegetables.modelbean.ChanPin;
import com.veldara.vegetables.modelbean.ChanPinFenLei;
import com.veldara.vegetables.ui.home.ChanPinDetailActivity;
import com.veldara.vegetables.ui.product.contract.ProductContract;
import com.veldara.vegetables.ui.product.presenter.ProductPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.ToastTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductFragment extends BaseFragment<ProductPresenter> implements ProductContract.View {

    @BindView(R.id.sousuo)
    LinearLayout sousuo;


    @BindView(R.id.class_recycler_view)
    RecyclerView classRecyclerView;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;

    /**
     * Rows shown in the product list, replaced on page 1 and appended to on later pages; it stays
     * null until the first product result arrives.
     */
    private List<ChanPin> newsList;
    private BaseQuickAdapter<ChanPin, BaseViewHolder> homeAdapter;
    private BaseQuickAdapter<ChanPinFenLei, BaseViewHolder> classAdapter;

    /**
     * Page number of the most recent product request, counted from 1; onLoadMore raises it before
     * asking and viewOnRefresh sets it back to 1.
     */
    private int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_product;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so the status bar is put back in light mode each time this
        // fragment returns to the front.
        StatusBarUtil.setLightMode(getActivity());

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The class adapter has to exist before the category request goes out, because the
        // category result is handed to classAdapter.replaceData.
        bindClassAdapter();
        // Loads the category list; its callback sets pid and then reloads page 1 of its products.
        mPresenter.getWangYiNews(1);
        // The refresh listener and the product adapter are set up before the first viewOnRefresh,
        // since a product result touches both homeAdapter and the refresh layout.
        bindSmartRefreshLayout();
        bindAdapter();
        // This first product request uses pid's default of 0, as no category has been picked yet.
        viewOnRefresh();
        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProductSouSuoActivity.class);
                // The search screen receives the pid of the current category, or 0 while none has
                // been set.
                intent.putExtra("pid", pid);
                startActivity(intent);
            }
        });
    }

    /**
     * Categories last received; a category tap looks up the tapped row's id here by adapter
     * position, so this must stay the same list handed to classAdapter.
     */
    List<ChanPinFenLei> chanPinFenLeis = new ArrayList<>();

    @Override
    public void return_NewsData(List<ChanPinFenLei> chanPinFenLeis) {

        this.chanPinFenLeis = chanPinFenLeis;
        // The highlight index weizhi is not reset here, so a reloaded list keeps highlighting the
        // previously chosen row. With no categories pid stays as it was.
        if (!chanPinFenLeis.isEmpty()) {
            pid = chanPinFenLeis.get(0).getId();
        }
        classAdapter.replaceData(chanPinFenLeis);
        // Starts over at page 1 with load-more on, whatever the pid-0 listing did meanwhile.
        viewOnRefresh();
    }

    /**
     * Adapter position of the highlighted category row, starting at row 0.
     */
    int weizhi = 0;
    /**
     * Id of the category whose products are listed; it is 0 until a category list or a tap sets
     * it, and it is sent with every product request and to the search screen.
     */
    private int pid;

    @Override
    public void return_ChanPinData(List<ChanPin> newsBeanList) {
        // Example: with 20 rows shown, a page 2 result of 20 appends to make 40 and keeps
        // load-more on; a page 2 result of 7 appends to make 27 and turns load-more off.
        if (page == 1) {
            this.newsList = newsBeanList;
        } else {
            this.newsList.addAll(newsBeanList);
        }
        homeAdapter.replaceData(this.newsList);
        // fewer than a full page means there is nothing more to load
        if (newsBeanList.size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        // Both indicators are stopped here, whichever of refresh or load-more was running; a
        // message appears only when a toast is asked for and the call failed.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        if (showToast) {
            if (!isSuccess) {
                ToastTool.error(msg);
            }
        }
    }


    /**
     * Item分割线
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawable) {
        // Builds a vertical divider drawn with the given drawable between the rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(drawable));
        return itemDecoration;
    }

    /**
     * 下拉刷新和上拉加载更多
     */
    private void bindSmartRefreshLayout() {
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down goes through the same reset as every other reload: page 1, with
                // load-more switched back on.
                viewOnRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, so the result comes back with page above 1
                // and return_ChanPinData appends it.
                page++;
                mPresenter.getChanPin(page, pid);
            }
        });
        //设置 Header
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));

    }

    private void bindAdapter() {
        homeAdapter = new BaseQuickAdapter<ChanPin, BaseViewHolder>(R.layout.fragment_chanpin_item) {
            @Override
            protected void convert(BaseViewHolder helper, final ChanPin item) {
                ImageView home_item_iv = helper.getView(R.id.home_item_iv);
                final ImageView shoucang = helper.getView(R.id.shoucang);
                RequestOptions options = new RequestOptions()
                        .transform(new RoundedCorners(30));

                // Center-crops the image and then rounds its corners with a 30 pixel radius.
                options.transform(new CenterCrop(), new RoundedCorners(30));
                // Only the first path is shown.
                if (item.getPath() != null && !item.getPath().isEmpty()) {
                    Glide.with(context).load(HttpManager.baseUrl() + "uploads/" + item.getPath().get(0)).apply(options).into(home_item_iv);
                }
                TextView home_item_title = helper.getView(R.id.home_item_title);
                TextView home_item_dizhi = helper.getView(R.id.home_item_dizhi);
                TextView home_item_gongneng = helper.getView(R.id.home_item_gongneng);
                home_item_title.setText(item.getName());
                home_item_dizhi.setText("￥" + item.getPrice());
                home_item_gongneng.setText("销量:" + item.getCount() + "   库存:" + item.getRepertory());

                // A collect value of 0 shows the shoucangno icon; any other value shows shoucangs.
                if (item.getCollect() == 0) {
                    shoucang.setImageResource(R.mipmap.shoucangno);
                } else {
                    shoucang.setImageResource(R.mipmap.shoucangs);
                }

                // Tapping the row opens ChanPinDetailActivity with the product id under the "id"
                // extra.
                helper.setOnClickListener(R.id.home_item_ll, new OnNoFastClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(getActivity(), ChanPinDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });

                shoucang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item.getCollect() is read as it was bound and is not changed here, so
                        // the icon only flips after the page-1 reload that follows a successful
                        // call.
                        if (item.getCollect() == 0) {
                            shoucang(item.getId() + "");
                        } else {
                            quxiaoshoucang(item.getId() + "");
                        }
                    }
                });
            }
        };

        View emptyView = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        // Tapping the empty view retries from page 1.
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
        homeRecyclerView.addItemDecoration(getRecyclerViewDivider(R.drawable.inset_recyclerview_divider));

    }

    public void shoucang(String id) {


        HashMap<String, Object> params = new HashMap<>();
        // The request body carries type 2 and the product id as a string.
        params.put("type", 2);
        params.put("id", id);
        HttpManager.getInstance().getOkHttpUrlService().addCollect(params)
                .compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<List<Object>>(mPresenter) {
            @Override
            public void _onNext(List<Object> object) {
                // Reloads from page 1, as a refresh does.
                viewOnRefresh();
            }

            // Errors from this call are dropped: nothing is reloaded and no message is shown.
            @Override
            public void onErrorSuccess(int code, String msg, boolean isSuccess) {

            }
        });
    }

    public void quxiaoshoucang(String id) {


        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("id", id);
        HttpManager.getInstance().getOkHttpUrlService().delCollect(params)
                .compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<List<Object>>(mPresenter) {
            @Override
            public void _onNext(List<Object> object) {
                // The reload redraws the icon from the server's collect value.
                viewOnRefresh();
            }

            @Override
            public void onErrorSuccess(int code, String msg, boolean isSuccess) {

            }
        });
    }


    private void bindClassAdapter() {
        classAdapter = new BaseQuickAdapter<ChanPinFenLei, BaseViewHolder>(R.layout.fragment_class_item) {
            @Override
            protected void convert(final BaseViewHolder helper, ChanPinFenLei item) {

                TextView class_name = helper.getView(R.id.class_name);
                RelativeLayout home_item_ll = helper.getView(R.id.home_item_ll);
                class_name.setText(item.getName());

                // Each bound row compares its own adapter position with weizhi, so only the
                // matching row gets #F9F9F9 and every other row gets #ffffff.
                if (weizhi == helper.getAdapterPosition()) {
                    home_item_ll.setBackgroundColor(Color.parseColor("#F9F9F9"));
                } else {
                    home_item_ll.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
        };
        View emptyView = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        classAdapter.setEmptyView(emptyView);
        classAdapter.openLoadAnimation();
        classRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        classRecyclerView.setAdapter(classAdapter);

        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes chanPinFenLeis directly, which is the same list last passed to
                // replaceData.
                pid = chanPinFenLeis.get(position).getId();
                viewOnRefresh();
                weizhi = position;
                // A full rebind is needed so the previously highlighted row is also redrawn in
                // white, not only the tapped row.
                classAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取最新数据,下拉刷新
     */
    private void viewOnRefresh() {
        // Load-more has to be switched back on here, because a short page turns it off in
        // return_ChanPinData.
        homeSmartRefreshLayout.setEnableLoadMore(true);
        // With page at 1, the next product result replaces newsList instead of appending to it.
        page = 1;
        mPresenter.getChanPin(page, pid);
    }
}
