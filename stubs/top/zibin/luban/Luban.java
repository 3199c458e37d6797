// Stand-in for Luban 1.1.x top.zibin.luban.Luban (library not served).
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands the loaded file back unchanged: launch() reports onStart, then onSuccess with the file (or
 * onError if it does not exist), posted on the main thread as Luban does. No compression is done.
 */
public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String path;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            if (listener == null) {
                return;
            }
            final OnCompressListener l = listener;
            final File file = path == null ? null : new File(path);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                l.onStart();
                if (file != null && file.exists()) {
                    l.onSuccess(file);
                } else {
                    l.onError(new FileNotFoundException(String.valueOf(path)));
                }
            });
        }
    }
}
