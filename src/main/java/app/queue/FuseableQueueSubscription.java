/*
 * A fuseable queue that can also be disposed as an RxJava Disposable.
 */
package app.queue;

import io.reactivex.disposables.Disposable;

public interface FuseableQueueSubscription<T> extends FuseableQueue<T>, Disposable {
}
