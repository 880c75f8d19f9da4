/*
 * Same view and presenter pairing as ProductContract but with one request, getChanPin, which also
 * takes a search string sou and answers through return_ChanPinData.
 */
package com.veldara.vegetables.ui.product.contract;

import com.veldara.vegetables.modelbean.ChanPin;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface ProductSouSuoContent {

    interface View extends BaseView {

        void return_ChanPinData(List<ChanPin> data);

    }

    abstract class Presenter extends BasePresenter<ProductSouSuoContent.View> {

        public abstract void getChanPin(int page,int pid,String sou);
    }
}
