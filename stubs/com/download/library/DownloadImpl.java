// Stand-in for Downloader com.download.library.DownloadImpl (library not served).
package com.download.library;

import android.content.Context;

import androidx.annotation.NonNull;

public final class DownloadImpl {
    private static volatile DownloadImpl sInstance;
    private final Context mContext;

    private DownloadImpl(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static DownloadImpl getInstance(@NonNull Context context) {
        if (sInstance == null) {
            synchronized (DownloadImpl.class) {
                if (sInstance == null) {
                    sInstance = new DownloadImpl(context);
                }
            }
        }
        return sInstance;
    }

    public static ResourceRequest with(@NonNull Context context) {
        return new ResourceRequest(getInstance(context).mContext);
    }

    public ResourceRequest url(@NonNull String url) {
        return new ResourceRequest(mContext).url(url);
    }
}
