/*
 * Runs the checkout screen. It reads cart ids and a ready-made total string from the launching
 * intent, joins the ids with commas and asks the presenter to load those entries. When the
 * presenter answers through return_NewsData, the entries are added to newsList and listed with a
 * total for each line. The delivery address comes back from another activity through
 * onActivityResult and fills name1, dizhi1 and phone1. The submit button refuses to post until an
 * address is set, then posts the address and one JSON object per loaded entry, and on success
 * moves to the order list and closes this screen.
 */
package com.veldara.vegetables.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.GouWuChe;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.home.contract.ConfirmOrderContract;
import com.veldara.vegetables.ui.home.presenter.ConfirmOrderPresenter;
import com.veldara.vegetables.ui.personal.MyOrderActivity;
import com.veldara.vegetables.ui.personal.ShouHuoDiZhiActivity;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing the contract view is what lets the presenter deliver loaded entries to
 * return_NewsData.
 */
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.View {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.dizhi)
    ImageView dizhi;
    @BindView(R.id.dizhistring)
    TextView dizhistring;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.dibuzongjia)
    TextView dibuzongjia;
    @BindView(R.id.feedback_btn)
    Button feedbackBtn;
    @BindView(R.id.san)
    RelativeLayout san;
    @BindView(R.id.weixintupian)
    ImageView weixintupian;
    @BindView(R.id.weixin_rl)
    RelativeLayout weixinRl;
    @BindView(R.id.weixin_s)
    RadioButton weixinS;
    @BindView(R.id.zhifubaotupian)
    ImageView zhifubaotupian;
    @BindView(R.id.zhifubao_rl)
    RelativeLayout zhifubaoRl;
    @BindView(R.id.zhifubao_s)
    RadioButton zhifubaoS;
    @BindView(R.id.xuanze)
    TextView xuanze;
    @BindView(R.id.er)
    RelativeLayout er;
    @BindView(R.id.peisong)
    RelativeLayout peisong;
    @BindView(R.id.hezuoshe_tupian)
    ImageView hezuosheTupian;
    @BindView(R.id.hezuoshe_name)
    TextView hezuosheName;
    @BindView(R.id.home_item_iv)
    ImageView homeItemIv;
    @BindView(R.id.home_item_title)
    TextView homeItemTitle;
    @BindView(R.id.home_item_gongneng)
    TextView homeItemGongneng;
    @BindView(R.id.home_item_dizhi)
    TextView homeItemDizhi;
    @BindView(R.id.home_item_xingming)
    TextView homeItemXingming;
    @BindView(R.id.guigeer)
    TextView guigeer;
    @BindView(R.id.danjia)
    TextView danjia;
    @BindView(R.id.shangpin)
    LinearLayout shangpin;
    @BindView(R.id.zongjia)
    TextView zongjia;
    @BindView(R.id.jiage)
    RelativeLayout jiage;

    /**
     * Created in bindAdapter() before any request goes out, so return_NewsData always finds it
     * set.
     */
    private BaseQuickAdapter<GouWuChe, BaseViewHolder> homeAdapter;
    /**
     * Backs both the list on screen and the "info" array posted by uploadData(). Each delivery is
     * appended, so entries delivered twice would be listed and posted twice.
     */
    private List<GouWuChe> newsList = new ArrayList<>();
    /**
     * The launching intent must carry a string list under "id", because initView reads its size
     * without a null check.
     */
    ArrayList<String> ids;
    /**
     * An empty name doubles as "no address chosen yet". uploadData() blocks posting while it is
     * empty, and only onActivityResult fills it.
     */
    String name1 = "";
    String dizhi1 = "";
    String phone1 = "";
    /**
     * The total is shown exactly as the caller passed it; it is never recomputed from the loaded
     * prices.
     */
    private String all;

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view, so its callbacks land here.
        mPresenter.setVM(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        toolbarTitleView.setTitle("确认订单");
        // Until an address is chosen, only the prompt text shows. onActivityResult swaps these
        // visibilities.
        xuanze.setVisibility(View.VISIBLE);
        name.setVisibility(View.GONE);
        phone.setVisibility(View.GONE);
        dizhistring.setVisibility(View.GONE);
        bindAdapter();
        ids = getIntent().getStringArrayListExtra("id");
        all = getIntent().getStringExtra("all");
        for (int i = 0; i < ids.size(); i++) {

        }
        // For example, ids ["12", "7"] are sent as "12,7".
        mPresenter.getWangYiNews(joinIds(ids));
    }

    /**
     * Builds a comma-separated list without a trailing comma. An empty list gives "", and a single
     * id gives the id alone.
     */
    private String joinIds(List<String> idList) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < idList.size(); i++) {
            if (i != 0) sb.append(",");
            sb.append(idList.get(i));
        }
        return sb.toString();
    }

    @Override
    public void return_NewsData(List<GouWuChe> items) {
        newsList.addAll(items);
        // The whole accumulated list is handed over, not just the new batch.
        homeAdapter.replaceData(newsList);
        // The count is the number of entries in this batch, not the sum of their quantities. For
        // example, two entries with counts 3 and 1 show 共2件.
        dibuzongjia.setText("共" + items.size() + "件  合计:￥" + all);
    }

    private void bindAdapter() {
        homeAdapter = new BaseQuickAdapter<GouWuChe, BaseViewHolder>(R.layout.fragment_querendingdan_item) {
            @Override
            protected void convert(BaseViewHolder helper, GouWuChe item) {
                ImageView hezuoshe_tupian = helper.getView(R.id.hezuoshe_tupian);
                ImageView home_item_iv = helper.getView(R.id.home_item_iv);
                // Images are fetched from the server's "uploads/" path. The company logo is
                // circle-cropped, with the error and placeholder images standing in while it loads
                // or if it fails.
                Glide.with(context)
                        .load(HttpManager.baseUrl() + "uploads/" + item.getLogo())
                        .apply(new RequestOptions()
                                .error(R.mipmap.ic_error_imageload)
                                .placeholder(R.mipmap.ic_holder_imageload)
                                .fitCenter())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(hezuoshe_tupian);
                // RoundedCorners takes its radius in pixels, so the corners look smaller on denser
                // screens.
                RequestOptions requestOptions = new RequestOptions()
                        .transform(new RoundedCorners(10));
                Glide.with(context)
                        .load(HttpManager.baseUrl() + "uploads/" + item.getPath())
                        .apply(requestOptions).into(home_item_iv);
                TextView hezuosheName = helper.getView(R.id.hezuoshe_name);
                TextView homeItemTitle = helper.getView(R.id.home_item_title);
                TextView homeItemGongneng = helper.getView(R.id.home_item_gongneng);
                TextView homeItemDizhi = helper.getView(R.id.home_item_dizhi);
                TextView zongjia = helper.getView(R.id.zongjia);
                TextView guigeer = helper.getView(R.id.guigeer);
                TextView danjia = helper.getView(R.id.danjia);
                TextView shuliang = helper.getView(R.id.shuliang);
                shuliang.setText("X " + item.getCount());
                hezuosheName.setText(item.getCompany());
                homeItemTitle.setText(item.getGood_name());
                homeItemGongneng.setText("规格：" + item.getSize());
                guigeer.setText("" + item.getSize());
                homeItemDizhi.setText("￥：" + item.getMoney());
                danjia.setText("￥：" + item.getMoney());
                // The line total is the count times the price. For example, a count of 3 at
                // "4.80" shows 14.40. The parse throws if the price is empty or not numeric.
                String zhongjiage = new BigDecimal(item.getMoney()).multiply(BigDecimal.valueOf(item.getCount())).toPlainString();
                zongjia.setText("￥：" + zhongjiage);
            }
        };
        // Shown while the adapter has no data, for example before the load returns or when it
        // returns no entries.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        homeAdapter.setEmptyView(emptyView);
        // 开启渐显动画
        homeAdapter.openLoadAnimation();
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        homeRecyclerView.setAdapter(homeAdapter);
    }


    @OnClick({R.id.er, R.id.feedback_btn, R.id.weixin_rl, R.id.zhifubao_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weixin_rl:
                weixinS.setChecked(true);
                zhifubaoS.setChecked(false);
                break;
            case R.id.zhifubao_rl:
                weixinS.setChecked(false);
                zhifubaoS.setChecked(true);
                break;
            case R.id.er:
                Intent intent = new Intent(ConfirmOrderActivity.this, ShouHuoDiZhiActivity.class);
                // The request code 10000 is the one onActivityResult checks for.
                startActivityForResult(intent, 10000);
                break;
            case R.id.feedback_btn:
                uploadData();
                break;
        }
    }

    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int id) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(id));
        return itemDecoration;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any return under this request code that carries data updates
        // the address.
        if (requestCode == 10000 && data != null) {
            // If the returned intent lacks "name", name1 becomes null, and TextUtils.isEmpty still
            // blocks posting.
            name1 = data.getStringExtra("name");
            dizhi1 = data.getStringExtra("dizhi");
            phone1 = data.getStringExtra("phone");
            xuanze.setVisibility(View.GONE);
            name.setVisibility(View.VISIBLE);
            phone.setVisibility(View.VISIBLE);
            dizhistring.setVisibility(View.VISIBLE);
            name.setText(name1);
            phone.setText(phone1);
            dizhistring.setText(dizhi1);
        }

    }

    // 上传数据到后台服务器
    private void uploadData() {

        JSONObject jsonObject = new JSONObject();
        try {

            // Checked before anything is put into the JSON, so a missing address stops the request
            // and only shows a toast.
            if (TextUtils.isEmpty(name1)) {
                ToastTool.info("请选择您的收货地址");
                return;
            }
            jsonObject.put("name", name1);
            jsonObject.put("address", dizhi1);
            jsonObject.put("phone", phone1);
            // Posts the entries as they were loaded. The total string from the intent is not sent.
            jsonObject.put("info", buildJsonArray(newsList));

            String jsonStr = jsonObject.toString();

            // The charset in the media type is the one OkHttp uses to encode the JSON string.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);//设置json格式

            HttpManager.getInstance().getOkHttpUrlService()
                    .addorder(requestBody)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<Object>(mPresenter) {
                        @Override
                        public void _onNext(Object o) {
                            ToastTool.info("下单成功");
                            Intent intent = new Intent(ConfirmOrderActivity.this, MyOrderActivity.class);
                            startActivity(intent);
                            // Finishing keeps the back button from returning to an order that has
                            // already been placed.
                            finish();
                        }

                        @Override
                        public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one JSON object per entry. A JSONException on one entry skips only that entry; the
     * others are still added.
     */
    private JSONArray buildJsonArray(List<GouWuChe> items) {
        JSONArray jsonArray = new JSONArray();
        for (GouWuChe item : items) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("size", item.getSize());
                jsonObject.put("money", item.getMoney());
                jsonObject.put("count", item.getCount());
                jsonObject.put("id", item.getId());
                jsonObject.put("pid", item.getPid());
                // The user id is read from the stored user on every entry, so all entries carry
                // the same uid.
                jsonObject.put("uid", AppTools.getUserBean(this).getId());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {

    }
}
