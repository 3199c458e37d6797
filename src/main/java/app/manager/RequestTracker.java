package app.manager;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.util.Util;

/**
 * A class for tracking, canceling, and restarting requests.
 */
public class RequestTracker {

    /**
     * Weak keys let a request that is no longer referenced elsewhere drop out of this set without
     * removeRequest. pendingRequests holds strong references, so queued requests stay alive while
     * paused.
     */
    private final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    @SuppressWarnings("checkstyle:JavadocVariable")
    private final List<Request> pendingRequests = new ArrayList<>();
    private boolean isPaused;

    /**
     * Starts tracking the given request.
     */
    public void addRequest(@NonNull Request request) {
        requests.add(request);
        // While paused, a new request is cleared and queued rather than started with begin().
        if (!isPaused) {
            request.begin();
        } else {
            request.clear();
            // Only the log level is queried; nothing is logged.
            Log.isLoggable("RequestTracker", Log.VERBOSE);
            pendingRequests.add(request);
        }
    }

    /**
     * Stops tracking the given request, clears it, and returns {@code true} if the
     * request was removed or if the request was null. Returns {@code false} otherwise.
     */
    @SuppressWarnings("UnusedReturnValue")
    public boolean removeRequest(@Nullable Request request) {
        if (request == null) {
            return true;
        }

        boolean isRemoved = requests.remove(request);
        // The list removal is evaluated before the OR so that it always runs. A request found only
        // in pendingRequests still counts as removed and is cleared.
        isRemoved = pendingRequests.remove(request) || isRemoved;
        if (isRemoved) {
            request.clear();
        }
        return isRemoved;
    }

    /**
     * Stops any in progress requests.
     */
    public void pauseRequests() {
        isPaused = true;
        // Iterates a snapshot, so the set can change during the loop (entries dropping or being
        // removed) without a ConcurrentModificationException.
        for (Request request : Util.getSnapshot(requests)) {
            if (request.isRunning()) {
                request.pause();
                // Only running requests are queued. Idle ones stay tracked but are not queued.
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Clears running requests and requests for which {@code isComplete()} holds, and queues them as
     * pending.
     */
    public void pauseAllRequests() {
        isPaused = true;
        for (Request request : Util.getSnapshot(requests)) {
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Starts requests that are neither running nor match {@code isComplete()}, and drops the pending
     * queue.
     */
    public void resumeRequests() {
        isPaused = false;
        for (Request request : Util.getSnapshot(requests)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        // Restarts come from the full tracked set, not from the queue, so the queue is only
        // discarded here.
        pendingRequests.clear();
    }

    /**
     * Clears and cancels all pending and running requests.
     */
    public void clearRequests() {
        for (Request request : Util.getSnapshot(requests)) {
            // removeRequest also clears each request. The snapshot keeps this removal from
            // breaking the loop.
            removeRequest(request);
        }
        pendingRequests.clear();
    }

    /**
     * Clears and restarts requests matching neither {@code isComplete()} nor {@code isCleared()};
     * while paused they are queued instead.
     */
    public void retryRequests() {
        for (Request request : Util.getSnapshot(requests)) {
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                // Cleared requests are restarted only when not paused. Otherwise they wait for
                // resumeRequests.
                if (!isPaused) {
                    request.begin();
                } else {
                    pendingRequests.add(request);
                }
            }
        }
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
    }
}
