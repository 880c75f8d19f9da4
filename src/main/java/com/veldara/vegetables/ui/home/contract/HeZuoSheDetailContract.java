/*
 * Pairs a view that has one data callback and four acknowledgement callbacks with a presenter
 * whose five methods map onto them one to one. The acknowledgements carry Object, so the view gets
 * no typed result from the collect and attention actions.
 */
package com.veldara.vegetables.ui.home.contract;

import com.veldara.vegetables.modelbean.WoDeQiYe;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface HeZuoSheDetailContract {

    interface View extends BaseView {
        void return_NewsData(List<WoDeQiYe> data);

        void return_shoucangData(Object data);

        void return_quxiaoshoucangData(Object data);

        void return_guanzhuData(Object data);

        void return_quxiaoguanzhuData(Object data);
    }

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void getWangYiNews(int page, String id);

        public abstract void shoucang(String id);

        public abstract void quxiaoshoucang(String id);

        public abstract void guanzhu(String id);

        public abstract void quxiaoguanzhu(String id);

    }
}
