/*
 * Loads one page of collected ShouCang entries through collect and hands the list to the view,
 * reporting errors through onErrorSuccess.
 */
package com.veldara.vegetables.ui.personal.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.ShouCang;
import com.veldara.vegetables.ui.personal.contract.HeZuoSheCollectContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

public class HeZuoSheCollectPresenter extends HeZuoSheCollectContract.Presenter {
    @Override
    public void getWangYiNews(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 20);
        // Type 0 sets this request apart from ChanpinCollectPresenter and ZhuTiCollectPresenter,
        // which send type 1 and 2 with the same page and limit keys; for page 1 the map is page=1,
        // limit=20, type=0.
        map.put("type", 0);
        HttpManager.getInstance().getOkHttpUrlService()
                .collect(map)
                .compose(RxSchedulers.<List<ShouCang>>io_main())
                .subscribe(new RxSubscriber<List<ShouCang>>(this) {
                    @Override
                    public void _onNext(List<ShouCang> newslist) {
                        mView.return_NewsData(newslist);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
