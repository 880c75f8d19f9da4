/*
 * Pairs a view receiving a list of CaiTunUserBean through return_NewsData with an abstract
 * presenter, typed on that view, whose getUserBean takes no arguments.
 */
package com.veldara.vegetables.ui.personal.contract;

import com.veldara.vegetables.modelbean.CaiTunUserBean;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface PersonalContract {

    interface View extends BaseView {

        void return_NewsData(List<CaiTunUserBean> data);

    }

    abstract  class Presenter extends BasePresenter<View> {

        public abstract void getUserBean();

    }
}
