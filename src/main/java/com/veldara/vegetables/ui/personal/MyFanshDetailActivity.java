/*
 * Shows one fan's profile. initView takes the id string placed in the intent by the fan list and
 * sends it to the getFans endpoint. The first element of the returned list fills the avatar, name,
 * company, signature and introduction views. No presenter is prepared, so the request is made
 * straight from this activity. The close view finishes the screen.
 */
package com.veldara.vegetables.ui.personal;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.WoDeFans;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 我的粉丝详情
 */
public class MyFanshDetailActivity extends BaseActivity {

    @BindView(R.id.personal_bg_view)
    ImageView personalBgView;
    @BindView(R.id.guanbi)
    RelativeLayout guanbi;
    @BindView(R.id.personal_head_layout)
    FrameLayout personalHeadLayout;
    @BindView(R.id.toxiang)
    ImageView toxiang;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.gongsiname)
    TextView gongsiname;
    @BindView(R.id.qianming)
    TextView qianming;
    @BindView(R.id.qianming_tx)
    TextView qianmingTx;
    @BindView(R.id.qianming_rl)
    RelativeLayout qianmingRl;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.jianjie_tx)
    TextView jianjieTx;
    @BindView(R.id.jianjie_rl)
    RelativeLayout jianjieRl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fansh_detail;
    }

    /**
     * Left empty: the request is made directly in getWangYiNews, not through a presenter.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // getStringExtra gives null when the intent carries no id, and that null is put into the
        // request map unchanged.
        getWangYiNews(getIntent().getStringExtra("id"));

    }

    /**
     * Linked to the close view by the view binding, which also filters repeated clicks.
     */
    @OnClick(R.id.guanbi)
    public void onViewClicked() {
        finish();
    }


    public void getWangYiNews(String id) {

        // The request parameters hold a single entry under the key id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);

        // The endpoint replies with a list, even though a single id is sent.
        HttpManager.getInstance().getOkHttpUrlService().getFans(map)
                .compose(RxSchedulers.<List<WoDeFans>>io_main())
                .subscribe(new RxSubscriber<List<WoDeFans>>(mPresenter) {

                    @Override
                    public void _onNext(List<WoDeFans> fansList) {

                        // Only the first element is used. An empty list leaves the layout defaults.
                        if (fansList.isEmpty()) return;
                        WoDeFans fans = fansList.get(0);

                        // Loaded the same way as the avatar in the fan list rows: placeholder,
                        // error image and a circular crop.
                        Glide.with(context)
                                .load(fansList.get(0).getPath())
                                .apply(new RequestOptions().error(R.mipmap.ic_error_imageload).placeholder(R.mipmap.ic_holder_imageload).fitCenter())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(toxiang);

                        // Each value text view gets the matching property of the first fan. The
                        // qianming and jianjie views are not set here.
                        name.setText(fans.getName());
                        gongsiname.setText(fans.getCompany());
                        qianmingTx.setText(fans.getSign());
                        jianjieTx.setText(fans.getIntro());

                    }

                    // Errors are dropped without a message, so the screen keeps whatever the
                    // layout shows.
                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                    }
                });
    }

}
