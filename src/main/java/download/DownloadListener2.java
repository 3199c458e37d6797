package download;

import java.io.File;

/**
 * What a download reports; every call comes on the main thread.
 */
public interface DownloadListener2 {
    void onProgress(DownloadTask task);

    void onComplete(File file);

    void onError(Throwable e);
}
