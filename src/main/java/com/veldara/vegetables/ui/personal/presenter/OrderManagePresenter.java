package com.veldara.vegetables.ui.personal.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.DingDanGuanLi;
import com.veldara.vegetables.ui.personal.contract.OrderManageContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for the order management list, one page at a time, filtered by the order state
 * dingdanzhuangtai.
 */
public class OrderManagePresenter extends OrderManageContract.Presenter {
    @Override
    public void getWangYiNews(int page,int dingdanzhuangtai) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 20);
        // dingdanzhuangtai is sent as "sort" unchanged; its allowed values are set by the caller.
        map.put("sort", dingdanzhuangtai);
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
