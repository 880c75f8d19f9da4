/*
 * Lists and deletes the current user's goods. getWangYiNews requests a page of goods for the
 * logged-in user's id through getGood and passes the list to return_NewsData. shanchu sends one
 * good id to delGood and passes the server's reply list to the view's shanchu. The two calls are
 * independent, share no state besides the view, and report errors through onErrorSuccess.
 */
package com.veldara.vegetables.ui.personal.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.ChanPin;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.personal.contract.ChanPinGuanLiContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

public class ChanpinGuanLiPresenter extends ChanPinGuanLiContract.Presenter {
    @Override
    public void getWangYiNews(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 20);
        // The uid is looked up from AppTools with the presenter's context each time a page is
        // requested, not cached in the presenter.
        map.put("uid", AppTools.getUserBean(mContext).getId());
        HttpManager.getInstance().getOkHttpUrlService()
                .getGood(map)
                .compose(RxSchedulers.<List<ChanPin>>io_main())
                .subscribe(new RxSubscriber<List<ChanPin>>(this) {
                    @Override
                    public void _onNext(List<ChanPin> newslist) {
                        mView.return_NewsData(newslist);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        // Only a failed result triggers return_NewsFailed, and it reaches the view
                        // before onErrorSuccess; when isSuccess is true the view gets
                        // onErrorSuccess alone.
                        if (!isSuccess) mView.return_NewsFailed();
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }

    @Override
    public void shanchu(String goodid) {
        HashMap<String, Object> map = new HashMap<>();
        // The id is sent as a string under good_id, with no other keys.
        map.put("good_id", goodid);
        HttpManager.getInstance().getOkHttpUrlService()
                .delGood(map)
                .compose(RxSchedulers.<List<Object>>io_main())
                .subscribe(new RxSubscriber<List<Object>>(this) {
                    @Override
                    public void _onNext(List<Object> o) {
                        mView.shanchu(o);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
