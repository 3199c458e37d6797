/*
 * Streams a file as an OkHttp request body and reports upload progress as a whole percentage on
 * the main thread. writeTo copies the file to the sink in 2048-byte chunks and, after each chunk,
 * posts a ProgressRunnable carrying the running byte total. The runnable turns that total into a
 * percent and calls onProgress, or onFinish when it reaches 100. onStart fires from the
 * constructor, before any byte is written.
 */
package cn.com.veltalin.mudtab.ui.mine.work;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    private File file = null;
    private ProgressListener listener = null;

    // 构造函数，赋值文件
    public ProgressRequestBody(File file, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
        listener.onStart();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("multipart/form-data");
    }

    @Override
    public long contentLength() throws IOException {
        // The length reported to OkHttp is the file size, which must match the number of bytes
        // writeTo sends.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();

        byte[] buffer = new byte[2048];
        int len = 0;
        FileInputStream in = new FileInputStream(file);
        try{
            // Runnables are queued on the main looper, so listener callbacks run there whichever
            // thread calls writeTo.
            Handler handler = new Handler(Looper.getMainLooper());
            long uploaded = 0;
            while ((len = in.read(buffer)) != -1) {
                uploaded += len;
                sink.write(buffer, 0, len);
                handler.post(new ProgressRunnable(uploaded, fileLength));
            }
        }finally {
            in.close();
        }


    }

    /**
     * 接口：外界调用方用于监听上传进度
     */
    public interface ProgressListener {
        void onStart();
        void onProgress(int progress);
        void onError();
        void onFinish();
    }

    private class ProgressRunnable implements Runnable{

        private long bytesWritten;
        private long totalBytes;

        public ProgressRunnable(long bytesWritten,long totalBytes){
            this.bytesWritten = bytesWritten;
            this.totalBytes = totalBytes;
        }

        @Override
        public void run() {
            try{
                // 因为以下两句的算术表达式（int），所以注意除数不能为零
                final int progress = (int) ((bytesWritten * 100) / totalBytes);
                // Integer division rounds down: 1500 of 2048 bytes gives 73. Only the final chunk
                // of a non-empty file reaches 100. An empty file posts nothing, because the read
                // loop ends at once.
                if (progress == 100) {
                    listener.onFinish();
                } else {
                    listener.onProgress(progress);
                }
            } catch (ArithmeticException e) {
                listener.onError();
                e.printStackTrace();
            }
        }
    }

}
