/*
 * Submits a caller-built map to attestation and passes the reply, a list of plain objects, to
 * return_NewsData; errors go to onErrorSuccess.
 */
package com.veldara.vegetables.ui.personal.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.ui.personal.contract.RenZhengContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

public class RenZhengPresenter extends RenZhengContract.Presenter {
    @Override
    public void getWangYiNews(HashMap<String, Object> map) {
        // The map goes through as given: this presenter adds and checks no fields, so the caller
        // is responsible for every value the attestation request needs.
        HttpManager.getInstance().getOkHttpUrlService()
                .attestation(map)
                .compose(RxSchedulers.<List<Object>>io_main())
                .subscribe(new RxSubscriber<List<Object>>(this) {
                    @Override
                    public void _onNext(List<Object> newslist) {
                        mView.return_NewsData(newslist);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
