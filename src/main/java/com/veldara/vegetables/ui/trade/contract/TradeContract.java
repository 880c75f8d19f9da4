/*
 * Defines the trade screen's view and presenter pair: the presenter's three requests report back
 * through the view's two list callbacks.
 */
package com.veldara.vegetables.ui.trade.contract;

import com.veldara.vegetables.modelbean.GouWuChe;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface TradeContract {
    interface View extends BaseView {
        void return_NewsData(List<GouWuChe> data);
        void return_ObjectData(List<Object> data);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * The caller picks only the page number; the page size is set in the presenter.
         */
        public abstract void getWangYiNews(int page);

        public abstract void editOrder(int count, String money, String id);

        public abstract void delShop(String id);
    }
}
