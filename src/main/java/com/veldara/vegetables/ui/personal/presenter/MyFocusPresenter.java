/*
 * Requests one page of WoDeGuanZhu entries through attention and hands the list to the view, with
 * errors going to onErrorSuccess.
 */
package com.veldara.vegetables.ui.personal.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.WoDeGuanZhu;
import com.veldara.vegetables.ui.personal.contract.MyFocusContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for the followed-accounts list.
 */
public class MyFocusPresenter extends MyFocusContract.Presenter {
    @Override
    public void getWangYiNews(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Only page and a fixed limit of 20 are sent, so for page 4 the map is page=4, limit=20,
        // and the caller alone decides which page comes next.
        map.put("limit", 20);
        HttpManager.getInstance().getOkHttpUrlService()
                .attention(map)
                .compose(RxSchedulers.<List<WoDeGuanZhu>>io_main())
                .subscribe(new RxSubscriber<List<WoDeGuanZhu>>(this) {
                    @Override
                    public void _onNext(List<WoDeGuanZhu> newslist) {
                        // The presenter keeps no earlier pages, so each reply is passed to the
                        // view on its own.
                        mView.return_NewsData(newslist);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
