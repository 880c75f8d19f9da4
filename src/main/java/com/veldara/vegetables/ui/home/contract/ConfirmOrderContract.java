/*
 * Pairs a view that receives a GouWuChe list with a presenter that requests it from a string of
 * ids; ConfirmOrderPresenter implements it.
 */
package com.veldara.vegetables.ui.home.contract;

import com.veldara.vegetables.modelbean.GouWuChe;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface ConfirmOrderContract {
    interface View extends BaseView {
        void return_NewsData(List<GouWuChe> data);
    }

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void getWangYiNews(String ids);
    }
}
