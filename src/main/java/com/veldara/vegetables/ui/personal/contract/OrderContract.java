/*
 * Joins a view receiving DingDan lists to an abstract presenter, typed on that view, whose
 * getWangYiNews takes a page number and a dingdanzhuangtai value.
 */
package com.veldara.vegetables.ui.personal.contract;

import com.veldara.vegetables.modelbean.DingDan;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface OrderContract {

    interface View extends BaseView {

        void return_NewsData(List<DingDan> data);

    }

    abstract  class Presenter extends BasePresenter<View> {

        public abstract void getWangYiNews( int page,int dingdanzhuangtai );

    }
}
