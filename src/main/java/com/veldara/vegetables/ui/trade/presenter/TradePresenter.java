/*
 * Turns each contract request into a parameter map, sends it through the shared HTTP service and
 * hands the reply to the attached view. Every request is composed with RxSchedulers.io_main before
 * subscribing, so the network call and the view callback run on the scheduler pair that helper
 * sets up. Successful lists go to return_NewsData for the cart listing, or to return_ObjectData
 * for edits and deletes. Every failure goes to the view's onErrorSuccess with the last flag set to
 * true, and each callback reads mView at the time the reply arrives.
 */
package com.veldara.vegetables.ui.trade.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.GouWuChe;
import com.veldara.vegetables.ui.trade.contract.TradeContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradePresenter extends TradeContract.Presenter {

    @Override
    public void getWangYiNews(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The page size is fixed at 20 whatever page is asked for.
        params.put("limit", 20);
        HttpManager.getInstance().getOkHttpUrlService().getShop(params)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<GouWuChe>>(this) {
                    @Override
                    public void _onNext(List<GouWuChe> data) {
                        mView.return_NewsData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        // The same four-argument error call, ending in true, is used by all three
                        // requests in this presenter.
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }

    @Override
    public void editOrder(int count, String money, String id) {
        Map<String, Object> params = new HashMap<>();

        params.put("count", count);
        // money is passed through as the caller's string, with no parsing or formatting here.
        params.put("money", money);
        params.put("id", id);
        // status is always sent as 0 for an edit; callers cannot choose it.
        params.put("status", 0);
        HttpManager.getInstance().getOkHttpUrlService().editOrder(params)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<Object>>(this) {
                    @Override
                    public void _onNext(List<Object> data) {
                        mView.return_ObjectData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }

    /**
     * Deletes the cart lines whose ids are given, comma-separated, and reports through
     * return_ObjectData, the same callback editOrder uses, so the view cannot tell the two replies
     * apart by callback.
     */
    @Override
    public void delShop(String id) {
        Map<String, Object> params = new HashMap<>();
        // The id string is sent as one value, so any comma-joined list reaches the server unsplit.
        params.put("id", id);

        HttpManager.getInstance().getOkHttpUrlService().delShop(params)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<Object>>(this) {
                    @Override
                    public void _onNext(List<Object> data) {
                        mView.return_ObjectData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
