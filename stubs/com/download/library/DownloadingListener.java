// Stand-in for Downloader com.download.library.DownloadingListener (library not served).
package com.download.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface DownloadingListener {
    /**
     * Called on the download thread, or on the main thread if the override carries @MainThread.
     */
    void onProgress(String url, long downloaded, long length, long usedTime);

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD})
    @interface MainThread {
    }
}
