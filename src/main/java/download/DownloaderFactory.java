/*
 * Builds one Retrofit instance for file downloads, created lazily behind a double-checked lock,
 * and makes service implementations from it. Its base URL is read from ApiConfig only once, at
 * first use. A later change of the server address does not reach it.
 */
package download;

import java.util.concurrent.TimeUnit;

import config.ApiConfig;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds Retrofit services for downloads: no login header, long read timeout. The base URL only
 * completes relative paths; downloads pass full URLs.
 */
public class DownloaderFactory {
    private static volatile DownloaderFactory instance;
    private final Retrofit retrofit;

    private DownloaderFactory() {
        // The read timeout limits each socket read, not the whole transfer, so a large file may
        // take longer as long as data keeps arriving.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.MINUTES)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static DownloaderFactory getInstance() {
        if (instance == null) {
            synchronized (DownloaderFactory.class) {
                if (instance == null) {
                    instance = new DownloaderFactory();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
