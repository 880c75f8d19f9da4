/*
 * Loads one page of collected ZhuanTi entries through collectZhuanTi and hands the list to the
 * view, forwarding errors to onErrorSuccess.
 */
package com.veldara.vegetables.ui.personal.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.ZhuanTi;
import com.veldara.vegetables.ui.personal.contract.ZhuanTiCollectContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

public class ZhuTiCollectPresenter extends ZhuanTiCollectContract.Presenter {
    @Override
    public void getWangYiNews(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 20);
        // Type 2 distinguishes this request from the other collect presenters, which send 0 and 1
        // with the same keys; page 1 goes out as page=1, limit=20, type=2.
        map.put("type", 2);
        HttpManager.getInstance().getOkHttpUrlService()
                .collectZhuanTi(map)
                .compose(RxSchedulers.<List<ZhuanTi>>io_main())
                .subscribe(new RxSubscriber<List<ZhuanTi>>(this) {
                    @Override
                    public void _onNext(List<ZhuanTi> newslist) {
                        // Each reply is passed on alone, because the presenter keeps no earlier
                        // pages.
                        mView.return_NewsData(newslist);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
