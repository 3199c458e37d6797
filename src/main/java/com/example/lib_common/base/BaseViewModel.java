/*
 * View model base that owns a repository of type M and one UIChangeLiveData of one-off events. The
 * screen observes those events, and showLoading, hideLoading and dismissDialog fire them through
 * send. send may be called from any thread.
 */
package com.example.lib_common.base;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

/**
 * View model base: holds the repository and asks its screen to show or hide loading, to start
 * another screen or to close.
 */
public class BaseViewModel<M> extends AndroidViewModel {
    protected M model;
    /**
     * Simple name of the runtime class, so each subclass gets its own name rather than
     * BaseViewModel.
     */
    protected String className = getClass().getSimpleName();
    private final UIChangeLiveData uc = new UIChangeLiveData();

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    public UIChangeLiveData getUIChangeLiveData() {
        return uc;
    }

    public void showLoading() {
        send(uc.showDialogEvent, "");
    }

    public void showLoading(String title) {
        send(uc.showDialogEvent, title);
    }

    public void hideLoading() {
        send(uc.dismissDialogEvent, null);
    }

    /** Closes the screen this view model belongs to. */
    public void dismissDialog() {
        // This fires finishEvent, not dismissDialogEvent; hideLoading is the method that fires
        // dismissDialogEvent.
        send(uc.finishEvent, null);
    }

    public void onDestroy() {
    }

    public void unregisterRxBus() {
    }

    /**
     * On the main thread the value is set at once. From other threads postValue hands it to the
     * main thread, and several posts made before that runs deliver only the last value. Either way
     * SingleLiveEvent.setValue runs, so the pending flag is raised.
     */
    private static <T> void send(MutableLiveData<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    /**
     * Each view model holds one instance, so its events are never shared with another view model.
     */
    public static final class UIChangeLiveData {
        private final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        /** Values: {@link IntentKeys#classKey} the Activity class, {@link IntentKeys#bundleKey} its extras. */
        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }
    }

    public static final class IntentKeys {
        public static String classKey = "CLASS";
        public static String bundleKey = "BUNDLE";
    }
}
