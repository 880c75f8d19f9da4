/*
 * Runs the main screen's three independent requests and reports each result to the attached view.
 * download builds a local target file from the URL, streams the response body into it on an I/O
 * thread and delivers the outcome on the main thread. checkVersion and getUserData fetch lists
 * through the shared HttpManager service and pass on only newer or non-empty results. Failures of
 * those two list requests go to the view's onErrorSuccess.
 */
package com.veldara.vegetables.ui.main.presenter;

import android.support.annotation.NonNull;

import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.modelbean.CaiTunUserBean;
import com.veldara.vegetables.modelbean.CheckVersionBean;
import com.veldara.vegetables.tools.AppTools;
import com.veldara.vegetables.ui.main.contract.MainContract;
import com.veni.tools.baserx.DownloadListener;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

public class MainPresenter extends MainContract.Presenter {

    /**
     * Streams the file at url into the download folder under the URL's last path segment,
     * replacing any file of that name. The view hears the length when the body starts, the
     * percentage as it is read, then the file, or the reason it failed.
     */
    @Override
    public void download(final String url) {
        // The target is the root path plus download plus the last URL segment, so a URL ending in
        // /app/v2.apk becomes download/v2.apk. A URL with no '/' is used whole as the name,
        // because lastIndexOf gives -1 and the substring starts at 0.
        File dir = new File(FileUtils.getRootPath(), "download");
        final File file = new File(dir, url.substring(url.lastIndexOf("/") + 1));
        // subscribeOn(io) runs the request and the file write in map off the main thread;
        // observeOn then moves onNext and onError to the main thread for the view.
        HttpManager.getInstance().getDownloadUrlService(AppTools.getSubUrl(url), new DownloadListener() {
            @Override
            public void onStartDownload(long length) {
                mView.onStartDownload(length);
            }

            @Override
            public void onProgress(final int progress) {
                // Progress is posted to the main thread because the view updates UI from it;
                // onStartDownload above is passed through on whatever thread the listener calls
                // it.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        mView.onDownLoadProgress(progress);
                    }
                });
            }
        }).download(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    // Runs on the I/O thread; an IOException from writeFile becomes onError, so
                    // the view gets onDownLoadError instead of a file.
                    @Override
                    public File apply(@NonNull ResponseBody body) throws Exception {
                        writeFile(body, file);
                        return file;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull File saved) {
                        mView.onDownLoadCompleted(saved);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A throwable may carry no message, so toString, which names the exception
                        // class, is sent instead of null.
                        mView.onDownLoadError(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Copies the body to file 8 KB at a time, creating the parent folder first; FileOutputStream
     * truncates an existing file, and try-with-resources closes both streams whether the copy ends
     * normally or throws.
     */
    private static void writeFile(ResponseBody body, File file) throws IOException {
        File dir = file.getParentFile();
        // If the folder is still missing after mkdirs, the failure is reported here with the
        // folder's path rather than by the stream open.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 only at end of stream; n may be less than the buffer size, so
            // exactly n bytes are written each pass.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Refreshes the signed-in user; an empty answer is not passed on. */
    @Override
    public void getUserData() {
        HttpManager.getInstance().getOkHttpUrlService().getUserBean(new HashMap<String, Object>())
                .compose(RxSchedulers.<List<CaiTunUserBean>>io_main())
                .subscribe(new RxSubscriber<List<CaiTunUserBean>>(this) {
                    @Override
                    public void _onNext(List<CaiTunUserBean> data) {
                        if (!data.isEmpty()) {
                            mView.return_UserData(data);
                        }
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        // Failures are handed to the view with code, message and success flag
                        // unchanged, and false as the fourth argument.
                        mView.onErrorSuccess(code, msg, isSuccess, false);
                    }
                });
    }

    /** Offers the newest version (the first one listed) when it is newer than the running one. */
    @Override
    public void checkVersion(final int currentVersionCode) {
        HttpManager.getInstance().getOkHttpUrlService().getVersion(new HashMap<String, Object>())
                .compose(RxSchedulers.<List<CheckVersionBean>>io_main())
                .subscribe(new RxSubscriber<List<CheckVersionBean>>(this) {
                    @Override
                    public void _onNext(List<CheckVersionBean> data) {
                        // Worked example: with running code 12, a first entry with code 13 calls
                        // returnVersionData; a first entry of 12 or lower does nothing, and later
                        // entries are never compared.
                        if (!data.isEmpty() && data.get(0).getVersionCode() > currentVersionCode) {
                            mView.returnVersionData(data.get(0));
                        }
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        mView.onErrorSuccess(code, msg, isSuccess, false);
                    }
                });
    }
}
