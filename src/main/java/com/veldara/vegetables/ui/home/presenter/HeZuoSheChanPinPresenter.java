/*
 * Implements HeZuoSheChanPinContract with two independent requests through the shared HttpManager
 * service, each composed with RxSchedulers.io_main. getWangYiNews fetches the ChanPinFenLei list
 * from the product endpoint. getChanPin fetches one page of ChanPin entries filtered by pid and
 * id, and adds the user id when a user is stored. The successes go to separate view callbacks,
 * while the failures share the view's onErrorSuccess.
 */
package com.veldara.vegetables.ui.home.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.ChanPin;
import com.veldara.vegetables.modelbean.ChanPinFenLei;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.home.contract.HeZuoSheChanPinContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeZuoSheChanPinPresenter extends HeZuoSheChanPinContract.Presenter {

    @Override
    public void getWangYiNews(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpManager.getInstance().getOkHttpUrlService().product(new HashMap<>())
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<ChanPinFenLei>>(this) {
                    @Override
                    public void _onNext(List<ChanPinFenLei> data) {
                        mView.return_NewsData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }

    @Override
    public void getChanPin(int page, int pid, String id) {
        Map<String, Object> map = new HashMap<>();
        // Only page varies with the caller's paging. limit stays at 20, and pid and id select what
        // is listed.
        map.put("page", page);
        map.put("limit", 20);
        map.put("pid", pid);
        map.put("id", id);
        // uid is added only when AppTools returns a stored user, so the request still works
        // without a login.
        if (AppTools.getUserBean(mContext) != null)
            map.put("uid", AppTools.getUserBean(mContext).getId());

        HttpManager.getInstance().getOkHttpUrlService().getGood(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<ChanPin>>(this) {
                    @Override
                    public void _onNext(List<ChanPin> data) {
                        // Results go to return_ChanPinData rather than return_NewsData, which
                        // keeps them apart from the ChanPinFenLei list.
                        mView.return_ChanPinData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
