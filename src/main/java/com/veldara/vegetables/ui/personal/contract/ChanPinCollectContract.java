/*
 * Pairs a view that takes a list of ShouCangChanPin through return_NewsData with an abstract
 * presenter, typed on that view, whose getWangYiNews takes a page number.
 */
package com.veldara.vegetables.ui.personal.contract;

import com.veldara.vegetables.modelbean.ShouCangChanPin;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface ChanPinCollectContract {

    interface View extends BaseView {

        void return_NewsData(List<ShouCangChanPin> data);

    }

    abstract  class Presenter extends BasePresenter<View> {

        public abstract void getWangYiNews( int page );

    }
}
