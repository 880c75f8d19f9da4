/*
 * Pairs a view that receives Banner and GongGao lists with a presenter whose getWangYiNews and
 * getNotice each fill one of them. The two requests are independent and may finish in either
 * order.
 */
package com.veldara.vegetables.ui.home.contract;

import com.veldara.vegetables.modelbean.Banner;
import com.veldara.vegetables.modelbean.GongGao;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface HomeContract {


    interface View extends BaseView {
        void return_NewsData(List<Banner> data);

        void return_GongGao(List<GongGao> data);
    }

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void getWangYiNews(int page);

        public abstract void getNotice();
    }
}
