/*
 * Fetches one page of articles matching the search text, 20 per page. It hands the list to the
 * view through return_NewsData and passes each outcome to onErrorSuccess with showToast set to
 * true.
 */
package com.veldara.vegetables.ui.subject.presenter;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.ZhuanTi;
import com.veldara.vegetables.ui.subject.contract.SubjectContract;
import com.veni.tools.baserx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

public class SubjectPresenter extends SubjectContract.Presenter {


    @Override
    public void getWangYiNews(final int page, final String search) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // SubjectFragment treats a page with fewer than 20 items as the last one, so this limit
        // and that check must stay equal.
        params.put("limit", 20);
        // An empty search string is sent as it is, since the fragment starts with search set to
        // "".
        params.put("search", search);

        HttpManager.getInstance().getOkHttpUrlService().article(params)
                .compose(RxSchedulers.<List<ZhuanTi>>io_main())
                .subscribe(new RxSubscriber<List<ZhuanTi>>(this) {
                    @Override
                    public void _onNext(List<ZhuanTi> data) {
                        mView.return_NewsData(data);
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        // The view uses isSuccess to roll back a failed load-more page and to
                        // decide whether to show the toast.
                        mView.onErrorSuccess(code, msg, isSuccess,true);
                    }
                });
    }
}
