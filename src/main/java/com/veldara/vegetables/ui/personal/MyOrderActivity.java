package com.veldara.vegetables.ui.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.widget.MyTabLayout;
import com.veni.tools.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: the buyer's orders in five tabs. The int extra "position" picks the tab that opens
 * (PersonalFragment sends 1 待支付, 2 待发货, 3 待收货, 4 已完成); without it the "全部" tab opens.
 */
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.tablayout)
    MyTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Titles are matched to fragments by index, so the tab index equals the "position" value.
     */
    private String[] titles = {"全部", "待支付", "待发货", "待收货", "已完成"};
    /**
     * The fragments are built once and kept here; the pager adapter hands out these same
     * instances.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("我的订单");

        // sort 0 all, unpaid (no list), sort 1, sort 2, sort 3: the same order as the titles.
        fragments.add(new AllOrderFragment());
        fragments.add(new DaiZhiFuOrderFragment());
        fragments.add(new DaiFaHuoOrderFragment());
        fragments.add(new DaiShouHuoOrderFragment());
        fragments.add(new YiWanChengOrderFragment());

        tablayout.setTabTextSize((int) getResources().getDimension(R.dimen.sp_14),
                (int) getResources().getDimension(R.dimen.sp_14));
        //选中的字体加粗
        tablayout.setTextSelectedBold(true);
        //设置指示器宽度
        tablayout.setTabIndicatorWidth((int) getResources().getDimension(R.dimen.dp_14));
        //设置指示器高
        tablayout.setSelectedIndicatorHeight((int) getResources().getDimension(R.dimen.dp_2));

        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position indexes fragments and titles alike, so both must keep the same length
                // and order.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tablayout.setupWithViewPager(viewpager);
        // All five tabs stay loaded when switching.
        viewpager.setOffscreenPageLimit(fragments.size());

        // The default 0 is the 全部 tab. Values outside 1..4, such as 5 or -1, leave the pager on
        // tab 0.
        int position = getIntent().getIntExtra("position", 0);
        if (position > 0 && position < fragments.size()) {
            viewpager.setCurrentItem(position);
        }
    }
}
