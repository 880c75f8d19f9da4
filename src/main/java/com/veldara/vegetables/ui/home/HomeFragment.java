/*
 * Home screen with a banner carousel, a one-line notice bar, a search entry and two tabs that page
 * between HeZuoSheFragment and QiYeDuanFragment. initView builds the pager, asks the presenter for
 * banners and notices, and installs the listeners. The presenter replies through return_NewsData
 * with banner items and through return_GongGao with notices. The type field follows the selected
 * tab and is passed to HomeSouSuoActivity, so the search covers the list that was showing. gongGao
 * holds the notice that opens when the notice bar is tapped.
 */
package com.veldara.vegetables.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.base.BaseFragment;
import com.veldara.vegetables.modelbean.Banner;
import com.veldara.vegetables.modelbean.GongGao;
import com.veldara.vegetables.ui.home.contract.HomeContract;
import com.veldara.vegetables.ui.home.presenter.HomePresenter;
import com.veldara.vegetables.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.gonggaocontent)
    TextView gonggaocontent;
    @BindView(R.id.sousuo)
    LinearLayout sousuo;
    @BindView(R.id.gonggao)
    LinearLayout gonggao;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.tablayout)
    MyTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    // 轮播图区域
    @BindView(R.id.home_item_banner)
    BGABanner bannerView;


    /**
     * Tab titles by pager position. Their order must match the fragments list: 合作社 at position 0
     * and 企业端 at position 1.
     */
    private String[] titles = {"合作社", "企业端"};
    private HeZuoSheFragment heZuoSheFragment;
    private QiYeDuanFragment qiYeDuanFragment;
    private List<Fragment> fragments = new ArrayList<>();
    //1是企业2是合作社
    private String type = "2";
    /**
     * Stays null until return_GongGao receives a non-empty list. The notice bar's click handler
     * checks for this.
     */
    GongGao gongGao;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Both child fragments are created once, and the adapter hands out these same instances,
        // so the order they are added here fixes the tab order.
        heZuoSheFragment = new HeZuoSheFragment();
        qiYeDuanFragment = new QiYeDuanFragment();
        fragments.add(heZuoSheFragment);
        fragments.add(qiYeDuanFragment);
// 设置文字的大小
        int selectSize = (int) getResources().getDimension(R.dimen.sp_14);
        // Selected and unselected tabs get the same size, so only the bold weight set below marks
        // the selected tab.
        int unselectSize = (int) getResources().getDimension(R.dimen.sp_14);
        tablayout.setTabTextSize(selectSize, unselectSize);

        tablayout.setTextSelectedBold(true);
        int indicatorWidth = (int) getResources().getDimension(R.dimen.dp_14);
        tablayout.setTabIndicatorWidth(indicatorWidth);
        tablayout.setSelectedIndicatorHeight((int) getResources().getDimension(R.dimen.dp_2));
        
        
        // The child fragment manager is used because the pages live inside this fragment.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tablayout.setupWithViewPager(viewpager);
        // With only two pages, this limit keeps both child fragments alive while the user switches
        // tabs.
        viewpager.setOffscreenPageLimit(2);
        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mPresenter.getWangYiNews(1);
        mPresenter.getNotice();
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 (合作社) maps to type "2" and page 1 (企业端) to "1". This matches the default
                // of "2", since the first tab is the one shown at start.
                if (i == 0) {
                    type = "2";
                }
                if (i == 1) {
                    type = "1";
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // This listener replaces the empty one set earlier, because a view holds only one click
        // listener.
        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeSouSuoActivity.class);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });
        gonggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 公告尚未加载时不跳转
                if (gongGao == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), GongGaoActivity.class);
                intent.putExtra("content",gongGao.getText());
                intent.putExtra("time",gongGao.getCreated_at());
                intent.putExtra("title",gongGao.getName());
                startActivity(intent);
            }
        });


    }


    @Override
    public void return_NewsData(List<Banner> wangYiNews) {
        // No tip texts are passed. Each call installs a fresh adapter for the new data.
        bannerView.setData(wangYiNews, null);
        bannerView.setAdapter(new BGABanner.Adapter<ImageView, Banner>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable Banner model, int position) {
                // Null models are skipped. Each image is loaded from baseUrl + "uploads/" + path,
                // with cropping and 30-pixel rounded corners.
                if (model != null) {
                    RequestOptions options = new RequestOptions()
                            .transform(new RoundedCorners(30));
                    options.transform(new CenterCrop(), new RoundedCorners(30));
                    Glide.with(context).load(HttpManager.baseUrl() + "uploads/" + model.getPath()).apply(options).into(itemView);
                }
            }
        });
    }

    /**
     * Only the first notice is kept and shown; an empty list leaves gongGao null.
     */
    @Override
    public void return_GongGao(List<GongGao> wangYiNews) {
        if (wangYiNews.isEmpty()) {
            return;
        }
        gongGao = wangYiNews.get(0);
        gonggaocontent.setText(wangYiNews.get(0).getText());
    }

    /**
     * Errors from both requests are ignored here: no toast is shown, and the banner and notice
     * keep whatever they last displayed.
     */
    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {



    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume, so returning from another screen restores the light
        // status-bar mode.
        StatusBarUtil.setLightMode(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


}
