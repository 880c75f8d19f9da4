/*
 * Pairs a view receiving a plain object list with a presenter typed on that view whose
 * getWangYiNews takes a string-keyed map instead of a page.
 */
package com.veldara.vegetables.ui.personal.contract;

import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.HashMap;
import java.util.List;

public interface RenZhengContract {

    interface View extends BaseView {

        void return_NewsData(List<Object> data);

    }

    abstract  class Presenter extends BasePresenter<View> {

        public abstract void getWangYiNews(HashMap<String,Object> map );

    }
}
