/*
 * Pairs a view that receives a list of ShouCang through return_NewsData with an abstract
 * presenter, typed on that view, whose getWangYiNews takes a page number.
 */
package com.veldara.vegetables.ui.personal.contract;

import com.veldara.vegetables.modelbean.ShouCang;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

/**
 * 合作社收藏
 */
public interface HeZuoSheCollectContract {

    interface View extends BaseView {

        void return_NewsData(List<ShouCang> news);

    }

    abstract  class Presenter extends BasePresenter<View> {

        public abstract void getWangYiNews( int page );

    }
}
