/*
 * Relays start, stop and destroy to every target it holds; callers add and remove targets, and the
 * set holds them only weakly.
 */
package app.manager;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

/**
 * A class for tracking targets and forwarding lifecycle events to them.
 */
public final class LifecycleTracker implements LifecycleListener {
    /**
     * A WeakHashMap-backed set: a target nothing else references can be collected and drop out
     * without removeTarget.
     */
    private final Set<Target<?>> lifecycleListeners =
            Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    /**
     * Only forgets the targets; none of them receives onDestroy.
     */
    public void clear() {
        lifecycleListeners.clear();
    }

    @NonNull
    public List<Target<?>> getTargets() {
        return Util.getSnapshot(lifecycleListeners);
    }

    public void addTarget(@NonNull Target<?> target) {
        lifecycleListeners.add(target);
    }

    public void removeTarget(@NonNull Target<?> target) {
        lifecycleListeners.remove(target);
    }

    @Override
    public void onDestroy() {
        // Iterating a snapshot lets a target's callback add or remove targets without breaking
        // this loop; onStart and onStop do likewise.
        for (Target<?> target : Util.getSnapshot(lifecycleListeners)) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> target : Util.getSnapshot(lifecycleListeners)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> target : Util.getSnapshot(lifecycleListeners)) {
            target.onStop();
        }
    }
}
