package app.queue;

import disposables.Disposable;

/**
 * Joins queue access and disposal so one object serves both roles.
 */
public interface FuseableQueueSubscription<T> extends FuseableQueue<T>, Disposable {
}
