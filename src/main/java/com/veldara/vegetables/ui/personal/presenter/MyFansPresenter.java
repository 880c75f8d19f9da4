/*
 * Fetches one page of the fans list through fans and passes the WoDeFans list to the view; errors
 * and non-success replies are forwarded to onErrorSuccess with a fixed true.
 */
package com.veldara.vegetables.ui.personal.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.WoDeFans;
import com.veldara.vegetables.ui.personal.contract.MyFansContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for the fans list; page is sent as "page".
 */
public class MyFansPresenter extends MyFansContract.Presenter {
    @Override
    public void getWangYiNews(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The page size is fixed at 20 and no other filter is added, so page 2 sends only page=2
        // and limit=20.
        map.put("limit", 20);
        HttpManager.getInstance().getOkHttpUrlService()
                .fans(map)
                .compose(RxSchedulers.<List<WoDeFans>>io_main())
                .subscribe(new RxSubscriber<List<WoDeFans>>(this) {
                    @Override
                    public void _onNext(List<WoDeFans> newslist) {
                        mView.return_NewsData(newslist);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
