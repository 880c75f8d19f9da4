/*
 * Fetches one order by its id through getOrder and passes the resulting DingDan list to the view;
 * errors go to onErrorSuccess.
 */
package com.veldara.vegetables.ui.personal.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.DingDan;
import com.veldara.vegetables.ui.personal.contract.OrderDetailContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

public class OrderDetailPresenter extends OrderDetailContract.Presenter {
    @Override
    public void getWangYiNews(String orderid) {
        HashMap<String, Object> map = new HashMap<>();
        // Unlike OrderPresenter, which calls the same getOrder with page, limit, sort and type,
        // this request carries only the id, given here as a string.
        map.put("id", orderid);
        HttpManager.getInstance().getOkHttpUrlService()
                .getOrder(map)
                .compose(RxSchedulers.<List<DingDan>>io_main())
                .subscribe(new RxSubscriber<List<DingDan>>(this) {
                    @Override
                    public void _onNext(List<DingDan> newslist) {
                        mView.return_NewsData(newslist);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
