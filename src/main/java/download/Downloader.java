package download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Writes a downloaded stream into dir/fileName on an io thread and tells the listener, on the main
 * thread, the progress (at most every 200 ms and at each new percent), the finished file or the
 * error. One download runs at a time; a part-written file is deleted on error or cancel.
 */
public class Downloader {
    private static Disposable running;
    /**
     * Marks the download under way; the writing thread stops when it is no longer this one's.
     */
    private static volatile Object current;

    /**
     * Gets ready for a new download: one still running stops.
     */
    public static void init() {
        cancel();
    }

    public static void start(Observable<ResponseBody> source, String dir, String fileName, DownloadListener2 listener) {
        cancel();
        File file = new File(dir, fileName);
        Object token = new Object();
        current = token;
        running = source
                .subscribeOn(Schedulers.io())
                .map(body -> write(body, file, listener, token))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onComplete, e -> {
                    file.delete();
                    listener.onError(e);
                });
    }

    public static void cancel() {
        current = null;
        if (running != null) {
            running.dispose();
            running = null;
        }
    }

    private static File write(ResponseBody body, File file, DownloadListener2 listener, Object token) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            body.close();
            throw new IOException("cannot create " + parent);
        }
        Handler main = new Handler(Looper.getMainLooper());
        long total = body.contentLength();
        long done = 0;
        long started = SystemClock.elapsedRealtime();
        long lastReport = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (current != token) {
                    throw new IOException("cancelled");
                }
                out.write(buffer, 0, n);
                done += n;
                long now = SystemClock.elapsedRealtime();
                DownloadTask task = new DownloadTask(done, total, done * 1000 / Math.max(1, now - started));
                if (task.getProgress() != lastPercent || now - lastReport >= 200) {
                    lastPercent = task.getProgress();
                    lastReport = now;
                    main.post(() -> {
                        if (current == token) {
                            listener.onProgress(task);
                        }
                    });
                }
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        } finally {
            body.close();
        }
        return file;
    }
}
