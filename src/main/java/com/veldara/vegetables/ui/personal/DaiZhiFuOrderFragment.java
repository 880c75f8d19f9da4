/*
 * Gives BaseFragment the same order-list layout that DaiShouHuoOrderFragment uses and does nothing
 * else: no view is set on the presenter, no views are set up, and both OrderContract.View
 * callbacks ignore their arguments.
 */
package com.veldara.vegetables.ui.personal;

import android.os.Bundle;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseFragment;
import com.veldara.vegetables.modelbean.DingDan;
import com.veldara.vegetables.ui.personal.contract.OrderContract;
import com.veldara.vegetables.ui.personal.presenter.OrderPresenter;

import java.util.List;

public class DaiZhiFuOrderFragment extends BaseFragment<OrderPresenter> implements OrderContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void return_NewsData(List<DingDan> newsList) {

    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean isSuccess, boolean showToast) {

    }
}
