/*
 * Requests one page of Articles through getArticle and passes the whole Articles object to the
 * view, sending failures to onErrorSuccess.
 */
package com.veldara.vegetables.ui.personal.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.Articles;
import com.veldara.vegetables.ui.personal.contract.WoDeYuEContract;
import com.veni.tools.baserx.RxSchedulers;

public class WoDeYuEPresenter extends WoDeYuEContract.Presenter {
    @Override
    public void getWangYiNews(int page) {
        // The positional arguments are a fixed "1", the caller's page and a page size of 20, with
        // no request map; page 2 therefore calls getArticle("1", 2, 20).
        HttpManager.getInstance().getOkHttpUrlService()
                .getArticle("1", page, 20)
                .compose(RxSchedulers.<Articles>io_main())
                .subscribe(new RxSubscriber<Articles>(this) {
                    @Override
                    public void _onNext(Articles newslist) {
                        mView.return_NewsData(newslist);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
