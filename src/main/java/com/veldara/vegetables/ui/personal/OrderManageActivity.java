/*
 * Order management screen that pages between three order-list fragments under a tab bar: all
 * orders, awaiting shipment, and shipped. initView creates the fragments, sets the tab style,
 * installs a pager adapter that serves them from a list, and links the tabs to the pager. The tabs
 * take their labels from that adapter.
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

/**
 * 订单管理
 */
public class OrderManageActivity extends BaseActivity {
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.tablayout)
    MyTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private AllOrderManageFragment allOrderManageFragment;
    private DaiFaHuoOrderManageFragment daiFaHuoOrderManageFragment;
    private YiShouHuoOrderManageFragment yiShouHuoOrderManageFragment;
    /**
     * Tab labels are looked up by page position, so their order must match the order in which
     * fragments are added.
     */
    private String[] titles = {"全部", "待发货", "已发货"};
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("订单管理");


        allOrderManageFragment = new AllOrderManageFragment();
        daiFaHuoOrderManageFragment = new DaiFaHuoOrderManageFragment();
        yiShouHuoOrderManageFragment = new YiShouHuoOrderManageFragment();

        fragments.add(allOrderManageFragment);
        fragments.add(daiFaHuoOrderManageFragment);
        fragments.add(yiShouHuoOrderManageFragment);


        // Selected and unselected tabs both get the sp_14 size, so selection changes only the
        // weight, not the size.
        tablayout.setTabTextSize((int) getResources().getDimension(R.dimen.sp_14),
                (int) getResources().getDimension(R.dimen.sp_14));
        //选中的字体加粗
        tablayout.setTextSelectedBold(true);
        ////设置指示器宽度
        tablayout.setTabIndicatorWidth((int) getResources().getDimension(R.dimen.dp_14));
        ////设置指示器高
        tablayout.setSelectedIndicatorHeight((int) getResources().getDimension(R.dimen.dp_2));


        // The adapter returns the fragment instances created above rather than new ones, and the
        // page count follows the list size.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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
        // Linking runs after setAdapter so the tabs can read the page titles from the adapter.
        tablayout.setupWithViewPager(viewpager);
        // A limit of 3 covers the other two pages from any position, so all three fragments stay
        // alive once created.
        viewpager.setOffscreenPageLimit(3);
    }

    @Override
    public void initPresenter() {

    }
}
