/*
 * Implements ChanPinDetailContract with two requests through the shared HttpManager service, each
 * composed with RxSchedulers.io_main before subscription. getWangYiNews fetches a ChanPin list by
 * id and adds the user id when a user is stored. getAddOrder posts an item through addShop. Each
 * success goes to its own view callback, while every failure is passed to the view's
 * onErrorSuccess.
 */
package com.veldara.vegetables.ui.home.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.ChanPin;
import com.veldara.vegetables.modelbean.Shop;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.home.contract.ChanPinDetailContract;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.util.ToastTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChanPinDetailPresenter extends ChanPinDetailContract.Presenter {

    @Override
    public void getWangYiNews(int page, int pid) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", pid);
        // uid is added only when AppTools returns a stored user, so anonymous requests omit it.
        // getUserBean is called twice, so both calls must see the same user.
        if (AppTools.getUserBean(mContext) != null)
            map.put("uid", AppTools.getUserBean(mContext).getId());
        HttpManager.getInstance().getOkHttpUrlService().getGoods(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<ChanPin>>(this) {
                    @Override
                    public void _onNext(List<ChanPin> data) {
                        mView.return_NewsData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }

    @Override
    public void getAddOrder(int pid, String size, int money, int count, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        map.put("size", size);
        map.put("money", money);
        map.put("count", count);
        map.put("type", 0);
        HttpManager.getInstance().getOkHttpUrlService().addShop(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<Shop>(this) {
                    @Override
                    public void _onNext(Shop data) {
                        // type only decides whether the info toast appears: a value containing
                        // "tianjia" shows it, and any other value shows nothing. The argument must
                        // not be null, since contains is called on it.
                        if (type.contains("tianjia"))
                            ToastTool.info("成功加入购物车");
                        // The view receives the Shop whether or not the toast was shown.
                        mView.return_Object(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }


}
