/*
 * Builds main-thread Handlers that hand each message to a MessageCallback, whatever thread sent
 * it.
 */
package helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * Main-thread Handler that passes each message to a callback.
 */
public class MessageHandlers {

    public interface MessageCallback {
        void handleMessage(@NonNull Message msg);
    }

    /**
     * The callback must be non-null; it runs on the main thread for every message.
     */
    public static Handler create(MessageCallback callback) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                callback.handleMessage(msg);
            }
        };
    }
}
