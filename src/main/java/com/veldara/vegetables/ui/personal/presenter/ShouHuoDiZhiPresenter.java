/*
 * Loads the ShouDiZhi entries through getAdd and hands the list to the view, reporting failures
 * through onErrorSuccess.
 */
package com.veldara.vegetables.ui.personal.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.ShouDiZhi;
import com.veldara.vegetables.ui.personal.contract.ShouHuoDiZhiCollectContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

public class ShouHuoDiZhiPresenter extends ShouHuoDiZhiCollectContract.Presenter {
    @Override
    public void getWangYiNews() {
        // No paging is applied here. The method takes no page argument and the map is sent with no
        // keys, so each call makes the same request and the view receives the full reply.
        HashMap<String, Object> map = new HashMap<>();
        HttpManager.getInstance().getOkHttpUrlService()
                .getAdd(map)
                .compose(RxSchedulers.<List<ShouDiZhi>>io_main())
                .subscribe(new RxSubscriber<List<ShouDiZhi>>(this) {
                    @Override
                    public void _onNext(List<ShouDiZhi> newslist) {
                        mView.return_NewsData(newslist);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
