/*
 * Pairs a view that has two result callbacks, one for a ChanPinFenLei list and one for a ChanPin
 * list, with a presenter whose two requests feed them separately, so either can arrive first.
 */
package com.veldara.vegetables.ui.home.contract;

import com.veldara.vegetables.modelbean.ChanPin;
import com.veldara.vegetables.modelbean.ChanPinFenLei;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface HeZuoSheChanPinContract {

    interface View extends BaseView {
        void return_NewsData(List<ChanPinFenLei> data);

        void return_ChanPinData(List<ChanPin> data);
    }

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void getWangYiNews(String id);

        /**
         * 获取产品数据
         */
        public abstract void getChanPin(int page, int pid, String id);
    }
}
