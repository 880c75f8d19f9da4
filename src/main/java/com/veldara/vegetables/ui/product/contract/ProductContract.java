/*
 * Pairs a view that receives two kinds of loaded lists with an abstract presenter;
 * ProductPresenter answers getWangYiNews through return_NewsData and getChanPin through
 * return_ChanPinData.
 */
package com.veldara.vegetables.ui.product.contract;

import com.veldara.vegetables.modelbean.ChanPin;
import com.veldara.vegetables.modelbean.ChanPinFenLei;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface ProductContract {

    interface View extends BaseView {

        void return_NewsData(List<ChanPinFenLei> data);

        void return_ChanPinData(List<ChanPin> data);

    }

    abstract class Presenter extends BasePresenter<ProductContract.View> {

        public abstract void getWangYiNews(int page);
        public abstract void getChanPin(int page,int pid);
    }
}
