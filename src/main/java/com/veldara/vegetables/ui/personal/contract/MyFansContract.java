/*
 * Pairs a view receiving WoDeFans lists through return_NewsData with a presenter, typed on that
 * view, whose getWangYiNews takes a page number.
 */
package com.veldara.vegetables.ui.personal.contract;

import com.veldara.vegetables.modelbean.WoDeFans;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface MyFansContract {

    interface View extends BaseView {

        void return_NewsData(List<WoDeFans> data);

    }

    abstract  class Presenter extends BasePresenter<View> {

        public abstract void getWangYiNews( int page );

    }
}
