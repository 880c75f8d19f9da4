/*
 * MVP contract for the subject list: the presenter fetches a page by number and search text, and
 * the view receives each page through return_NewsData.
 */
package com.veldara.vegetables.ui.subject.contract;

import com.veldara.vegetables.modelbean.ZhuanTi;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface SubjectContract {
    interface View extends BaseView {
        /**
         * Receives one page of items; its size tells the view whether more pages may follow.
         */
        void return_NewsData(List<ZhuanTi> result);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Loads one page of the list filtered by search.
         */
        public abstract void getWangYiNews(int page, String search);
    }
}
