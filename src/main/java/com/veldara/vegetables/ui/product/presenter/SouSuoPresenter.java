/*
 * Sends a paged getGood request that adds a search string to the fields
 * ProductPresenter.getChanPin uses, and forwards the returned list or error to the attached view.
 */
package com.veldara.vegetables.ui.product.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.ChanPin;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.product.contract.ProductSouSuoContent;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

public class SouSuoPresenter extends ProductSouSuoContent.Presenter {

    @Override
    public void getChanPin(int page, int pid, String sou) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page",page);
        maps.put("limit",20);
        maps.put("pid",pid);
        // sou is stored unchanged under the key search, null included, since HashMap accepts null
        // values.
        maps.put("search",sou);
        // Same rule as the other presenter: uid goes in only when a user bean exists, and
        // getUserBean is called a second time to read the id.
        if ( AppTools.getUserBean(mContext) != null){
            maps.put("uid",AppTools.getUserBean(mContext).getId());
        }
        HttpManager.getInstance().getOkHttpUrlService().getGood(maps)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<ChanPin>>(this) {

                    @Override
                    public void _onNext(List<ChanPin> data) {
                        mView.return_ChanPinData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, true);
                    }
                });
    }
}
