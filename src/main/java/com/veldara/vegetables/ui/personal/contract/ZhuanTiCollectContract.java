package com.veldara.vegetables.ui.personal.contract;

import com.veldara.vegetables.modelbean.ZhuanTi;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

/**
 * View and presenter pair for collected topics.
 */
public interface ZhuanTiCollectContract {

    interface View extends BaseView {

        void return_NewsData(List<ZhuanTi> news);

    }

    abstract  class Presenter extends BasePresenter<View> {

        /**
         * Loads the given page of collected topics. The list arrives through return_NewsData.
         */
        public abstract void getWangYiNews( int page );

    }
}
