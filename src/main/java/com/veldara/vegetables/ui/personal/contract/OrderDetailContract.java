/*
 * Pairs a view that receives a list of DingDan with an abstract presenter, typed on that view,
 * whose getWangYiNews takes one dingdanId as a string.
 */
package com.veldara.vegetables.ui.personal.contract;

import com.veldara.vegetables.modelbean.DingDan;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface OrderDetailContract {

    interface View extends BaseView {

        void return_NewsData(List<DingDan> data);

    }

    abstract  class Presenter extends BasePresenter<View> {

        public abstract void getWangYiNews(String dingdanId );

    }
}
