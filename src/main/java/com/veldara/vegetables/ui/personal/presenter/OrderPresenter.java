/*
 * Builds a paged, state-filtered order request, sends it through getOrder and passes the DingDan
 * list to the view, reporting failures through onErrorSuccess.
 */
package com.veldara.vegetables.ui.personal.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.DingDan;
import com.veldara.vegetables.ui.personal.contract.OrderContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for the user's orders, one page at a time, filtered by the order state
 * dingdanzhuangtai.
 */
public class OrderPresenter extends OrderContract.Presenter {
    @Override
    public void getWangYiNews(int page,int dingdanzhuangtai) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 20);
        // The state argument is sent unchanged under the key sort; the presenter does not check
        // its range.
        map.put("sort", dingdanzhuangtai);
        // The fixed type of 1 is the only key besides paging and sort, so page 2 with state 3
        // sends page=2, limit=20, sort=3, type=1.
        map.put("type", 1);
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
