/*
 * Loads one page of collected ChanPin entries: getWangYiNews builds a request map, sends it
 * through collectChanPin on the service from HttpManager, and hands the resulting list to the
 * view. Errors and non-success replies are reported through the view's onErrorSuccess.
 */
package com.veldara.vegetables.ui.personal.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.ShouCangChanPin;
import com.veldara.vegetables.ui.personal.contract.ChanPinCollectContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

public class ChanpinCollectPresenter extends ChanPinCollectContract.Presenter {
    @Override
    public void getWangYiNews(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 20);
        // The fixed type of 1 sets this request apart from the other collect presenters, which
        // send 0 and 2 with the same page and limit keys; page 3 goes out as page=3, limit=20,
        // type=1.
        map.put("type", 1);
        HttpManager.getInstance().getOkHttpUrlService()
                .collectChanPin(map)
                .compose(RxSchedulers.<List<ShouCangChanPin>>io_main())
                .subscribe(new RxSubscriber<List<ShouCangChanPin>>(this) {
                    @Override
                    public void _onNext(List<ShouCangChanPin> newslist) {
                        mView.return_NewsData(newslist);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
