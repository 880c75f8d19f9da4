package com.veldara.vegetables.ui.home.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.HeZuoShe;
import com.veldara.vegetables.ui.home.contract.HeZuoSheContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeZuoShePresenter extends HeZuoSheContract.Presenter {

    /** The search text of the latest request. */
    private String search;

    @Override
    public void getWangYiNews(int page, String type, String search) {
        this.search = search;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 20);
        map.put("type", type);
        map.put("search", search);
        HttpManager.getInstance().getOkHttpUrlService().getArtel(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<HeZuoShe>>(this) {
                    @Override
                    public void _onNext(List<HeZuoShe> data) {
                        // The view decides whether to append or replace according to the page it
                        // asked for. An answer for an older search text is dropped.
                        if (search.equals(HeZuoShePresenter.this.search))
                            mView.return_NewsData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }

}
