/*
 * Combines a fuseable queue with the RxJava ConditionalSubscriber contract in one type.
 */
package app.queue;

import io.reactivex.internal.fuseable.ConditionalSubscriber;

public interface ConditionalFuseableQueue<T> extends FuseableQueue<T>, ConditionalSubscriber {
}
