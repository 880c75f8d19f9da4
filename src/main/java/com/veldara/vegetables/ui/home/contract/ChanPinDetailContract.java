/*
 * Pairs a view that receives either a ChanPin list or a Shop with a presenter whose two abstract
 * requests produce those results; ChanPinDetailPresenter is the implementation shown.
 */
package com.veldara.vegetables.ui.home.contract;

import com.veldara.vegetables.modelbean.ChanPin;
import com.veldara.vegetables.modelbean.Shop;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface ChanPinDetailContract {

    interface View extends BaseView {
        void return_NewsData(List<ChanPin> data);

        void return_Object(Shop data);
    }

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void getWangYiNews(int page, int pid);

        /**
         * 加入购物车
         */
        public abstract void getAddOrder(int pid, String size, int money, int count, String type);
    }
}
