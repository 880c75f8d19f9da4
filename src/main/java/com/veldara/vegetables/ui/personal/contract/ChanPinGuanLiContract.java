/*
 * Joins a view with three callbacks (a ChanPin list, a failed page request and a list from
 * shanchu) to an abstract presenter that declares getWangYiNews by page and shanchu by an id
 * string.
 */
package com.veldara.vegetables.ui.personal.contract;

import com.veldara.vegetables.modelbean.ChanPin;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface ChanPinGuanLiContract {

    interface View extends BaseView {

        void return_NewsData(List<ChanPin> data);

        /**
         * The page request failed (a delete reports through onErrorSuccess alone).
         */
        void return_NewsFailed();

        void shanchu(List<Object> data);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getWangYiNews( int page );

        public abstract void shanchu(String id );
    }
}
