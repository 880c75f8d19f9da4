/*
 * Shows a searchable, paged list of ZhuanTi items with pull-to-refresh and pull-up load-more, and
 * opens SubjectDetailActivity when a row is tapped. Requests go through
 * SubjectPresenter.getWangYiNews, which answers through return_NewsData and onErrorSuccess. The
 * fragment's shared state is page, search and newsList. viewOnRefresh resets page to 1 and
 * re-enables load-more, the load-more listener advances page, and return_NewsData replaces or
 * appends rows depending on page. Typing in jingyingyewu stores the text in search and reloads
 * from page 1.
 */
package com.veldara.vegetables.ui.subject;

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
import butterknife.Unbinder;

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
import com.veldara.vegetables.ui.subject.contract.SubjectContract;
import com.veldara.vegetables.ui.subject.presenter.SubjectPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.ClearableEditText;

import java.util.List;

public class SubjectFragment extends BaseFragment<SubjectPresenter> implements SubjectContract.View {
    Unbinder unbinder;
    @BindView(R.id.sousuo)
    LinearLayout sousuo;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;
    private BaseQuickAdapter<ZhuanTi, BaseViewHolder> homeAdapter;
    /**
     * Holds the rows on screen: on page 1 it becomes the presenter's result list itself, and later
     * pages are appended to that same list.
     */
    private List<ZhuanTi> newsList;
    /**
     * One-based number of the page last requested; changed by viewOnRefresh, the load-more
     * listener and a failed load-more in onErrorSuccess.
     */
    private int page = 1;
    @BindView(R.id.jingyingyewu)
    ClearableEditText jingyingyewu;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subject;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    /**
     * Reloads page 1 with the current search on every resume, on top of the request initView
     * already starts.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(getActivity());
        viewOnRefresh();
    }

    /**
     * The refresh listener and adapter are set up before the first request, because
     * return_NewsData writes into homeAdapter and the refresh layout.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //刷新
        bindSmartRefreshLayout();
        //适配器
        bindAdapter();
        viewOnRefresh();
        initListener();
    }

    /**
     * Example: page 1 with 20 rows replaces the list; page 2 with 7 rows appends them for 27 in
     * total, and because 7 < 20 (the presenter's limit) load-more stays off until viewOnRefresh
     * turns it on again.
     */
    @Override
    public void return_NewsData(List<ZhuanTi> result) {
        if (page == 1) {
            newsList = result;
        } else {
            newsList.addAll(result);
        }
        // The whole list is handed over again each time, so the adapter always shows every loaded
        // page.
        homeAdapter.replaceData(newsList);
        if (result.size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        // Both refresh and load-more indicators are stopped on every answer, success or failure,
        // since the callback does not say which request it was.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!isSuccess && page > 1) {
            page--;
        }
        // A failed call shows a toast when the caller asks for one.
        if (showToast && !isSuccess) {
            ToastTool.error(msg);
        }
    }

    /**
     * Pull-down reloads from page 1, while pull-up asks for the next page with the same search
     * text.
     */
    private void bindSmartRefreshLayout() {
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request; onErrorSuccess rolls it back if it fails.
                page++;
                mPresenter.getWangYiNews(page, search);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewOnRefresh();
            }
        });
        //头
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
    }

    private void bindAdapter() {

        // Fills each row from its ZhuanTi item and makes the row open the detail screen.
        homeAdapter = new BaseQuickAdapter<ZhuanTi, BaseViewHolder>(R.layout.fragment_subject_item) {
            @Override
            protected void convert(BaseViewHolder helper, ZhuanTi item) {
                TextView title = helper.getView(R.id.title);
                TextView time = helper.getView(R.id.time);
                TextView num = helper.getView(R.id.num);
                ImageView tupian = helper.getView(R.id.tupian);

                title.setText(item.getName());

                // Concatenating with "" turns the count into text, since TextView.setText with an
                // int would treat it as a string resource id.
                num.setText("" + item.getCount());

                time.setText(item.getUpdated_at());

                RequestOptions options = new RequestOptions()
                        .transform(new RoundedCorners(10));

                // The image is centre-cropped first and then given corners of radius 10 px.
                options.transform(new CenterCrop(), new RoundedCorners(10));
                // The image URL is the HTTP base URL, then "uploads/", then the item's path.
                Glide.with(context).load(HttpManager.baseUrl() + "uploads/" + item.getPath()).apply(options).into(tupian);

                helper.setOnClickListener(R.id.home_item_ll, new OnNoFastClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {

                        Intent intent = new Intent(getActivity(), SubjectDetailActivity.class);
                        // The id is sent as a String extra under the key "id".
                        intent.putExtra("id", "" + item.getId());
                        startActivity(intent);
                    }
                });
            }
        };

        // Shown by the adapter when the list is empty; tapping it retries by loading page 1 again.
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
     * Load-more is turned back on here because return_NewsData switches it off after a short page;
     * page is reset before the request so the answer replaces the list instead of appending to it.
     */
    private void viewOnRefresh() {
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        mPresenter.getWangYiNews(page, search);
    }

    /**
     * Builds a vertical divider for a RecyclerView from the given drawable resource.
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawable) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(drawable));
        return dividerItemDecoration;
    }

    /**
     * Current filter text, sent with every request; it starts empty and is replaced on each text
     * change.
     */
    private String search = "";

    private void initListener() {

        jingyingyewu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every keystroke restarts the list at page 1 for the new text.
            @Override
            public void afterTextChanged(Editable s) {
                search = s.toString();
                viewOnRefresh();
            }
        });
    }
}
