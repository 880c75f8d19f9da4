/*
 * Loads the user's data through getUserBean and passes the CaiTunUserBean list to the view;
 * failures and non-success replies go to onErrorSuccess with a fixed true.
 */
package com.veldara.vegetables.ui.personal.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.CaiTunUserBean;
import com.veldara.vegetables.ui.personal.contract.PersonalContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

public class PersonalPresenter extends PersonalContract.Presenter {
    @Override
    public void getUserBean() {
        // The map is sent empty; this presenter adds no user id or other parameter.
        HashMap<String, Object> map = new HashMap<>();
        HttpManager.getInstance().getOkHttpUrlService()
                .getUserBean(map)
                .compose(RxSchedulers.<List<CaiTunUserBean>>io_main())
                .subscribe(new RxSubscriber<List<CaiTunUserBean>>(this) {
                    @Override
                    public void _onNext(List<CaiTunUserBean> newslist) {
                        // The whole list is passed on, and choosing an entry from it is left to
                        // the view.
                        mView.return_NewsData(newslist);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
