/*
 * Shows the logged-in user's shopping cart as a paged list with per-row selection, quantity
 * steppers, a running price total and two bottom bars, one for checkout and one for deleting.
 * TradePresenter fetches pages and applies edits, and its results come back through
 * return_NewsData, return_ObjectData and onErrorSuccess. Selection lives in each GouWuChe's flag
 * inside newsList. The checkout id list, the delete id list and the total in zongjiaConten are all
 * derived from those flags. The page field decides whether an arriving page replaces newsList or
 * extends it.
 */
package com.veldara.vegetables.ui.trade;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jaeger.library.StatusBarUtil;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.base.BaseFragment;
import com.veldara.vegetables.modelbean.GouWuChe;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.home.ChanPinDetailActivity;
import com.veldara.vegetables.ui.home.ConfirmOrderActivity;
import com.veldara.vegetables.ui.main.LoginActivity;
import com.veldara.vegetables.ui.trade.contract.TradeContract;
import com.veldara.vegetables.ui.trade.presenter.TradePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.LogUtils;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.ShoppingView;
import com.veni.tools.widget.TitleView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TradeFragment extends BaseFragment<TradePresenter> implements TradeContract.View {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_title_ll)
    LinearLayout toolbarTitleLl;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;
    /**
     * Created in bindAdapter; the select-all handlers call replaceData on it, which they can only
     * do after initView has run bindAdapter.
     */
    private BaseQuickAdapter<GouWuChe, BaseViewHolder> homeAdapter;
    /**
     * Source for the checkout and delete id lists and for the total; starts empty, so the
     * select-all handlers loop over nothing before the first page arrives.
     */
    private List<GouWuChe> newsList = new ArrayList<>();
    /**
     * Select-all box on the checkout bar; when it is checked, every row flag is true and so
     * nothing is selected.
     */
    @BindView(R.id.quanxuan)
    CheckBox quanxuan;
    /**
     * Shows zongjiaConten after the currency prefix.
     */
    @BindView(R.id.zongjia)
    TextView zongjia;
    @BindView(R.id.jiesuan)
    RelativeLayout jiesuan;
    @BindView(R.id.jiesuan_rl)
    RelativeLayout jiesuanRl;
    /**
     * Select-all box on the delete bar, using the same flag logic as quanxuan.
     */
    @BindView(R.id.shanchuquanxuan)
    CheckBox shanchuquanxuan;
    @BindView(R.id.shanchu)
    RelativeLayout shanchu;
    /**
     * The delete bar, shown in place of jiesuanRl while checkoutMode is false.
     */
    @BindView(R.id.shanchu_rl)
    RelativeLayout shanchuRl;
    /**
     * Panel shown instead of the list while logged out.
     */
    @BindView(R.id.empty_view_rl)
    RelativeLayout rlEmpty;
    /**
     * True while the checkout bar is shown; false while the delete bar is shown.
     */
    boolean checkoutMode = true;
    boolean jisuan = false;

    /**
     * Opens a dialog only when AppTools.isLogin() is false; its left button starts LoginActivity,
     * and a logged-in caller gets no dialog at all.
     */
    public void ShowLogin() {
        if (!AppTools.isLogin()) {
            creatDialogBuilder()
                    .setDialog_title("立即登录")
                    .setDialog_message("登录以后才能进一步操作")
                    .setDialog_Left("确定")
                    .setLeftlistener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }).builder().show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the select-all box to checked and the total label to zero before the
        // list reloads; zongjiaConten itself is reset when page 1 arrives in return_NewsData.
        quanxuan.setChecked(true);
        zongjia.setText("￥：0");
        if (AppTools.isLogin()) {
            toolbarTitleView.setRightTextColor(R.color.bianji);
            toolbarTitleView.setRightTextVisibility(true);
            toolbarTitleView.setRightText("编辑");
            // The right toolbar text swaps between the checkout bar and the delete bar and flips
            // checkoutMode; both select-all boxes are set checked on every toggle, while row flags
            // and the total are left unchanged.
            toolbarTitleView.setRightOnClickListener(v -> {
                quanxuan.setChecked(true);
                shanchuquanxuan.setChecked(true);
                if (checkoutMode) {
                    toolbarTitleView.setRightText("完成");
                    checkoutMode = false;
                    shanchuRl.setVisibility(View.VISIBLE);
                    jiesuanRl.setVisibility(View.GONE);
                } else {
                    toolbarTitleView.setRightText("编辑");
                    checkoutMode = true;
                    shanchuRl.setVisibility(View.GONE);
                    jiesuanRl.setVisibility(View.VISIBLE);
                }
            });
            rlEmpty.setVisibility(View.GONE);
            homeRecyclerView.setVisibility(View.VISIBLE);
            jiesuanRl.setVisibility(View.VISIBLE);
            // The list reloads from page 1 on every resume when logged in.
            viewOnRefresh();
        } else {
            // Logged out: the edit action is hidden, the empty panel replaces the list and the
            // checkout bar, and no request is made.
            toolbarTitleView.setRightTextVisibility(false);
            rlEmpty.setVisibility(View.VISIBLE);
            homeRecyclerView.setVisibility(View.GONE);
            jiesuanRl.setVisibility(View.GONE);
        }
        StatusBarUtil.setLightMode(getActivity());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("购物车");
        quanxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already flipped the box, so isChecked() reports the new state.
                if (quanxuan.isChecked()) {
                    // Selection is stored inverted: a flag of false means the item is selected.
                    // Checking this box clears every item from the selection, so the total is 0.
                    zongjiaConten = BigDecimal.ZERO;
                    for (int i = 0; i < newsList.size(); i++) {
                        newsList.get(i).setFlag(true);
                    }
                    zongjia.setText("￥：" + 0);
                } else {
                    zongjiaConten = BigDecimal.ZERO;
                    for (int i = 0; i < newsList.size(); i++) {
                        newsList.get(i).setFlag(false);
                        // Line totals keep the cents: "3.80" with a count of 2 adds 7.60.
                        zongjiaConten = zongjiaConten.add(new BigDecimal(newsList.get(i).getMoney()).multiply(BigDecimal.valueOf(newsList.get(i).getCount())));
                    }
                    zongjia.setText("￥：" + zongjiaConten.toPlainString());
                }
                // replaceData redraws the rows, so each row checkbox picks up the new flags
                // through convert.
                homeAdapter.replaceData(newsList);
            }
        });
        // Same flag logic as the checkout bar's select-all; the label is written once after either
        // branch, so checking this box shows a total of 0.
        shanchuquanxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shanchuquanxuan.isChecked()) {
                    zongjiaConten = BigDecimal.ZERO;
                    for (int i = 0; i < newsList.size(); i++) {
                        newsList.get(i).setFlag(true);
                    }
                } else {
                    // Clearing every flag selects all items, so the total is rebuilt from zero.
                    zongjiaConten = BigDecimal.ZERO;
                    for (int i = 0; i < newsList.size(); i++) {
                        newsList.get(i).setFlag(false);
                        zongjiaConten = zongjiaConten.add(new BigDecimal(newsList.get(i).getMoney()).multiply(BigDecimal.valueOf(newsList.get(i).getCount())));
                    }
                }
                zongjia.setText("￥：" + zongjiaConten.toPlainString());
                homeAdapter.replaceData(newsList);
            }
        });
        bindSmartRefreshLayout();
        bindAdapter();
        viewOnRefresh();
        jiesuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids of rows whose flag is false as strings: flags false, true,
                // false on ids 5, 6, 7 give "5" and "7".
                for (int i = 0; i < newsList.size(); i++) {
                    if (!newsList.get(i).isFlag()) {
                        idList.add(newsList.get(i).getId() + "");
                    }
                }
                // With nothing selected, a toast appears and no screen opens; idList is already
                // empty then, so nothing needs clearing.
                if (idList.size() == 0) {
                    ToastTool.info("请选择商品");
                    return;
                }
                Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                intent.putStringArrayListExtra("id", idList);
                // The total passed on is zongjiaConten as the selection handlers left it, not
                // recomputed from the ids.
                intent.putExtra("all", zongjiaConten.toPlainString());
                startActivity(intent);
                // Cleared so that the next checkout tap starts from an empty list.
                idList.clear();
            }
        });
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete collects the selected ids the same way; there is no empty check, so with
                // nothing selected delShop receives an empty string.
                for (int i = 0; i < newsList.size(); i++) {
                    if (!newsList.get(i).isFlag()) {
                        idList.add(newsList.get(i).getId() + "");
                    }
                }
                mPresenter.delShop(joinIds(idList));
                idList.clear();

            }
        });

    }

    /**
     * Joins with commas and no trailing separator: "12" and "40" give "12,40", and an empty list
     * gives "".
     */
    private String joinIds(List<String> ids) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            if (i != 0) {
                buffer.append(",");
            }
            buffer.append(ids.get(i));
        }
        return buffer.toString();
    }

    /**
     * Scratch list shared by the checkout and delete handlers, filled on each tap and emptied
     * after use.
     */
    private ArrayList<String> idList = new ArrayList<>();


    @Override
    public void initPresenter() {
        // Passes this fragment to the presenter as its view.
        mPresenter.setVM(this);
    }

    //页码
    private int page = 1;

    /**
     * viewOnRefresh sets page to 1 and each load-more increments it before requesting, so page 3
     * arrives here while page is 3 and appends to the rows from pages 1 and 2.
     */
    @Override
    public void return_NewsData(List<GouWuChe> data) {
        //加载更多的话在原来的数据基础上进行添加
        if (page == 1) {
            // Page 1 replaces the list with the presenter's list instance, so later pages append
            // to that same object. Its items come unselected, so the total starts again at 0.
            this.newsList = data;
            zongjiaConten = BigDecimal.ZERO;
            zongjia.setText("￥：0");
        } else {
            this.newsList.addAll(data);
        }
        // The adapter receives the whole list each time, not only the new page.
        homeAdapter.replaceData(this.newsList);
        // A page with fewer than 20 rows is taken as the last one: 20 rows keep load-more on,
        // while 7 rows turn it off until viewOnRefresh enables it again.
        if (data.size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * The returned data is not read; only the fact that the call finished matters here.
     */
    @Override
    public void return_ObjectData(List<Object> data) {
        // After any edit or delete call returns, the list reloads from page 1.
        viewOnRefresh();
    }

    /**
     * Both the refresh and the load-more indicators are stopped here whatever the outcome, since
     * return_NewsData does not stop them; a toast appears only for a failure that asks for one.
     */
    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        if (showToast && !isSuccess) {
            LogUtils.eTag("======3333======", msg);
            ToastTool.error(msg);
        }
    }

    private void bindSmartRefreshLayout() {
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page advances even when logged out, in which case no request goes out; the next
                // viewOnRefresh sets it back to 1.
                page++;
                if (AppTools.isLogin()) {
                    mPresenter.getWangYiNews(page);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewOnRefresh();
            }
        });
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));

    }

    /**
     * Sum of money × count over the selected rows, kept as a BigDecimal so the cents add exactly;
     * a row at 2.5 with count 3 contributes 7.5. The row checkbox changes it step by step, and the
     * select-all handlers rebuild it from zero.
     */
    private BigDecimal zongjiaConten = BigDecimal.ZERO;

    private void bindAdapter() {
        // convert runs for each row as it is bound, so every listener below is set again and
        // captures that row's item and views.
        homeAdapter = new BaseQuickAdapter<GouWuChe, BaseViewHolder>(R.layout.fragment_gouwuche_item) {
            @Override
            protected void convert(BaseViewHolder helper, GouWuChe item) {

                ImageView ivPic = helper.getView(R.id.hezuoshe_tupian);
                LinearLayout home_item_ll = helper.getView(R.id.home_item_ll);
                ImageView home_item_iv = helper.getView(R.id.home_item_iv);
                CheckBox xuanzhong = helper.getView(R.id.xuanzhong);
                ShoppingView trade_sv_1 = helper.getView(R.id.trade_sv_1);
                TextView danjia = helper.getView(R.id.danjia);
                TextView hezuoshe_name = helper.getView(R.id.hezuoshe_name);
                TextView home_item_title = helper.getView(R.id.home_item_title);
                TextView home_item_gongneng = helper.getView(R.id.home_item_gongneng);
                TextView home_item_dizhi = helper.getView(R.id.home_item_dizhi);
                hezuoshe_name.setText(item.getCompany());
                home_item_title.setText(item.getGood_name());
                home_item_gongneng.setText("规格：" + item.getSize());
                home_item_dizhi.setText("￥：" + item.getMoney());
                // The line total keeps the cents, as the cart total does.
                danjia.setText("￥：" + new BigDecimal(item.getMoney()).multiply(BigDecimal.valueOf(item.getCount())).toPlainString());
                RequestOptions options = new RequestOptions()
                        .transform(new RoundedCorners(10));
                // This second transform call gives the product image a center crop followed by
                // corners rounded with a radius of 10 pixels.
                options.transform(new CenterCrop(), new RoundedCorners(10));
                Glide.with(context).load(HttpManager.baseUrl() + "uploads/" + item.getPath()).apply(options).into(home_item_iv);
                trade_sv_1.setTextNum(item.getCount());
                trade_sv_1.setOnShoppingClickListener(new ShoppingView.ShoppingClickListener() {
                    @Override
                    public void onAddClick(int currentNum) {
                        // The line label follows the stepper at once, while the server gets the
                        // new count through editOrder.
                        danjia.setText("￥：" + new BigDecimal(item.getMoney()).multiply(BigDecimal.valueOf(currentNum)).toPlainString());
                        // The total is left as it is: the list reloads from page 1 once the server
                        // has the count, and that leaves no item selected and the total at 0.
                        mPresenter.editOrder(currentNum, item.getMoney(), item.getId() + "");
                    }

                    @Override
                    public void onMinusClick(int currentNum) {
                        danjia.setText("￥：" + new BigDecimal(item.getMoney()).multiply(BigDecimal.valueOf(currentNum)).toPlainString());
                        // The label is already updated before this check, so going down from 1 to
                        // 0 shows a zero line total; the server is then sent a count of 1 instead.
                        if (currentNum == 0) {
                            ToastTool.info("就剩最后一件了不能再减少了");
                            mPresenter.editOrder(1, item.getMoney(), item.getId() + "");
                        } else {
                            mPresenter.editOrder(currentNum, item.getMoney(), item.getId() + "");
                        }

                    }
                });
                RequestOptions options2 = new RequestOptions()
                        .error(R.mipmap.ic_error_imageload)
                        .placeholder(R.mipmap.ic_holder_imageload)
                        .fitCenter();
                Glide.with(context).load(HttpManager.baseUrl() + "uploads/" + item.getLogo()).apply(options2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivPic);
                // The box shows the flag directly, so a checked row box marks a row that is left
                // out of checkout.
                xuanzhong.setChecked(item.isFlag());
                xuanzhong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any row tap sets the select-all box checked, so the next tap on that box
                        // unchecks it and selects every row.
                        quanxuan.setChecked(true);
                        // The click has already flipped the box: unchecked now means the row joins
                        // the selection and its line total is added; checked means it leaves, and
                        // the line total is subtracted.
                        if (!xuanzhong.isChecked()) {
                            zongjiaConten = zongjiaConten.add(new BigDecimal(item.getMoney()).multiply(BigDecimal.valueOf(item.getCount())));
                            zongjia.setText("￥：" + zongjiaConten.toPlainString());
                        } else {
                            zongjiaConten = zongjiaConten.subtract(new BigDecimal(item.getMoney()).multiply(BigDecimal.valueOf(item.getCount())));
                            zongjia.setText("￥：" + zongjiaConten.toPlainString());
                        }

                        // Flips the flag of the newsList entry at this holder's position, so it
                        // matches the box the user just toggled.
                        if (newsList.get(helper.getPosition()).isFlag()) {
                            newsList.get(helper.getPosition()).setFlag(false);
                        } else {
                            newsList.get(helper.getPosition()).setFlag(true);
                        }
                    }
                });
                home_item_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen gets the item's pid, not its cart id.
                        Intent intent = new Intent(getActivity(), ChanPinDetailActivity.class);
                        intent.putExtra("id", item.getPid());
                        startActivity(intent);
                    }
                });

            }
        };

        // Shown when the adapter has no rows; a tap reloads page 1 through onNoDoubleClick.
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
     * 刷新
     */
    private void viewOnRefresh() {
        // Load-more is re-enabled because return_NewsData turns it off after a short page; while
        // logged out nothing is requested and the list keeps its rows.
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        if (AppTools.isLogin()) {
            mPresenter.getWangYiNews(page);
        }
    }

    /**
     * 设置分割线
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawableResId) {
        // Builds a vertical divider drawn with the given drawable resource, for a caller to attach
        // to a RecyclerView.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(drawableResId));
        return itemDecoration;
    }

    @Override
    public int getLayoutId() {
        // The layout that holds the views bound by the @BindView fields.
        return R.layout.fragment_trade;
    }
}
