/*
 * Implements HomeContract with two independent requests through the shared HttpManager service.
 * Each is sent with an empty parameter map and composed with RxSchedulers.io_main. One loads
 * Banner entries and the other loads GongGao entries. Successes reach separate view callbacks,
 * while both failures call the same onErrorSuccess with the same argument shape, so the error
 * alone does not show which request failed.
 */
package com.veldara.vegetables.ui.home.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.Banner;
import com.veldara.vegetables.modelbean.GongGao;
import com.veldara.vegetables.ui.home.contract.HomeContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void getWangYiNews(int page) {
        // getBanner receives an empty map, so the request carries no filters.
        HttpManager.getInstance().getOkHttpUrlService().getBanner(new HashMap<>())
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<Banner>>(this) {
                    @Override
                    public void _onNext(List<Banner> data) {
                        mView.return_NewsData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });

    }

    @Override
    public void getNotice() {
        // getNotice is separate from getWangYiNews, so callers may start both at once and must
        // accept the callbacks in any order.
        HttpManager.getInstance().getOkHttpUrlService().getNotice(new HashMap<>())
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<GongGao>>(this) {
                    @Override
                    public void _onNext(List<GongGao> data) {
                        mView.return_GongGao(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }


}
