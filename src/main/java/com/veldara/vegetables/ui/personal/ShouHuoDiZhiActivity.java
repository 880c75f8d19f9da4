/*
 * Lists entries that hold a name, phone and address, fetched through ShouHuoDiZhiPresenter;
 * results arrive through the contract's return_NewsData and onErrorSuccess. Each load resets page
 * to 1 and asks the presenter again, on creation, on every onResume and on a tap of the empty
 * view. Tapping a row's body returns that entry's fields as the activity result and closes the
 * screen. The gengduo area opens NewShouHuoDiZhiActivity with the entry id, and the bottom button
 * opens it without one.
 */
package com.veldara.vegetables.ui.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.ShouDiZhi;
import com.veldara.vegetables.ui.personal.contract.ShouHuoDiZhiCollectContract;
import com.veldara.vegetables.ui.personal.presenter.ShouHuoDiZhiPresenter;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import java.util.List;

public class ShouHuoDiZhiActivity extends BaseActivity<ShouHuoDiZhiPresenter> implements ShouHuoDiZhiCollectContract.View {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    private BaseQuickAdapter<ShouDiZhi, BaseViewHolder> homeAdapter;
    private List<ShouDiZhi> newsList;
    /**
     * viewOnRefresh sets this to 1 before every request, which makes return_NewsData replace the
     * list instead of appending.
     */
    private int page = 1;
    @BindView(R.id.feedback_btn)
    Button feedbackBtn;

    @Override
    public void initPresenter() {
        // Gives the presenter this view so it has somewhere to deliver results.
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shou_huo_di_zhi;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("收货地址");
        bindAdapter();
        viewOnRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the front, so edits made in
        // NewShouHuoDiZhiActivity appear when it closes.
        viewOnRefresh();
    }

    @Override
    public void return_NewsData(List<ShouDiZhi> data) {

        // On page 1 the delivered list itself becomes the backing list; later pages append to it.
        if (page == 1) {
            newsList = data;
        } else {
            newsList.addAll(data);
        }
        // replaceData swaps the adapter's contents; an empty list shows the empty view set up in
        // bindAdapter.
        homeAdapter.replaceData(newsList);

    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        // Only a failed call shows a toast.
        if (showToast && !isSuccess) {
            ToastTool.error(msg);
        }
    }

    private void bindAdapter() {
        homeAdapter = new BaseQuickAdapter<ShouDiZhi, BaseViewHolder>(R.layout.fragment_shouhuodizhi_item) {

            @Override
            protected void convert(BaseViewHolder helper, ShouDiZhi item) {
                TextView name = helper.getView(R.id.name);
                TextView phone = helper.getView(R.id.phone);
                TextView dizhi = helper.getView(R.id.dizhi);
                RelativeLayout item_ll = helper.getView(R.id.home_item_ll);
                RelativeLayout gengduo = helper.getView(R.id.gengduo);
                name.setText(item.getName());
                phone.setText(item.getPhone());
                dizhi.setText(item.getAddress());
                gengduo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(ShouHuoDiZhiActivity.this, NewShouHuoDiZhiActivity.class);
                        // The id is concatenated into a String, so NewShouHuoDiZhiActivity has to
                        // read it as a String extra.
                        i.putExtra("id", item.getId() + "");
                        startActivity(i);
                    }
                });
                item_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hand the chosen address back to the caller
                        Intent i = new Intent();
                        // Result extras use the keys name, dizhi and phone with result code 17; a
                        // caller reading them must use the same keys.
                        i.putExtra("name", item.getName());
                        i.putExtra("dizhi", item.getAddress());
                        i.putExtra("phone", item.getPhone());
                        setResult(17, i);
                        finish();
                    }
                });
            }

        };

        // Inflated with no parent because the adapter attaches it later, which is why the lint
        // warning is suppressed.
        @SuppressLint("InflateParams") View empty = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        // Tapping the empty placeholder retries the load, and OnNoFastClickListener filters out
        // repeated taps.
        empty.setOnClickListener(new OnNoFastClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                viewOnRefresh();
            }
        });
        homeAdapter.setEmptyView(empty);
        homeAdapter.openLoadAnimation();
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        homeRecyclerView.setAdapter(homeAdapter);
    }

    private void viewOnRefresh() {
        page = 1;
        mPresenter.getWangYiNews();
    }

    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawable) {
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(drawable));
        return decoration;
    }

    @OnClick(R.id.feedback_btn)
    public void onViewClicked() {
        // Opens the edit screen with no id extra, unlike the gengduo path, which passes one.
        startActivity(NewShouHuoDiZhiActivity.class);
    }
}
