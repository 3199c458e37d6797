package download;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Fetches a file from a full URL as a stream (not read into memory first).
 */
public interface FileDownloadApi {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
