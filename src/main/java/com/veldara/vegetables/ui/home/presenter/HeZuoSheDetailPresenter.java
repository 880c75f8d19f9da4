/*
 * Implements HeZuoSheDetailContract. One method loads a WoDeQiYe list by id, and four others send
 * a single id to the collect and attention endpoints to add or remove it. Every request goes
 * through the shared HttpManager service and is composed with RxSchedulers.io_main. Each success
 * reaches the view callback named after its method, and each failure reaches onErrorSuccess. The
 * four actions pass their List<Object> result through untyped.
 */
package com.veldara.vegetables.ui.home.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.WoDeQiYe;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.home.contract.HeZuoSheDetailContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeZuoSheDetailPresenter extends HeZuoSheDetailContract.Presenter {

    @Override
    public void getWangYiNews(int page, String id) {
        Map<String, Object> map = new HashMap<>();
        // uid is added only when AppTools returns a stored user, so anonymous viewers still
        // receive the list.
        if (AppTools.getUserBean(mContext) != null)
            map.put("uid", AppTools.getUserBean(mContext).getId());
        map.put("id", id);
        HttpManager.getInstance().getOkHttpUrlService().getCompany(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<WoDeQiYe>>(this) {
                    @Override
                    public void _onNext(List<WoDeQiYe> data) {
                        mView.return_NewsData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }

    @Override
    public void shoucang(String id) {
        Map<String, Object> map = new HashMap<>();
        // The same type value of 1 goes with addCollect here and with delCollect below, so a
        // change must be made in both places.
        map.put("type",1);
        map.put("id", id);
        HttpManager.getInstance().getOkHttpUrlService().addCollect(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<Object>>(this) {
                    @Override
                    public void _onNext(List<Object> data) {
                        // The whole list is handed over as the Object the view callback expects.
                        mView.return_shoucangData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }

    @Override
    public void quxiaoshoucang(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("type",1);

        map.put("id", id);
        HttpManager.getInstance().getOkHttpUrlService().delCollect(map)
                .compose(RxSchedulers.io_main())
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

    @Override
    public void guanzhu(String id) {
        Map<String, Object> map = new HashMap<>();
        // Attention requests carry only the id, unlike the collect requests, which also send type.
        map.put("id", id);
        HttpManager.getInstance().getOkHttpUrlService().addAttention(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<Object>>(this) {
                    @Override
                    public void _onNext(List<Object> data) {
                        // No state is kept here, so the view must track whether the id is followed
                        // from the callbacks it receives.
                        mView.return_guanzhuData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }

    @Override
    public void quxiaoguanzhu(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // delAttention gets the same single-key map as addAttention, so it is undone with the same
        // id value.
        HttpManager.getInstance().getOkHttpUrlService().delAttention(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<Object>>(this) {
                    @Override
                    public void _onNext(List<Object> data) {
                        mView.return_quxiaoguanzhuData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }

}
