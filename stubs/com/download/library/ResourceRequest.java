// Stand-in for Downloader com.download.library.ResourceRequest (library not served).
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download: enqueue() fetches the URL with OkHttp on a background thread into the app's
 * cache Download folder, retrying failed attempts, and reports start, progress and the result
 * (the file's Uri, or the error) to the listener. Start and result come on the main thread.
 * No notification is shown and the file is not opened.
 */
public class ResourceRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final long PROGRESS_INTERVAL_MS = 450;

    private final Context mContext;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private String mUrl;
    private boolean mQuickProgress;
    private boolean mEnableIndicator;
    private boolean mAutoOpen;
    private int mRetry;
    private long mBlockMaxTime = 10 * 60 * 1000L;

    ResourceRequest(Context context) {
        mContext = context;
    }

    public ResourceRequest url(@NonNull String url) {
        mUrl = url;
        return this;
    }

    public ResourceRequest quickProgress() {
        mQuickProgress = true;
        return this;
    }

    public ResourceRequest addHeader(String key, String value) {
        mHeaders.put(key, value);
        return this;
    }

    public ResourceRequest setEnableIndicator(boolean enableIndicator) {
        mEnableIndicator = enableIndicator;
        return this;
    }

    public ResourceRequest autoOpenIgnoreMD5() {
        mAutoOpen = true;
        return this;
    }

    public ResourceRequest setRetry(int retry) {
        mRetry = Math.max(0, retry);
        return this;
    }

    public ResourceRequest setBlockMaxTime(long blockMaxTime) {
        mBlockMaxTime = blockMaxTime;
        return this;
    }

    public void enqueue(final DownloadListenerAdapter listener) {
        final Extra extra = new Extra();
        extra.mUrl = mUrl;
        EXECUTOR.execute(() -> {
            Throwable error = null;
            File file = null;
            // Each attempt downloads from byte zero and overwrites the file, unlike the library,
            // which can resume a broken download.
            for (int attempt = 0; attempt <= mRetry; attempt++) {
                try {
                    file = download(listener, extra);
                    error = null;
                    break;
                } catch (IOException | RuntimeException e) {
                    error = e;
                }
            }
            final Throwable result = error;
            final Uri path = error == null && file != null ? Uri.fromFile(file) : null;
            // The boolean that onResult returns is ignored here, while in the library a false
            // return lets it go on with its own handling of the finished file.
            onMain(() -> listener.onResult(result, path, mUrl, extra));
        });
    }

    private File download(DownloadListenerAdapter listener, Extra extra) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(mBlockMaxTime, TimeUnit.MILLISECONDS)
                .build();
        Request.Builder builder = new Request.Builder().url(mUrl);
        for (Map.Entry<String, String> header : mHeaders.entrySet()) {
            if (!TextUtils.isEmpty(header.getKey())) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + mUrl);
            }
            final String disposition = response.header("Content-Disposition");
            final String mimetype = body.contentType() == null ? null : body.contentType().toString();
            final long length = body.contentLength();
            File dir = new File(mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir(), "Download");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = new File(dir, fileName(disposition));
            extra.mFile = file;
            onMain(() -> listener.onStart(mUrl, "", disposition, mimetype, length, extra));
            boolean progressOnMain = isMainThreadProgress(listener);
            long start = System.currentTimeMillis();
            long lastReport = 0;
            long downloaded = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    downloaded += n;
                    long now = System.currentTimeMillis();
                    if (mQuickProgress || now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        reportProgress(listener, progressOnMain, downloaded, length, now - start);
                    }
                }
            }
            reportProgress(listener, progressOnMain, downloaded, length, System.currentTimeMillis() - start);
            return file;
        }
    }

    private void reportProgress(DownloadListenerAdapter listener, boolean onMain, long downloaded, long length, long used) {
        if (onMain) {
            onMain(() -> listener.onProgress(mUrl, downloaded, length, used));
        } else {
            listener.onProgress(mUrl, downloaded, length, used);
        }
    }

    private String fileName(String disposition) {
        if (disposition != null && disposition.contains("filename=")) {
            String name = disposition.substring(disposition.indexOf("filename=") + 9).replace("\"", "").trim();
            if (!name.isEmpty()) {
                return new File(name).getName();
            }
        }
        String segment = Uri.parse(mUrl).getLastPathSegment();
        return TextUtils.isEmpty(segment) ? "download-" + System.currentTimeMillis() : segment;
    }

    private static boolean isMainThreadProgress(DownloadListenerAdapter listener) {
        try {
            return listener.getClass().getMethod("onProgress", String.class, long.class, long.class, long.class)
                    .isAnnotationPresent(DownloadingListener.MainThread.class);
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
