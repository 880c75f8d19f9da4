/*
 * Shows the details of one order. initPresenter gives the presenter this view and asks it to load
 * the order whose id came in the launching intent's "id" extra. The presenter answers through
 * return_NewsData, which keeps the first order in item and fills the bound views from it. The
 * "san" row's click listener reads item to open ChanPinDetailActivity, so it depends on that
 * callback having run. onErrorSuccess has an empty body, so a failed load leaves the views as the
 * layout set them.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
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
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.DingDan;
import com.veldara.vegetables.ui.home.ChanPinDetailActivity;
import com.veldara.vegetables.ui.personal.contract.OrderDetailContract;
import com.veldara.vegetables.ui.personal.presenter.OrderDetailPresenter;
import com.veni.tools.widget.TitleView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View{
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.personal_bg_view)
    ImageView personalBgView;
    @BindView(R.id.jiaoyizhong)
    TextView jiaoyizhong;
    @BindView(R.id.kuaid)
    ImageView kuaid;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.one)
    RelativeLayout one;
    @BindView(R.id.dizhi)
    ImageView dizhi;
    @BindView(R.id.goumainame)
    TextView goumainame;
    @BindView(R.id.dizhit)
    TextView dizhit;
    @BindView(R.id.personal_head_layout)
    FrameLayout personalHeadLayout;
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
    @BindView(R.id.shangpin)
    LinearLayout shangpin;
    @BindView(R.id.danjia)
    TextView danjia;
    @BindView(R.id.jiage)
    RelativeLayout jiage;
    @BindView(R.id.zongjia)
    TextView zongjia;
    @BindView(R.id.zongjiar)
    RelativeLayout zongjiar;
    @BindView(R.id.dingdan)
    RelativeLayout dingdan;
    @BindView(R.id.xiadanshijian)
    RelativeLayout xiadanshijian;
    @BindView(R.id.san)
    RelativeLayout san;
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.shuliang)
    TextView shuliang;
    /**
     * Order being shown; it stays null until return_NewsData stores the first entry of the loaded
     * list.
     */
    DingDan item = null;
    @Override
    public void initPresenter() {

        mPresenter.setVM(this);
        // setVM must come first so the presenter has a view to call back. A missing "id" extra
        // makes getStringExtra return null, and that null is passed on.
        mPresenter.getWangYiNews(getIntent().getStringExtra("id"));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("订单详情");
        san.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is only set once data arrives; until then the tap opens nothing.
                if (item == null) return;
                Intent intent=new Intent(OrderDetailActivity.this,ChanPinDetailActivity.class);
                // The product detail screen is keyed by the order's pid under the same "id" extra
                // name this screen reads.
                intent.putExtra("id",item.getPid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {

    }

    @Override
    public void return_NewsData(List<DingDan> newslist) {
        // Only the first order in the list is displayed, and an empty list throws
        // IndexOutOfBoundsException here.
        item=newslist.get(0);
        // Status 0, 1 and 2 mean not shipped, shipped and completed. Only 1 and 2 make the "one"
        // layout visible, and any other status leaves both that layout and the status text as the
        // layout file set them.
        if (item.getStatus()==0){
            jiaoyizhong.setText("未发货");
        }else if (item.getStatus()==1){
            one.setVisibility(View.VISIBLE);
            jiaoyizhong.setText("已发货");
        }else if (item.getStatus()==2){
            one.setVisibility(View.VISIBLE);
            jiaoyizhong.setText("已完成");
        }
        // Status 0 fills the courier name and phone with a not-yet-shipped placeholder. Every
        // other status, including unknown values, shows the stored monicker and tel.
        if (item.getStatus()==0){
            phone.setText("暂未发货");
            name.setText("物流联系人："+"暂未发货");
        }else {
            name.setText("物流联系人："+item.getMonicker());
            phone.setText(item.getTel()+"");
        }


        // Concatenating with "" turns the value into a String, so a null field shows as "null"
        // instead of failing.
        goumainame.setText(""+item.getName());
        dizhit.setText(""+item.getAddress());
        zongjia.setText("￥："+item.getMoney());
        // The cooperative's logo is loaded from the server's uploads folder and cut into a circle.
        // The weidenglu image is shown while it loads and again if the load fails.
        Glide.with(context)
                .load(HttpManager.baseUrl() + "uploads/" + item.getLogo())
                .apply(new RequestOptions()
                        .error(R.mipmap.weidenglu)
                        .placeholder(R.mipmap.weidenglu)
                        .fitCenter()
                ).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(hezuosheTupian);
        hezuosheName.setText(item.getCompany());
        homeItemTitle.setText(item.getGood_name());
        homeItemGongneng.setText("规格："+item.getSize());
        // Unit price is the total divided by the count to the cent, e.g. "25.80" with count 4 gives
        // 6.45. A count of 0 throws ArithmeticException, and a non-numeric total throws
        // NumberFormatException.
        homeItemDizhi.setText("￥："+new BigDecimal(item.getMoney()).divide(BigDecimal.valueOf(item.getCount()), 2, RoundingMode.HALF_UP).toPlainString());

        // The product image comes from the same uploads folder, using the order's path, with
        // corners rounded by a 10-pixel radius.
        RequestOptions mRequestOptions = new RequestOptions()
                .transform(new RoundedCorners(10));
        mRequestOptions.transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(context)
                .load(HttpManager.baseUrl() + "uploads/" + item.getPath())
                .apply(mRequestOptions)
                .into(homeItemIv);

        // The order number and creation time are shown as received, and the count is prefixed with
        // "X ", so a count of 3 shows "X 3".
        num.setText(item.getOrder_id());
        time.setText(item.getCreated_at());
        shuliang.setText("X "+item.getCount());
    }
}
