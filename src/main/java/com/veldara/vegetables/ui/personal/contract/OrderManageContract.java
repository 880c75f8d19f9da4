/*
 * Links a view receiving DingDanGuanLi lists through return_NewsData to an abstract presenter,
 * typed on that view, whose getWangYiNews takes a page and a dingdanzhuangtai value.
 */
package com.veldara.vegetables.ui.personal.contract;

import com.veldara.vegetables.modelbean.DingDanGuanLi;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface OrderManageContract {

    interface View extends BaseView {

        void return_NewsData(List<DingDanGuanLi> data);

    }

    abstract  class Presenter extends BasePresenter<View> {

        public abstract void getWangYiNews( int page,int dingdanzhuangtai );

    }
}
