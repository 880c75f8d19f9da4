/*
 * Joins a view receiving one Articles object through return_NewsData to an abstract presenter,
 * typed on that view, that declares a single request method taking a page number.
 */
package com.veldara.vegetables.ui.personal.contract;

import com.veldara.vegetables.modelbean.Articles;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

public interface RefundContract {

    interface View extends BaseView {

        void return_NewsData(Articles data);

    }

    abstract  class Presenter extends BasePresenter<View> {

        /**
         * Loads the given page. The result goes to return_NewsData.
         */
        public abstract void getWangYiNews( int page );

    }
}
