/*
 * Implements ConfirmOrderContract with one request. It sends the given ids to the getShop
 * endpoint, composed with RxSchedulers.io_main, then hands the GouWuChe list to return_NewsData or
 * the failure to the view's onErrorSuccess.
 */
package com.veldara.vegetables.ui.home.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.GouWuChe;
import com.veldara.vegetables.ui.home.contract.ConfirmOrderContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderPresenter extends ConfirmOrderContract.Presenter {

    @Override
    public void getWangYiNews(String ids) {
        Map<String, Object> map = new HashMap<>();
        // Page is fixed at 1 and limit at 20, so callers cannot ask for any later page.
        map.put("page", 1);
        map.put("limit", 20);
        map.put("id", ids);
        HttpManager.getInstance().getOkHttpUrlService().getShop(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<GouWuChe>>(this) {
                    @Override
                    public void _onNext(List<GouWuChe> data) {
                        mView.return_NewsData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }

}
