/*
 * Requests one page of Articles through getArticle and passes the whole Articles object, not a
 * list, to the view; failures go to onErrorSuccess.
 */
package com.veldara.vegetables.ui.personal.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.Articles;
import com.veldara.vegetables.ui.personal.contract.MyFansDetailContract;
import com.veni.tools.baserx.RxSchedulers;

public class MyFansDetailPresenter extends MyFansDetailContract.Presenter {
    @Override
    public void getWangYiNews(int page) {
        // The arguments are positional: a fixed "1", the caller's page, and a page size of 20,
        // with no request map built.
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
