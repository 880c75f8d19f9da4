/*
 * Links a view that receives a single Articles object, not a list, to a presenter typed on that
 * view whose getWangYiNews takes a page.
 */
package com.veldara.vegetables.ui.personal.contract;

import com.veldara.vegetables.modelbean.Articles;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

public interface MyFansDetailContract {

    interface View extends BaseView {

        void return_NewsData(Articles data);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getWangYiNews( int page );
    }
}
