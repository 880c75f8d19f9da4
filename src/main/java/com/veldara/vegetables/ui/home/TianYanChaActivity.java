/*
 * Shows one company's profile, built from two independent requests started in initView.
 * loadCompany fetches the company's own record by the "id" extra, adding the user's uid when a
 * user bean exists, and fills in the logo, name, intro and contact lines. loadTianYan looks up
 * registration details by the "name" extra and fills in the remaining fields. Both run on an IO
 * thread and deliver on the main thread through RxSchedulers.io_main. They write to separate
 * views, so the order they finish in does not matter. The close button finishes the activity.
 */
package com.veldara.vegetables.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.TianYan;
import com.veldara.vegetables.modelbean.WoDeQiYe;
import com.veldara.vegetables.tools.AppTools;
import com.veni.tools.baserx.RxSchedulers;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

public class TianYanChaActivity extends BaseActivity {
    /**
     * These defaults are replaced in initView by intent extras, and getStringExtra gives null when
     * an extra is absent, so the request maps may carry null.
     */
    private  String gongsimingContent="";
    private  String id="";
    @BindView(R.id.personal_bg_view)
    ImageView personalBgView;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.one)
    RelativeLayout one;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.personal_head_layout)
    FrameLayout personalHeadLayout;
    @BindView(R.id.gongsiming)
    TextView gongsiming;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.dianhua)
    TextView dianhua;
    @BindView(R.id.youxiang)
    TextView youxiang;
    @BindView(R.id.dizhi)
    TextView dizhi;
    @BindView(R.id.guanbi)
    ImageView guanbi;
    @BindView(R.id.zhuceziben)
    TextView zhuceziben;
    @BindView(R.id.chengliriqi)
    TextView chengliriqi;
    @BindView(R.id.xinyongma)
    TextView xinyongma;
    @BindView(R.id.shibiehao)
    TextView shibiehao;
    @BindView(R.id.gongsileixing)
    TextView gongsileixing;
    @BindView(R.id.hezhunriqi)
    TextView hezhunriqi;
    @BindView(R.id.yingyeqixian)
    TextView yingyeqixian;
    @BindView(R.id.renyuanguimo)
    TextView renyuanguimo;
    @BindView(R.id.cengyongming)
    TextView cengyongming;
    @BindView(R.id.zhucedizhi)
    TextView zhucedizhi;
    @BindView(R.id.jingyingfanwei)
    TextView jingyingfanwei;
    @BindView(R.id.shijiaoziben)
    TextView shijiaoziben;
    @BindView(R.id.jingyingzhuangtai)
    TextView jingyingzhuangtai;
    @BindView(R.id.gongshangzhucehao)
    TextView gongshangzhucehao;
    @BindView(R.id.jigoudaima)
    TextView jigoudaima;
    @BindView(R.id.hangye)
    TextView hangye;
    @BindView(R.id.dengjijiguan)
    TextView dengjijiguan;
    @BindView(R.id.nashuirenzizhi)
    TextView nashuirenzizhi;
    @BindView(R.id.canbaorenshu)
    TextView canbaorenshu;
    @BindView(R.id.yingwenmingcheng)
    TextView yingwenmingcheng;
    @Override
    protected void onResume() {
        super.onResume();
        // Dark status bar mode is applied again on every resume, not only on first creation.
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tian_yan_cha;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Holds the first record from the most recent company response.
     */
    WoDeQiYe woDeQiYe;
    @Override
    public void initView(Bundle savedInstanceState) {
        // The extras are read before the two loads because both requests build their parameters
        // from these fields.
        gongsimingContent= getIntent().getStringExtra("name");
        id= getIntent().getStringExtra("id");
        loadCompany();
        loadTianYan();
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    public void loadTianYan(){
        HashMap<String,Object> map=new HashMap<>();
        // The registration lookup is keyed by the company name alone.
        map.put("name",gongsimingContent);
        HttpManager.getInstance().getOkHttpUrlService().getLookBoard(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<TianYan>(mPresenter) {
                    @Override
                    public void _onNext(TianYan yan) {
                        if(null!=yan){
                            // The time fields arrive as text holding millisecond counts.
                            // Long.valueOf parses each one, and SimpleDateFormat renders it in the
                            // device's default time zone.
                            SimpleDateFormat sdf =   new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
                            name.setText(yan.getResult().getLegalPersonName());
                            zhuceziben.setText(yan.getResult().getRegCapital());
                            chengliriqi.setText(sdf.format(Long.valueOf(yan.getResult().getEstiblishTime())));
                            xinyongma.setText(yan.getResult().getCreditCode());
                            shibiehao.setText(yan.getResult().getTaxNumber());
                            gongsileixing.setText(yan.getResult().getCompanyOrgType());
                            hezhunriqi.setText(sdf.format(Long.valueOf(yan.getResult().getApprovedTime())));
                            // A missing end time is skipped, and that view then keeps whatever
                            // text the layout gave it. format accepts the value directly as a
                            // Number or Date.
                            if( null!=yan.getResult().getToTime()){
                                yingyeqixian.setText(sdf.format(yan.getResult().getToTime()));
                            }
                            renyuanguimo.setText(yan.getResult().getStaffNumRange());
                            cengyongming.setText(yan.getResult().getHistoryNames());
                            zhucedizhi.setText(yan.getResult().getRegLocation());
                            jingyingfanwei.setText(yan.getResult().getBusinessScope());
                            shijiaoziben.setText(yan.getResult().getActualCapital());
                            jingyingzhuangtai.setText(yan.getResult().getRegStatus());
                            gongshangzhucehao.setText(yan.getResult().getRegNumber());
                            jigoudaima.setText(yan.getResult().getOrgNumber());
                            hangye.setText(yan.getResult().getIndustry());
                            hangye.setText(yan.getResult().getIndustry());
                            dengjijiguan.setText(yan.getResult().getRegInstitute());
                            // This view always shows "-", whatever the response holds.
                            nashuirenzizhi.setText("-");
                            // Concatenating with "" turns the count into text, since setText with
                            // an int would be read as a string resource id.
                            canbaorenshu.setText(""+yan.getResult().getSocialStaffNum());
                            yingwenmingcheng.setText(yan.getResult().getProperty3());

                        }
                    }

                    // Failures are ignored, so every view keeps its previous text.
                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                    }
                });
    }
    public void loadCompany(){
        HashMap<String,Object> map=new HashMap<>();
        // The uid is added only when a user bean exists. Otherwise the request is sent with the id
        // alone.
        if(null!= AppTools.getUserBean(this)){
            map.put("uid", AppTools.getUserBean(this).getId());

        }
        map.put("id", id);
        HttpManager.getInstance().getOkHttpUrlService().getCompany(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<WoDeQiYe>>(mPresenter) {
                    @Override
                    public void _onNext(List<WoDeQiYe> list) {
                        // Only the first record is shown, and the response must contain at least
                        // one.
                        woDeQiYe =  list.get(0);
                        // Rounded corners with a 10 px radius are applied after the placeholder,
                        // error and fitCenter options that are set on the logo request.
                        RequestOptions myOptions = new RequestOptions().transform(new RoundedCorners(10));
                        myOptions.transform(new CenterCrop(),new RoundedCorners(10));
                        Glide.with(TianYanChaActivity.this.context)
                                .load(HttpManager.baseUrl() + "uploads/" + woDeQiYe.getLogo())
                                .apply(new RequestOptions()
                                        .error(R.mipmap.ic_error_imageload)
                                        .placeholder(R.mipmap.ic_holder_imageload)
                                        .fitCenter())
                                .apply(myOptions)
                                .into(photo);
                        gongsiming.setText( woDeQiYe.getCompany());
                        // The labels are joined to the values by string concatenation, so a null
                        // value shows up as the text "null".
                        jianjie.setText("简介："+ woDeQiYe.getIntro());
                        dianhua.setText("电话："+ woDeQiYe.getTel());
                        youxiang.setText("邮箱："+ woDeQiYe.getEmail());
                        dizhi.setText("地址："+ woDeQiYe.getAddress());
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {

                    }
                });
    }
}
