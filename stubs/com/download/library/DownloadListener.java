// Stand-in for Downloader com.download.library.DownloadListener (library not served).
package com.download.library;

import android.net.Uri;

public interface DownloadListener {
    void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra);

    boolean onResult(Throwable throwable, Uri path, String url, Extra extra);
}
