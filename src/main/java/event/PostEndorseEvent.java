package event;

/**
 * Data of event 40003: the like state of a post changed on its detail screen.
 */
public class PostEndorseEvent {
    /**
     * 0 not liked, 1 liked.
     */
    public int status;
    public int position;
    /** The channel of the list the detail screen was opened from. */
    public String cid;

    public PostEndorseEvent(int status, int position, String cid) {
        this.status = status;
        this.position = position;
        this.cid = cid;
    }
}
