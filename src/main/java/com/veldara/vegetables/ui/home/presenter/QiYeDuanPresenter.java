/*
 * Requests one page of the enterprise list through the getArtel service, runs the call on an io
 * thread with results delivered on the main thread, and hands either the rows or the error to the
 * view.
 */
package com.veldara.vegetables.ui.home.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.HeZuoShe;
import com.veldara.vegetables.ui.home.contract.QiYeDuanContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the enterprise list (type "1"; cooperatives are type "2"), 20 a page, unfiltered.
 */
public class QiYeDuanPresenter extends QiYeDuanContract.Presenter {

    @Override
    public void getWangYiNews(int page) {
        Map<String, Object> map = new HashMap<>();
        // page is passed on unchanged; this presenter keeps no paging state of its own.
        map.put("page", page);
        // With 20 rows a page, page 3 covers rows 41 to 60 when pages count from 1.
        map.put("limit", 20);
        map.put("type", "1");
        map.put("search", "");
        HttpManager.getInstance().getOkHttpUrlService().getArtel(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<HeZuoShe>>(this) {
                    @Override
                    public void _onNext(List<HeZuoShe> data) {
                        // The list reaches the view as received, so an empty page is delivered
                        // too.
                        mView.return_NewsData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
