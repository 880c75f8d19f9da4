package com.veldara.vegetables.ui.personal.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.DingDanGuanLi;
import com.veldara.vegetables.ui.personal.contract.OrderManageContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for the order management list, paged by id and sorted by orderType.
 */
public class OrderManagePresenter extends OrderManageContract.Presenter {
    @Override
    public void getWangYiNews(int id,int orderType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", id);
        map.put("limit", 20);
        // orderType is sent as "sort" unchanged; its allowed values are set by the caller.
        map.put("sort", orderType);
        HttpManager.getInstance().getOkHttpUrlService()
                .orderManage(map)
                .compose(RxSchedulers.<List<DingDanGuanLi>>io_main())
                .subscribe(new RxSubscriber<List<DingDanGuanLi>>(this) {
                    @Override
                    public void _onNext(List<DingDanGuanLi> newslist) {
                        mView.return_NewsData(newslist);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
