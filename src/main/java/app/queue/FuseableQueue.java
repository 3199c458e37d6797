/*
 * Extends the simple queue with fusion-mode negotiation through requestFusion, which returns an
 * int.
 */
package app.queue;

public interface FuseableQueue<T> extends SimpleQueue<T> {

    int requestFusion(int mode);
}
