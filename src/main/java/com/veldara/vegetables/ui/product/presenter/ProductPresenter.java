/*
 * Sends two list requests through HttpManager's URL service and hands each result or error back to
 * the attached view. Both subscribers have the same shape: success goes to the matching return_
 * method, and errors go to the view's onErrorSuccess with true as the last argument.
 */
package com.veldara.vegetables.ui.product.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.ChanPin;
import com.veldara.vegetables.modelbean.ChanPinFenLei;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.product.contract.ProductContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

public class ProductPresenter extends ProductContract.Presenter {

    @Override
    public void getWangYiNews(int page) {
        // The page argument is not put into the request; product is always called with an empty
        // map.
        HttpManager.getInstance().getOkHttpUrlService().product(new HashMap<String, Object>())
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
    public void getChanPin(int page, int pid) {
        HashMap<String, Object> maps = new HashMap<>();
        // Each call asks for one page of 20 items; e.g. page 2, pid 5 with no signed-in user sends
        // {page=2, limit=20, pid=5}.
        maps.put("page",page);
        maps.put("limit",20);
        maps.put("pid",pid);
        // uid is added only when a user bean is present, so signed-out requests omit the key.
        if ( AppTools.getUserBean(mContext) != null){
            maps.put("uid",AppTools.getUserBean(mContext).getId());
        }
        HttpManager.getInstance().getOkHttpUrlService().getGood(maps)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<ChanPin>>(this) {

                    @Override
                    public void _onNext(List<ChanPin> data) {
                        mView.return_ChanPinData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
