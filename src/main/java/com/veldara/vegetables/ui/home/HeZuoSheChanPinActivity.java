/*
 * Shows one cooperative's products: a header filled from intent extras, a category list on the
 * left and a paged product list with pull-to-refresh that the presenter fills. initView binds both
 * lists, asks the presenter for categories and starts a page-1 product load. return_NewsData then
 * selects the first category and loads its products, and return_ChanPinData replaces or appends
 * rows according to the shared page counter. onErrorSuccess ends both refresh indicators for any
 * request. Category clicks, refresh and successful favourite toggles restart at page 1, and the
 * favourite toggles call the HTTP service directly rather than through the presenter.
 */
package com.veldara.vegetables.ui.home;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.ChanPin;
import com.veldara.vegetables.modelbean.ChanPinFenLei;
import com.veldara.vegetables.ui.home.contract.HeZuoSheChanPinContract;
import com.veldara.vegetables.ui.home.presenter.HeZuoSheChanPinPresenter;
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
import java.util.Map;

public class HeZuoSheChanPinActivity extends BaseActivity<HeZuoSheChanPinPresenter> implements HeZuoSheChanPinContract.View {
    @BindView(R.id.home_item_iv)
    ImageView homeItemIv;
    @BindView(R.id.home_item_title)
    TextView homeItemTitle;
    @BindView(R.id.home_item_xingming)
    TextView homeItemXingming;
    @BindView(R.id.class_recycler_view)
    RecyclerView classRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.iv_icon_left)
    ImageView ivLeft;
    /**
     * 1-based page index; it is reset to 1 on refresh and on a category change, raised only by
     * load-more and lowered again when that fails.
     */
    private int page = 1;
    private String id;
    private BaseQuickAdapter<ChanPinFenLei, BaseViewHolder> classAdapter;
    /**
     * Category id sent with every product request; it is 0 until categories arrive or when there
     * are none, and a category click changes it.
     */
    private int pid;
    private BaseQuickAdapter<ChanPin, BaseViewHolder> homeAdapter;
    /**
     * All rows shown so far: page 1 replaces it with the reply list, later pages append to it, and
     * the adapter then receives the whole list.
     */
    private List<ChanPin> newsList;
    /**
     * Categories in display order; a click reads the id at the clicked position from this list.
     */
    List<ChanPinFenLei> chanPinFenLeis = new ArrayList<ChanPinFenLei>();

    /**
     * Adapter position of the highlighted category; the default of 0 matches the first category
     * that return_NewsData selects.
     */
    int weizhi = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_he_zuo_she_chan_pin;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);


    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The cooperative id from the intent; it is sent with every product request (the category
        // request does not use it).
        id = getIntent().getStringExtra("id");
        bindClassAdapter();
        // Categories are requested before homeAdapter exists (classAdapter is already bound above);
        // the reply's product request relies on arriving on a later callback.
        mPresenter.getWangYiNews(id);
        // The refresh listener and the product adapter must exist before viewOnRefresh. That call
        // starts a page-1 load with pid still 0, so products appear before the category reply
        // arrives.
        bindSmartRefreshLayout();
        bindAdapter();
        viewOnRefresh();
        // The header text and image come straight from the intent extras "namg", "dizhi" and
        // "url"; no request is made for them.
        homeItemTitle.setText(getIntent().getStringExtra("namg"));
        String dizhi = getIntent().getStringExtra("dizhi");

        Log.e("========地址======",dizhi);
        homeItemXingming.setText(dizhi);
        // The image URL is the service base URL plus "uploads/" and the file name. The image is
        // cropped to a circle, with a placeholder while it loads and an error image if loading
        // fails.
        Glide.with(HeZuoSheChanPinActivity.this)
                .load(HttpManager.baseUrl() + "uploads/" + getIntent().getStringExtra("url"))
                .apply(new RequestOptions()
                        .error(R.mipmap.ic_error_imageload)
                        .placeholder(R.mipmap.ic_holder_imageload)
                        .fitCenter())
                .apply(bitmapTransform(new CircleCrop()))
                .into(homeItemIv);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void return_NewsData(List<ChanPinFenLei> list) {
        // Later category clicks look up ids by position in this list, so positions follow this
        // reply's order.
        chanPinFenLeis = list;
        pid = list.isEmpty() ? 0 : list.get(0).getId();
        classAdapter.replaceData(list);
        // Loads products for the first category, matching weizhi's default of 0; with no
        // categories pid 0 asks for all of them.
        mPresenter.getChanPin(page, pid, id);
    }

    @Override
    public void return_ChanPinData(List<ChanPin> list) {

        // Example: replies of 20 and then 20 rows show 20 and then 40 rows; a page-1 reply from a
        // refresh starts over.
        if (page == 1) {
            newsList = list;
        } else {
            newsList.addAll(list);
        }

        homeAdapter.replaceData(newsList);
        // A short page marks the end. After pages of 20, 20 and 7 rows, load-more turns off; a
        // page of exactly 20 leaves it on, and the next, empty reply turns it off. Only
        // viewOnRefresh and a category click turn it back on.
        if (list.size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        // One handler serves refresh, load-more and the category request, so both indicators are
        // finished whichever one was running.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        // A failed load-more is asked for again on the next one.
        if (!isSuccess && page > 1) page--;
        // A toast needs both a failure and the caller's showToast flag.
        if (showToast && !isSuccess) {
            ToastTool.error(msg);
        }
    }

    private void bindClassAdapter() {
        classAdapter = new BaseQuickAdapter<ChanPinFenLei, BaseViewHolder>(R.layout.fragment_class_item) {
            @Override
            protected void convert(BaseViewHolder helper, ChanPinFenLei item) {
                TextView view = helper.getView(R.id.class_name);
                view.setText(item.getName());
                RelativeLayout rllay = helper.getView(R.id.home_item_ll);
                // Every row is redrawn on a category click, so only the row at weizhi keeps the
                // light grey background and the rest turn white.
                if (weizhi == helper.getAdapterPosition()) {
                    rllay.setBackgroundColor(Color.parseColor("#F9F9F9"));
                } else {
                    rllay.setBackgroundColor(Color.parseColor("#ffffff"));

                }
            }
        };

        // Shown when there are no categories; unlike the product list's empty view, tapping it
        // does nothing.
        View empty_view = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        classAdapter.setEmptyView(empty_view);
        classAdapter.openLoadAnimation();
        classRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        classRecyclerView.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A category click restarts paging at page 1, with load-more on again, and
                // re-renders every row so the highlight moves.
                pid = chanPinFenLeis.get(position).getId();
                homeSmartRefreshLayout.setEnableLoadMore(true);
                page = 1;
                mPresenter.getChanPin(1, pid, id);
                weizhi = position;
                classAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Builds a vertical divider from the given drawable; the product list uses it.
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawable) {
        DividerItemDecoration decoration = new DividerItemDecoration(HeZuoSheChanPinActivity.this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(drawable));
        return decoration;
    }

    /**
     * Adds a favourite with type 2 and reloads from page 1 so the item's collect flag and icon
     * update.
     */
    public void shoucang(String chanPinId) {
        // The request body carries type 2 and the product id as a string.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", 2);
        map.put("id", chanPinId);
        HttpManager.getInstance().getOkHttpUrlService()
                .addCollect(map)
                .compose(RxSchedulers.<List<Object>>io_main())
                .subscribe(new RxSubscriber<List<Object>>(mPresenter) {
                    // This override ignores failure: it shows nothing and triggers no reload, so
                    // the icon keeps its old state.
                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                    }

                    @Override
                    public void _onNext(List<Object> result) {

                        // Reloads from page 1 for the current pid, so rows from later pages are
                        // dropped until they are loaded again.
                        viewOnRefresh();
                    }

                });
    }

    /**
     * Removes a favourite; like shoucang, it reloads from page 1 on success.
     */
    public void quxiaoshoucang(String chanPinId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", 2);
        map.put("id", chanPinId);
        HttpManager.getInstance().getOkHttpUrlService()
                .delCollect(map)
                .compose(RxSchedulers.<List<Object>>io_main())
                .subscribe(new RxSubscriber<List<Object>>(mPresenter) {
                    // As in shoucang, a failed removal leaves the icon and the list as they were.
                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                    }

                    @Override
                    public void _onNext(List<Object> result) {

                        viewOnRefresh();
                    }

                });
    }

    private void bindSmartRefreshLayout() {
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request; for example, with page 1 shown, this asks
                // for page 2.
                page++;
                mPresenter.getChanPin(page, pid, id);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reuses viewOnRefresh, which keeps the selected category.
                viewOnRefresh();
            }
        });
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
    }

    private void bindAdapter() {
        homeAdapter = new BaseQuickAdapter<com.veldara.vegetables.modelbean.ChanPin, BaseViewHolder>(R.layout.fragment_chanpin_item) {
            @Override
            protected void convert(BaseViewHolder helper, ChanPin item) {
                ImageView homeItemImageView = helper.getView(R.id.home_item_iv);
                RequestOptions options = new RequestOptions().transform(new RoundedCorners(10));

                options.transform(new CenterCrop(), new RoundedCorners(10));
                // Only the first path is loaded; a null or empty list skips the load.
                if (item.getPath() != null && !item.getPath().isEmpty())
                    Glide.with(context)
                            .load(HttpManager.baseUrl() + "uploads/" + item.getPath().get(0))
                            .apply(options)
                            .into(homeItemImageView);
                ImageView shoucang = helper.getView(R.id.shoucang);
                // A collect value of 0 shows the empty icon; any other value counts as favourited.
                if (item.getCollect() == 0)
                    shoucang.setImageResource(R.mipmap.shoucangno);
                else
                    shoucang.setImageResource(R.mipmap.shoucangs);
                shoucang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag read at tap time decides between adding and removing; the icon
                        // changes only after the reload that follows success.
                        if (item.getCollect() == 0)
                            shoucang("" + item.getId());
                        else
                            quxiaoshoucang("" + item.getId());

                    }
                });
                TextView name = helper.getView(R.id.home_item_title);
                TextView price = helper.getView(R.id.home_item_dizhi);
                TextView count = helper.getView(R.id.home_item_gongneng);
                name.setText(item.getName());
                // The price gets a ￥ prefix, and the third line joins the sales count and the
                // stock with fixed labels.
                price.setText("￥"+item.getPrice());
                count.setText("销量:"+item.getCount()+"   库存:"+item.getRepertory());
                helper.setOnClickListener(R.id.home_item_ll, new OnNoFastClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(HeZuoSheChanPinActivity.this, ChanPinDetailActivity.class);
                        // Passes only the product id to the detail screen, under the key "id".
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        View empty_view = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        // Tapping the empty placeholder retries page 1 for the current category.
        empty_view.setOnClickListener(new OnNoFastClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                viewOnRefresh();
            }
        });
        homeAdapter.setEmptyView(empty_view);
        homeAdapter.openLoadAnimation();
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        homeRecyclerView.setAdapter(homeAdapter);
        homeRecyclerView.addItemDecoration(getRecyclerViewDivider(R.drawable.inset_recyclerview_divider));
    }

    /**
     * Resets paging but keeps pid, so it reloads whichever category is selected. Load-more is
     * re-enabled because a short page may have turned it off.
     */
    private void viewOnRefresh() {
        //恢复上拉状态
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        mPresenter.getChanPin(page, pid, id);
    }


}
