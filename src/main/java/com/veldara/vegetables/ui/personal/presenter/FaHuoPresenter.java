/*
 * Supports a shipping screen for one order. getWangYiNews fetches that order through getOneOrder
 * by its numeric id, and lijifahuo submits an edit of the order through editOrder. Each delivers
 * its result list to a separate view callback, return_NewsData or return_ObjData, and both report
 * errors through onErrorSuccess with a fixed true flag.
 */
package com.veldara.vegetables.ui.personal.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.FaHuo;
import com.veldara.vegetables.ui.personal.contract.FaHuoContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

public class FaHuoPresenter extends FaHuoContract.Presenter {
    @Override
    public void getWangYiNews(int orderid) {
        HashMap<String, Object> map = new HashMap<>();
        // The parameter named orderid is sent under the key id, the only key in this request.
        map.put("id", orderid);
        HttpManager.getInstance().getOkHttpUrlService()
                .getOneOrder(map)
                .compose(RxSchedulers.<List<FaHuo>>io_main())
                .subscribe(new RxSubscriber<List<FaHuo>>(this) {
                    @Override
                    public void _onNext(List<FaHuo> newslist) {
                        mView.return_NewsData(newslist);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }

    @Override
    public void lijifahuo(HashMap<String, Object> map) {
        // The caller's map is passed through untouched, so it must already hold every field
        // editOrder needs; this presenter adds none.
        HttpManager.getInstance().getOkHttpUrlService()
                .editOrder(map)
                .compose(RxSchedulers.<List<Object>>io_main())
                .subscribe(new RxSubscriber<List<Object>>(this) {
                    @Override
                    public void _onNext(List<Object> newslist) {
                        mView.return_ObjData(newslist);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
