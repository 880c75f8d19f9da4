/*
 * Searches products within one category. The pid comes from the launching intent, and the text
 * typed into jingyingyewu becomes sou; both are sent with every page request. Any text change and
 * any pull-down go through viewOnRefresh, which resets to page 1. Load-more raises page, and
 * return_ChanPinData replaces or appends rows according to page, while a failed load-more lowers
 * page again in onErrorSuccess. Rows show the same fields as the category browser, but the collect
 * icon only shows state and has no tap action here.
 */
package com.veldara.vegetables.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.ChanPin;
import com.veldara.vegetables.ui.home.ChanPinDetailActivity;
import com.veldara.vegetables.ui.product.contract.ProductSouSuoContent;
import com.veldara.vegetables.ui.product.presenter.SouSuoPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.ClearableEditText;
import com.veni.tools.widget.TitleView;

import java.util.List;

public class ProductSouSuoActivity extends BaseActivity<SouSuoPresenter> implements ProductSouSuoContent.View {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.jingyingyewu)
    ClearableEditText jingyingyewu;
    @BindView(R.id.sousuo)
    LinearLayout sousuo;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;

    /**
     * Null until the first product result; a page 1 result replaces it and later pages are added
     * to it.
     */
    private List<ChanPin> newsList;
    private BaseQuickAdapter<ChanPin, BaseViewHolder> homeAdapter;
    private int page = 1;
    /**
     * Set once from the intent and never reassigned in this screen.
     */
    private int pid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_sou_suo;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("搜索");
        // A missing extra gives 0.
        pid = getIntent().getIntExtra("pid", 0);

        bindSmartRefreshLayout();
        bindAdapter();
        // The first load is made before anything is typed, with sou still holding the empty string
        // it starts with.
        viewOnRefresh();
        jingyingyewu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, sends its own page-1 request with the
                // full current text; nothing waits for typing to pause.
                sou = s.toString();
                viewOnRefresh();
            }
        });
    }

    @Override
    public void return_ChanPinData(List<ChanPin> newsBeanList) {
        // Example: a page 1 result of 20 rows replaces the list and keeps load-more on; a page 2
        // result of 5 brings it to 25 and turns load-more off.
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
        // Both indicators are stopped here, whichever one was running.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        // a failed load-more gives its page back, so the next one asks for it again
        if (!isSuccess && page > 1) {
            page--;
        }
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
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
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
                viewOnRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: at page 1 a load-more asks for page 2; if that call fails,
                // onErrorSuccess sets page back to 1, so the next load-more asks for page 2 again.
                page++;
                mPresenter.getChanPin(page, pid, sou);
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
                // Unlike in the category browser, this icon gets no click listener, so it only
                // reflects the item's collect value.
                ImageView shoucang = helper.getView(R.id.shoucang);
                RequestOptions options = new RequestOptions()
                        .transform(new RoundedCorners(30));

                options.transform(new CenterCrop(), new RoundedCorners(30));
                // Only the first path is loaded. The error and placeholder images apply only when
                // a path exists.
                if (item.getPath() != null && !item.getPath().isEmpty()) {
                    // A new options object is built on each bind, so chaining error, placeholder
                    // and fitCenter onto it affects only this row's request.
                    Glide.with(context).load(HttpManager.baseUrl() + "uploads/" + item.getPath().get(0)).apply(options.error(R.mipmap.ic_error_imageload)
                            .placeholder(R.mipmap.ic_holder_imageload)
                            .fitCenter()).into(home_item_iv);
                }
                TextView home_item_title = helper.getView(R.id.home_item_title);
                TextView home_item_dizhi = helper.getView(R.id.home_item_dizhi);
                TextView home_item_gongneng = helper.getView(R.id.home_item_gongneng);
                home_item_title.setText(item.getName());
                home_item_dizhi.setText("￥" + item.getPrice());
                home_item_gongneng.setText("销量:" + item.getCount() + "   库存:" + item.getRepertory());

                if (item.getCollect() == 0) {
                    shoucang.setImageResource(R.mipmap.shoucangno);
                } else {
                    shoucang.setImageResource(R.mipmap.shoucangs);
                }

                helper.setOnClickListener(R.id.home_item_ll, new OnNoFastClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // The activity itself is the context for the detail screen, which gets the
                        // product id under "id".
                        Intent intent = new Intent(ProductSouSuoActivity.this, ChanPinDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        View emptyView = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        // Tapping the empty view reloads page 1 with the current text.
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


    /**
     * Current search text: it starts empty, is rewritten on every edit, and is sent with both
     * page-1 and load-more requests.
     */
    private String sou = "";

    /**
     * 获取最新数据,下拉刷新
     */
    private void viewOnRefresh() {
        // Re-enables the load-more that a short page may have turned off, and resets page so the
        // next result replaces newsList.
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        mPresenter.getChanPin(page, pid, sou);
    }
}
