/*
 * Implements SubjectDetailContract with five requests to HttpManager's service, each built from a
 * HashMap of parameters. Each request goes through RxSchedulers.io_main and then to its own view
 * callback. Every request passes its outcome to mView.onErrorSuccess with showToast set to true.
 * getWangYiNews asks the article endpoint for pages of 20 for one id. shoucang and quxiaoshoucang
 * call addCollect and delCollect with type 3, and dianzan and quxiaodianzan call addPoint and
 * delPoint with only the id.
 */
package com.veldara.vegetables.ui.subject.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.ZhuanTi;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.subject.contract.SubjectDetailContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

public class SubjectDetailPresenter extends SubjectDetailContract.Presenter {


    /**
     * Uses the same article endpoint as the list screen, but filters by id instead of search text.
     */
    @Override
    public void getWangYiNews(final int page, final String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", 20);
        params.put("id", id);
        // uid is added only when a user bean is stored; without one the request goes out with
        // page, limit and id alone.
        if (AppTools.getUserBean(mContext) != null) {
            params.put("uid", AppTools.getUserBean(mContext).getId());
        }

        HttpManager.getInstance().getOkHttpUrlService().article(params)
                .compose(RxSchedulers.<List<ZhuanTi>>io_main())
                .subscribe(new RxSubscriber<List<ZhuanTi>>(this) {
                    @Override
                    public void _onNext(List<ZhuanTi> data) {
                        // The page is passed on unchanged; the view decides whether to replace or
                        // append it.
                        mView.return_NewsData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        // showToast is always true here, so the view may show the message for any
                        // failed detail request.
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }


    /**
     * Sends type 3 with the id to addCollect; quxiaoshoucang sends the same two parameters to
     * delCollect.
     */
    @Override
    public void shoucang(final String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 3);
        params.put("id", id);

        HttpManager.getInstance().getOkHttpUrlService().addCollect(params)
                .compose(RxSchedulers.<List<Object>>io_main())
                .subscribe(new RxSubscriber<List<Object>>(this) {
                    @Override
                    public void _onNext(List<Object> data) {
                        // The response list is passed to the view typed only as Object.
                        mView.return_shoucangData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }

    /**
     * Mirrors shoucang with the same parameters, but calls delCollect and reports through
     * return_quxiaoshoucangData.
     */
    @Override
    public void quxiaoshoucang(final String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 3);
        params.put("id", id);

        HttpManager.getInstance().getOkHttpUrlService().delCollect(params)
                .compose(RxSchedulers.<List<Object>>io_main())
                .subscribe(new RxSubscriber<List<Object>>(this) {
                    @Override
                    public void _onNext(List<Object> data) {
                        mView.return_quxiaoshoucangData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }

    /**
     * Sends only the id to addPoint; unlike shoucang, no type is included.
     */
    @Override
    public void dianzan(final String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        HttpManager.getInstance().getOkHttpUrlService().addPoint(params)
                .compose(RxSchedulers.<List<Object>>io_main())
                .subscribe(new RxSubscriber<List<Object>>(this) {
                    @Override
                    public void _onNext(List<Object> data) {
                        mView.return_dianzanData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }

    /**
     * Mirrors dianzan with the same id-only parameters, but calls delPoint and reports through
     * return_quxiaodianzanData.
     */
    @Override
    public void quxiaodianzan(final String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        HttpManager.getInstance().getOkHttpUrlService().delPoint(params)
                .compose(RxSchedulers.<List<Object>>io_main())
                .subscribe(new RxSubscriber<List<Object>>(this) {
                    @Override
                    public void _onNext(List<Object> data) {
                        mView.return_quxiaodianzanData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
