/*
 * Pairs a view that receives a HeZuoShe list with a presenter that requests it by page, type and
 * search text, all chosen by the caller.
 */
package com.veldara.vegetables.ui.home.contract;

import com.veldara.vegetables.modelbean.HeZuoShe;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface HeZuoSheContract {

    interface View extends BaseView {
        void return_NewsData(List<HeZuoShe> data);
    }

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void getWangYiNews(int page, String type, String search);
    }
}
