// Stand-in for com.veni.tools.baserx.DownloadListener: download start (total length) and progress (percent).
package com.veni.tools.baserx;

public interface DownloadListener {

    void onStartDownload(long length);

    void onProgress(int progress);
}
