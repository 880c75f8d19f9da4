/*
 * Links a view that receives FaHuo items or a plain object list to an abstract presenter whose
 * getWangYiNews takes an order id and whose lijifahuo takes a string-keyed map.
 */
package com.veldara.vegetables.ui.personal.contract;

import com.veldara.vegetables.modelbean.FaHuo;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.HashMap;
import java.util.List;

public interface FaHuoContract {

    interface View extends BaseView {

        void return_NewsData(List<FaHuo> data);

        void return_ObjData(List<Object> data);
    }

    abstract  class Presenter extends BasePresenter<View> {

        public abstract void getWangYiNews( int orderId );

        public abstract void lijifahuo(HashMap<String, Object> map );
    }
}
