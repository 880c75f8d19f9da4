package com.veldara.vegetables.ui.personal.contract;

import com.veldara.vegetables.modelbean.WoDeQiYe;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

/**
 * View and presenter pair for the user's companies list.
 */
public interface WoDeQiYeContract {

    interface View extends BaseView {

        void return_NewsData(List<WoDeQiYe> data);

    }

    abstract  class Presenter extends BasePresenter<View> {

        /**
         * Loads the current user's company into return_NewsData; the page argument is not used.
         */
        public abstract void getWangYiNews( int page );

    }
}
