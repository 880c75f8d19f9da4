/*
 * Shows a paged two-column grid of contract templates fetched from the backend, and downloads a
 * chosen template into a local folder. initView wires pull-to-refresh and load-more, builds the
 * adapter and starts the first load. viewOnRefresh and the load-more callback both call
 * getWangYiNews, which reads the shared page counter and either replaces or extends newsList.
 * Tapping an item's download icon checks the storage write permission; download then streams the
 * file through RxJava, writeFile copies the bytes to disk, and a toast appears when the stream
 * completes. The page field and ispermissionstorage are the state these callbacks share.
 */
package com.veldara.vegetables.ui.personal;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldara.vegetables.R;
import com.veldara.vegetables.api.HttpManager;
import com.veldara.vegetables.api.RxSubscriber;
import com.veldara.vegetables.base.BaseActivity;
import com.veldara.vegetables.modelbean.HeTongBan;
import com.veldara.vegetables.tools.AppTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.baserx.DownloadListener;
import com.veni.tools.baserx.RxSchedulers;
import com.veni.tools.listener.OnNoFastClickListener;
import com.veni.tools.util.DataUtils;
import com.veni.tools.util.FileUtils;
import com.veni.tools.util.PermissionsUtils;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class WoDeHeTongActivity extends BaseActivity {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.toolbar_line)
    TextView toolbarLine;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;

    /**
     * Built once in bindAdapter; every successful load pushes the whole accumulated newsList into
     * it with replaceData.
     */
    private BaseQuickAdapter<HeTongBan, BaseViewHolder> homeAdapter;
    /**
     * Rows accumulated across pages: page 1 replaces it with the response list itself, and later
     * pages append to that same list. It stays null until the first successful response.
     */
    private List<HeTongBan> newsList;
    /**
     * One-based page number sent as the request's page parameter; viewOnRefresh resets it to 1 and
     * load-more advances it.
     */
    private int page = 1;
    /**
     * Storage write permission state; the download click recomputes it from PermissionsUtils
     * before each use, and the permission result callback also updates it.
     */
    private boolean ispermissionstorage = false;


    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("合同模板");
        // Order matters: the refresh layout and the adapter must be set up before viewOnRefresh,
        // because a response calls replaceData on homeAdapter and may switch off load-more on the
        // layout.
        bindSmartRefreshLayout();
        bindAdapter();
        viewOnRefresh();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. The loop finds the storage permission by name because
        // its index in the arrays is not fixed, and the bounds check covers grantResults being
        // shorter than permissions, as it is empty when the request is cancelled.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (i < grantResults.length) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            ispermissionstorage = true;
                        } else {
                            ispermissionstorage = false;
                        }
                    }
                }
            }
        }
    }


    private void bindSmartRefreshLayout() {
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request; a failed load-more steps it back, so the
                // next attempt asks for the same page.
                page++;
                getWangYiNews();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewOnRefresh();
            }
        });
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
    }

    private void bindAdapter() {
        homeAdapter = new BaseQuickAdapter<HeTongBan, BaseViewHolder>(R.layout.fragment_hetong_item) {
            @Override
            protected void convert(BaseViewHolder helper, HeTongBan item) {
                TextView name = helper.getView(R.id.name);
                ImageView xiazai = helper.getView(R.id.xiazai);
                RelativeLayout itemLayout = helper.getView(R.id.home_item_ll);

                name.setText(item.getName());
                // Backgrounds and download icons cycle every four positions, so position 5 uses
                // index 1 of each array: the hetonger background and the xiazaier icon.
                itemLayout.setBackground(getResources().getDrawable(itemBackgrounds[helper.getPosition() % 4]));
                xiazai.setImageResource(downloadIcons[helper.getPosition() % 4]);
                xiazai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> denied = PermissionsUtils.with(context)
                                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .initPermission();
                        // The permission counts as granted when the returned list is empty or does
                        // not name it, and only then does the tap download. Otherwise the same
                        // permission check runs again and the tap ends without downloading, so the
                        // user has to tap again.
                        ispermissionstorage = DataUtils.isEmpty(denied) || !denied.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (ispermissionstorage) {
                            // The item path is appended to the backend's base URL, so the saved file
                            // name is whatever follows the path's last slash.
                            download(HttpManager.baseUrl() + item.getPath());
                        } else {
                            PermissionsUtils.with(context)
                                    .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).initPermission();

                        }
                    }
                });

            }
        };

        // The adapter shows this view while it has no rows; tapping it retries from page 1, and
        // OnNoFastClickListener filters out rapid repeated taps.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);

        emptyView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                viewOnRefresh();
            }
        });

        homeAdapter.setEmptyView(emptyView);

        homeAdapter.openLoadAnimation();

        // Two columns per row; the divider decoration added below is built with vertical
        // orientation.
        homeRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        homeRecyclerView.setAdapter(homeAdapter);
        homeRecyclerView.addItemDecoration(getRecyclerViewDivider(R.drawable.inset_recyclerview_divider));
    }

    private void viewOnRefresh() {
        // Load-more is re-enabled here because an earlier short page may have switched it off.
        homeSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        getWangYiNews();
    }

    /**
     * 获取RecyclerView分隔线
     *
     * @param drawableResId 分隔线的Drawable资源
     */
    public RecyclerView.ItemDecoration getRecyclerViewDivider(@DrawableRes int drawableResId) {
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(drawableResId));
        return divider;
    }

    /**
     * Both arrays are indexed by position % 4 in convert, so each must keep four entries to match
     * that modulus.
     */
    int[] itemBackgrounds = new int[]{R.mipmap.hetongyi, R.mipmap.hetonger, R.mipmap.hetongsan, R.mipmap.hetongsi};
    int[] downloadIcons = new int[]{R.mipmap.xiazaiyi, R.mipmap.xiazaier, R.mipmap.xiazaisi, R.mipmap.xiazaisan};


    public void getWangYiNews() {
        HashMap<String, Object> map = new HashMap<>();
        // Each request asks for 20 rows of the current page; _onNext compares against the same 20
        // to detect the last page.
        map.put("page", page);
        map.put("limit", 20);
        HttpManager.getInstance().getOkHttpUrlService()
                .getTemplate(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<HeTongBan>>(mPresenter) {
                    @Override
                    public void _onNext(final List<HeTongBan> list) {
                        // For example, page 1 returning 20 rows keeps load-more on. A later page
                        // returning 7 rows is appended and switches load-more off until the next
                        // refresh.
                        if (page == 1) {
                            newsList = list;
                        } else {
                            newsList.addAll(list);
                        }

                        homeAdapter.replaceData(newsList);

                        if (list.size() < 20) {
                            homeSmartRefreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onErrorSuccess(int code, String msg, boolean isSuccess) {
                        // Both indicators are finished here whichever gesture started the request.
                        // Only a failure on a page above 1 rolls page back, so a failed first page
                        // stays at 1.
                        homeSmartRefreshLayout.finishRefresh();
                        homeSmartRefreshLayout.finishLoadMore();
                        if (!isSuccess && page > 1) page--;
                    }
                });
    }


    public void download(final String url) {

        // The download service is created with a base derived from the full URL by
        // AppTools.getSubUrl, and the full URL is then passed to download.
        final String baseUrl = AppTools.getSubUrl(url);
        final String savePath = FileUtils.getRootPath() + File.separator + "/downlaod/";
        // The file name is the text after the last slash: a URL ending in /tpl/lease.docx saves
        // lease.docx. With no slash, lastIndexOf gives -1, so the whole URL becomes the name.
        String saveName = url.substring(url.lastIndexOf("/") + 1);
        File file = new File(savePath);
        // Creates the target folder and any missing parents before writeFile opens the file.
        if (!file.exists()) {
            file.mkdirs();
        }
        final File finalFile = new File(savePath, saveName);
        HttpManager.getInstance().getDownloadUrlService(baseUrl, new DownloadListener() {
            @Override
            public void onStartDownload(long length) {
            }

            @Override
            public void onProgress(int progress) {

            }
        }).download(url)
                .compose(RxSchedulers.io_main())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(@NonNull ResponseBody responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(@NonNull InputStream inputStream) throws Exception {
                        //写入本地文件
                        writeFile(inputStream, finalFile);

                    }
                })
                .subscribe(new Observer<InputStream>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull InputStream inputStream) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // onComplete runs on the computation thread chosen by observeOn, so the
                        // toast is posted back to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastTool.info("下载完成: 请到 文件管理/我的手机/download 路径下查看");
                            }
                        });

                    }
                });
    }


    private void writeFile(InputStream is, File file) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Copies in 1024-byte chunks. read returns -1 at the end of the stream, and each pass
            // writes only the nRead bytes actually filled.
            byte[] b = new byte[1024];
            int nRead = 0;
            while ((nRead = is.read(b)) != -1) {
                fos.write(b, 0, nRead);
            }
            is.close();
            fos.close();
        } catch (FileNotFoundException e) {
            ToastTool.error("FileNotFoundException");
        } catch (IOException e) {
            ToastTool.error("IOException");
        } finally {
            // The finally block closes both streams again so they are released even when the copy
            // throws partway; errors from these closes are only printed.
            try {
                if (fos != null)
                    fos.close();
                if (is != null) is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wo_de_he_tong;
    }
}
