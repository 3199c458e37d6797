/*
 * Minimal queue contract: offer values, poll them (poll may throw), test emptiness, and clear.
 */
package app.queue;

public interface SimpleQueue<T> {

    boolean offer(T value);

    T poll() throws Exception;

    boolean isEmpty();

    /**
     * 删除所有元素。
     */
    void clear();
}
