/*
 * Lists the user's ChanPin products with paging and pull-to-refresh. From this list the user can
 * open a row's detail screen, open ChanPinShangChuanActivity for a row, or send a batch of checked
 * rows to the presenter's shanchu call. ChanpinGuanLiPresenter delivers pages through
 * return_NewsData, reports a failed load through return_NewsFailed and the outcome through
 * onErrorSuccess, and confirms a batch through shanchu. The label on the shanchu button is the
 * mode switch. With "编辑" a tap reveals the row checkboxes; with any other label a tap gathers the
 * good ids of flagged rows. Row checkboxes and the quanxuan box write the per-item flag that this
 * gathering reads.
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
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.veldara.vegetables.ui.personal.contract.ChanPinGuanLiContract;
import com.veldara.vegetables.ui.personal.presenter.ChanpinGuanLiPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class ChanPinGuanLiActivity extends BaseActivity<ChanpinGuanLiPresenter> implements ChanPinGuanLiContract.View {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;
    @BindView(R.id.quanxuan)
    CheckBox quanxuan;
    @BindView(R.id.shanchu)
    Button shanchu;
    @BindView(R.id.tv_quanxuan)
    TextView tvQuanXuan;

    private BaseQuickAdapter<ChanPin, BaseViewHolder> homeAdapter;
    /**
     * Starts empty so the button and quanxuan loops have a list before the first reply;
     * return_NewsData swaps in the presenter's list for page 1.
     */
    private List<ChanPin> newsList = new ArrayList<>();

    //分页初始页
    private int page = 1;
    /**
     * Scratch list of ids for one shanchu request; it is emptied after each send.
     */
    private ArrayList<String> idList = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches page 1 again each time the activity returns to the foreground, for instance
        // after ChanPinShangChuanActivity closes.
        viewOnRefresh();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("管理产品");
        bindSmartRefreshLayout();
        bindAdapter();
        // The label starts as "编辑", the mode in which a tap only reveals the checkboxes.
        shanchu.setText("编辑");

        viewOnRefresh();
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's text is the only mode flag, so the literals here must stay in step
                // with the one set in shanchu().
                if (shanchu.getText().toString().equals("编辑")) {
                    shanchu.setText("删除");
                    quanxuan.setVisibility(View.VISIBLE);
                    tvQuanXuan.setVisibility(View.VISIBLE);
                    // Setting viewFlag false on every row makes convert show each row's checkbox;
                    // replaceData then rebinds all rows.
                    for (int i = 0; i < newsList.size(); i++) {
                        newsList.get(i).setViewFlag(false);
                    }
                    homeAdapter.replaceData(newsList);
                } else {
                    for (int i = 0; i < newsList.size(); i++) {
                        // A row is queued when it is checked (isFlag()). The row checkboxes and
                        // the select-all box both write this same flag.
                        if (newsList.get(i).isFlag()) {
                            idList.add(newsList.get(i).getGood_id()+"");
                        }
                    }

                    // With no row checked nothing is sent and the label stays as it is. Example:
                    // checked rows with good ids 12 and 15 send "12,15".
                    if (idList.size() > 0) {
                        mPresenter.shanchu(joinIds(idList));
                        // Cleared right after the call so the same ids are not sent again on the
                        // next tap.
                        idList.clear();
                    }

                }
            }
        });


        quanxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box's new state is copied onto every row's flag, then all rows are rebound
                // so each row checkbox shows it.
                if (quanxuan.isChecked()) {
                    for (int i = 0; i < newsList.size(); i++) {
                        newsList.get(i).setFlag(true);
                    }
                } else {
                    for (int i = 0; i < newsList.size(); i++) {
                        newsList.get(i).setFlag(false);
                    }
                }
                homeAdapter.replaceData(newsList);

            }
        });
    }

    /**
     * 字符串转定义格式
     */
    private String joinIds(List<String> ids) {
        // Puts commas only between entries: ["12", "15"] gives "12,15" and a single id comes back
        // alone.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            if (i != 0) sb.append(",");
            sb.append(ids.get(i));
        }
        return sb.toString();
    }

    @Override
    public void return_NewsData(List<ChanPin> newsList) {
        // Page 1 replaces the rows, and with them every flag set so far; later pages are appended
        // to the current list.
        if (page == 1) {
            this.newsList = newsList;
        } else {
            this.newsList.addAll(newsList);
        }
        homeAdapter.replaceData(this.newsList);

        // Fewer than 20 rows marks the last page and stops load-more; viewOnRefresh turns it back
        // on.
        if (newsList.size() < 20) {
            homeSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void shanchu(List<Object> result) {
        // After a delete the screen returns to edit mode and reloads from page 1, which replaces
        // the whole list.
        shanchu.setText("编辑");
        viewOnRefresh();
    }

    /**
     * The page > 1 guard keeps the counter at 1 or more: a failed page 4 goes back to 3, while a
     * failed page 1 stays 1.
     */
    @Override
    public void return_NewsFailed() {
        // A failed load-more is asked for again by the next one.
        if (page > 1) page--;
    }

    /**
     * 显示成功.
     *
     * @param code      操作码
     * @param msg       说明信息
     * @param isSuccess 是否是成功的
     * @param showToast 是否显示提示
     */
    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {
        // Both indicators are stopped whichever request ended. Unlike the fragment's version, this
        // method leaves the page counter to return_NewsFailed.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();

        // A toast appears only for a failed call with showToast set.
        if (showToast) {
            if (!isSuccess) {
                ToastTool.error(msg);
            }
        }
    }

    /**
     * 绑定刷新回调函数.
     */
    private void bindSmartRefreshLayout() {
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request; return_NewsFailed steps it back if
                // the request fails.
                page++;
                mPresenter.getWangYiNews(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewOnRefresh();
            }
        });
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
    }

    /**
     * 绑定适配器.
     */
    private void bindAdapter() {

        // Rows use fragment_chanpin_guanli_item; convert rebinds a reused row entirely from its
        // ChanPin, checkbox state included.
        homeAdapter = new BaseQuickAdapter<ChanPin, BaseViewHolder>(R.layout.fragment_chanpin_guanli_item) {
            @Override
            protected void convert(BaseViewHolder helper, final ChanPin item) {

                ImageView img = helper.getView(R.id.home_item_iv);
                //设置图片圆角角度
                RoundedCorners roundedCorners = new RoundedCorners(30);
                //通过RequestOptions扩展功能
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                options.transform(new CenterCrop(), roundedCorners);

                if (item.getPath() != null) {
                    // Here getPath() is a list, and its first entry becomes baseUrl() + "uploads/"
                    // + name. The placeholder shows while loading and the error image if loading
                    // fails.
                    Glide.with(context).load(HttpManager.baseUrl() + "uploads/" + item.getPath().get(0))
                            .apply(options.error(R.mipmap.ic_error_imageload).placeholder(R.mipmap.ic_holder_imageload)
                                    .fitCenter())
                            .into(img);
                }
                TextView tv_title = helper.getView(R.id.home_item_title);
                TextView tv_dizhi = helper.getView(R.id.home_item_dizhi);
                TextView tv_gongneng = helper.getView(R.id.home_item_gongneng);
                tv_title.setText(item.getName());
                tv_dizhi.setText("￥" + item.getPrice());
                tv_gongneng.setText("销量:" + item.getCount() + "   " + "库存:" + item.getRepertory());

                helper.setOnClickListener(R.id.home_item_ll, new OnNoFastClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(ChanPinGuanLiActivity.this, ChanPinDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });

                CheckBox checkBox = helper.getView(R.id.xuanzhong);
                // A true viewFlag hides the row checkbox; the "编辑" tap sets it false on all rows.
                if (item.isViewFlag()) {
                    checkBox.setVisibility(View.GONE);
                } else {
                    checkBox.setVisibility(View.VISIBLE);
                }
                // The checked state is restored from the item flag on every bind, because row
                // views are reused for other items.
                checkBox.setChecked(item.isFlag());
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        quanxuan.setChecked(true);
                        // The flag is toggled on the newsList entry at this holder's position,
                        // read when the click happens rather than when the row was bound.
                        if (newsList.get(helper.getPosition()).isFlag()) {
                            newsList.get(helper.getPosition()).setFlag(false);
                        } else {
                            newsList.get(helper.getPosition()).setFlag(true);
                        }

                    }
                });

                // The xiugai view opens ChanPinShangChuanActivity with the id sent as a string,
                // while the detail screen gets it in its own type.
                helper.getView(R.id.xiugai).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ChanPinGuanLiActivity.this, ChanPinShangChuanActivity.class);
                        intent.putExtra("id", item.getId() + "");
                        startActivity(intent);
                    }
                });

            }
        };
        //空布局
        View emptyView = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        // Tapping the empty placeholder fetches the first page again.
        emptyView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                viewOnRefresh();
            }
        });
        homeAdapter.setEmptyView(emptyView);
        //加载动画
        homeAdapter.openLoadAnimation();

        //绑定RecyclerView
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        homeRecyclerView.setAdapter(homeAdapter);
    }


    /**
     * 刷新时
     */
    private void viewOnRefresh() {
        // Load-more is turned back on because a short last page may have turned it off, and the
        // counter restarts at 1.
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        mPresenter.getWangYiNews(page);
    }

    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawableDividerId) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(drawableDividerId));
        return dividerItemDecoration;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chan_pin_guan_li;
    }

}
