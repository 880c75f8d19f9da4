/*
 * MVP contract for the subject detail screen: getWangYiNews loads pages for one id, and shoucang,
 * quxiaoshoucang, dianzan and quxiaodianzan each take an id. Each presenter call has its own
 * return_ callback on the view, and errors arrive through BaseView.
 */
package com.veldara.vegetables.ui.subject.contract;

import com.veldara.vegetables.modelbean.ZhuanTi;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.util.List;

public interface SubjectDetailContract {
    interface View extends BaseView {
        void return_NewsData(List<ZhuanTi> result);

        /**
         * The four return_ callbacks below receive the raw response as an Object, not a typed
         * list.
         */
        void return_dianzanData(Object result);

        void return_shoucangData(Object result);

        void return_quxiaodianzanData(Object result);

        void return_quxiaoshoucangData(Object result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getWangYiNews(int page, String id);

        public abstract void shoucang(String id);

        public abstract void quxiaoshoucang(String id);

        public abstract void dianzan(String id);

        public abstract void quxiaodianzan(String id);
    }
}
