package event;

/**
 * Data of event 40001: a discussion post was deleted on its detail screen.
 */
public class DelDiscussEvent {
    /**
     * Position of the post in the list the detail screen was opened from.
     */
    public int position;
    public String cid;

    public DelDiscussEvent(int position, String cid) {
        this.position = position;
        this.cid = cid;
    }
}
