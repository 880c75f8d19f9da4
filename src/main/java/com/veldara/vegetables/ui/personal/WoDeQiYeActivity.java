/*
 * Shows the details of the user's cooperative, loaded through WoDeQiYePresenter and rendered when
 * the presenter calls back return_NewsData. onStart asks the presenter for data each time the
 * screen becomes visible, so the details refresh on every return to it. The first item of the
 * result is kept in woDeQiYe. The two click handlers read it to open TianYanChaActivity and
 * HeZuoSheChanPinActivity, passing its id, name, logo and address as intent extras.
 */
package com.veldara.vegetables.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.WoDeQiYe;
import com.veldara.vegetables.ui.home.HeZuoSheChanPinActivity;
import com.veldara.vegetables.ui.home.TianYanChaActivity;
import com.veldara.vegetables.ui.personal.contract.WoDeQiYeContract;
import com.veldara.vegetables.ui.personal.presenter.WoDeQiYePresenter;
import com.veni.tools.widget.TitleView;

import java.util.List;

/**
 * Implements the contract's View so the presenter can call return_NewsData and onErrorSuccess on
 * this screen.
 */
public class WoDeQiYeActivity extends BaseActivity<WoDeQiYePresenter> implements WoDeQiYeContract.View {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    //    视图
    @BindView(R.id.login_scrollView)
    ScrollView loginScrollView;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.gongsimingzi)
    TextView gongsimingzi;
    @BindView(R.id.faren)
    TextView faren;
    @BindView(R.id.zhucezijin)
    TextView zhucezijin;
    @BindView(R.id.biaoqian)
    TextView biaoqian;
    @BindView(R.id.aixintupian)
    ImageView aixintupian;
    @BindView(R.id.favorite_num)
    TextView favoriteNum;
    @BindView(R.id.shoucang)
    LinearLayout shoucang;
    @BindView(R.id.home_item_xingming)
    TextView homeItemXingming;
    @BindView(R.id.youjiantou)
    ImageView youjiantou;
    @BindView(R.id.tianyancha)
    RelativeLayout tianyancha;
    @BindView(R.id.dizhi)
    TextView dizhi;
    @BindView(R.id.dadianhua)
    RelativeLayout dadianhua;
    @BindView(R.id.dizhilll)
    RelativeLayout dizhilll;
    @BindView(R.id.hezuoshe)
    ImageView hezuoshe;
    @BindView(R.id.hezuoshechanpin)
    RelativeLayout hezuoshechanpin;
    @BindView(R.id.dianhua)
    TextView dianhua;
    @BindView(R.id.youxiang)
    TextView youxiang;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.xihuang)
    LinearLayout xihuang;
    @BindView(R.id.fenxiang)
    LinearLayout fenxiang;
    @BindView(R.id.shoucangtupian)
    ImageView shoucangtupian;
    /**
     * Null until the first non-empty result arrives; the two click listeners do nothing until then.
     */
    WoDeQiYe woDeQiYe;


    @Override
    public void initPresenter() {
        // Hands this view to the presenter before any request so that results can be delivered
        // back to return_NewsData.
        mPresenter.setVM(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart rather than once in initView, so coming back from the screens
        // opened below reloads the details. The 0 argument is passed to the presenter as it
        // stands.
        mPresenter.getWangYiNews(0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("合作社详情");

        tianyancha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (woDeQiYe == null) return;
                Intent intent = new Intent(WoDeQiYeActivity.this, TianYanChaActivity.class);
                intent.putExtra("name",woDeQiYe.getCompany());
                // The id is turned into a string by concatenation, so the target screens receive
                // it as a String extra, not a number.
                intent.putExtra("id",woDeQiYe.getId()+"");
                startActivity(intent);
            }
        });
        hezuoshechanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (woDeQiYe == null) return;
                Intent intent = new Intent(WoDeQiYeActivity.this, HeZuoSheChanPinActivity.class);
                intent.putExtra("id",woDeQiYe.getId()+"");
                intent.putExtra("namg",woDeQiYe.getCompany()+"");
                intent.putExtra("url",woDeQiYe.getLogo()+"");
                // Area and address are joined with no separator, so area X and address Y give XY.
                intent.putExtra("dizhi",woDeQiYe.getArea()+woDeQiYe.getAddress());
                startActivity(intent);
            }
        });
    }

    @Override
    public void return_NewsData(List<WoDeQiYe> newslist) {
        // A null or empty result changes nothing: the views keep their previous text, and woDeQiYe
        // keeps its last value or stays null.
        if (newslist != null && newslist.size() > 0) {
            woDeQiYe = newslist.get(0);
            // The logo is loaded from an uploads path of the backend and cropped to a circle
            // after fit-center scaling.
            Glide.with(context)
                    .load(HttpManager.baseUrl() + "uploads/" + woDeQiYe.getLogo())
                    .apply(new RequestOptions()
                            .error(R.mipmap.ic_error_imageload)
                            .placeholder(R.mipmap.ic_holder_imageload)
                            .fitCenter())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(logo);
            gongsimingzi.setText(woDeQiYe.getCompany());
            // Only this line gets a fixed label prefix; the other fields are shown exactly as
            // returned.
            faren.setText("法人： " + woDeQiYe.getPerson());
            zhucezijin.setText(woDeQiYe.getRegistered());
            biaoqian.setText(woDeQiYe.getProfessional());
            // The address appears in both homeItemXingming and dizhi.
            homeItemXingming.setText(woDeQiYe.getAddress());
            dizhi.setText(woDeQiYe.getAddress());
            dianhua.setText(woDeQiYe.getTel());
            youxiang.setText(woDeQiYe.getEmail());
            content.setText(woDeQiYe.getDetail());
        }

    }

    /**
     * Errors are ignored here, so the screen keeps whatever the last successful result filled in.
     */
    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wo_de_qi_ye;
    }
}
