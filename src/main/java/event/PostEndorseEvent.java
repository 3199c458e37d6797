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

    public PostEndorseEvent(int status, int position) {
        this.status = status;
        this.position = position;
    }
}
