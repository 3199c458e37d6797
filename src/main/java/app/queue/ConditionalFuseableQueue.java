package app.queue;

import subscribers.ConditionalSubscriber;

/**
 * A fuseable queue that also acts as a ConditionalSubscriber.
 */
public interface ConditionalFuseableQueue<T> extends FuseableQueue<T>, ConditionalSubscriber {
}
