/*
 * Fetches the WoDeQiYe entries for the logged-in user through getCompany and passes the list to
 * the view, with errors sent to onErrorSuccess.
 */
package com.veldara.vegetables.ui.personal.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.WoDeQiYe;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.personal.contract.WoDeQiYeContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

public class WoDeQiYePresenter extends WoDeQiYeContract.Presenter {
    @Override
    public void getWangYiNews(int page) {
        HashMap<String, Object> map = new HashMap<>();
        // The request carries only uid, read from AppTools with the presenter's context at call
        // time; no page or limit key is added, so every call builds the same map for the same
        // user.
        map.put("uid", AppTools.getUserBean(mContext).getId());
        HttpManager.getInstance().getOkHttpUrlService()
                .getCompany(map)
                .compose(RxSchedulers.<List<WoDeQiYe>>io_main())
                .subscribe(new RxSubscriber<List<WoDeQiYe>>(this) {
                    @Override
                    public void _onNext(List<WoDeQiYe> newslist) {
                        mView.return_NewsData(newslist);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
