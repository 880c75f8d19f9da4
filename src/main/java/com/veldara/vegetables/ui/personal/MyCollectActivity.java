/*
 * Shows three tabs, each a collection fragment inside a ViewPager that is linked to a MyTabLayout.
 * initView creates the fragments, styles the tabs, installs an adapter that serves the fixed list
 * of fragments, and then links the tab layout to the pager. titles and fragments are read by the
 * same position, so their order and length must match.
 */
package com.veldara.vegetables.ui.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.widget.MyTabLayout;
import com.veni.tools.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.tablayout)
    MyTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private HeZuoSheCollectFragment heZuoSheCollectFragment;
    private ZhuanTiCollectFragment zhuanTiCollectFragment;
    private ChanPinCollectFragment chanPinCollectFragment;
    /**
     * titles[i] labels fragments.get(i). Adding a fragment without a title makes getPageTitle
     * throw ArrayIndexOutOfBoundsException for that position.
     */
    private String[] titles = {"合作社", "产品", "专题"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("我的收藏");
        heZuoSheCollectFragment = new HeZuoSheCollectFragment();
        zhuanTiCollectFragment = new ZhuanTiCollectFragment();
        chanPinCollectFragment = new ChanPinCollectFragment();
        // The adding order is cooperative, product, topic, which matches titles and not the order
        // the fields are created in.
        fragments.add(heZuoSheCollectFragment);
        fragments.add(chanPinCollectFragment);
        fragments.add(zhuanTiCollectFragment);
        // getDimension returns pixels as a float, and the cast to int drops the fraction.
        tablayout.setTabTextSize((int) getResources().getDimension(R.dimen.sp_14), (int) getResources().getDimension(R.dimen.sp_14));
        tablayout.setTextSelectedBold(true);
        tablayout.setTabIndicatorWidth((int) getResources().getDimension(R.dimen.dp_14));
        tablayout.setSelectedIndicatorHeight((int) getResources().getDimension(R.dimen.dp_2));
        // getItem returns the instances created above instead of new ones, so each position is
        // served by the same fragment object.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // This only delegates, so the default state-saving removal still applies.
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
        // A limit of 3 is more than the 2 other pages, so all three fragments stay attached and
        // none is destroyed while switching tabs.
        viewpager.setOffscreenPageLimit(3);
    }

    @Override
    public void initPresenter() {

    }
}
