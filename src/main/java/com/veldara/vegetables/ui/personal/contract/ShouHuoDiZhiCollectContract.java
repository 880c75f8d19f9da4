/*
 * Links a view receiving a list of ShouDiZhi through return_NewsData to an abstract presenter,
 * typed on that view, whose getWangYiNews takes no argument.
 */
package com.veldara.vegetables.ui.personal.contract;

import com.veldara.vegetables.modelbean.ShouDiZhi;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface ShouHuoDiZhiCollectContract {

    interface View extends BaseView {

        void return_NewsData(List<ShouDiZhi> news);

    }

    abstract  class Presenter extends BasePresenter<View> {

        public abstract void getWangYiNews( );

    }
}
