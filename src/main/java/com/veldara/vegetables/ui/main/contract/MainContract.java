package com.veldara.vegetables.ui.main.contract;

import com.veldara.vegetables.modelbean.CaiTunUserBean;
import com.veldara.vegetables.modelbean.CheckVersionBean;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.mvp.BaseView;

import java.io.File;
import java.util.List;

/**
 * Pairs the main screen with its presenter: user refresh, version check and the app download.
 */
public interface MainContract {

    interface View extends BaseView {
        void return_UserData(List<CaiTunUserBean> beans);

        /** Only called when a newer version than the running one is offered. */
        void returnVersionData(CheckVersionBean bean);

        /**
         * length is passed on unchanged from the download listener when the body starts.
         */
        void onStartDownload(long length);

        void onDownLoadProgress(int progress);

        void onDownLoadCompleted(File file);

        void onDownLoadError(String msg);
    }

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void download(String url);

        public abstract void getUserData();

        /**
         * currentVersionCode is the running app's code. Only a strictly higher offered code
         * reaches returnVersionData.
         */
        public abstract void checkVersion(int currentVersionCode);
    }
}
