package download;

/**
 * The state of a running download: bytes so far, total bytes (-1 if the server did not say),
 * speed in bytes per second since the start.
 */
public class DownloadTask {
    private final long currentSize;
    private final long totalSize;
    private final long speed;

    DownloadTask(long currentSize, long totalSize, long speed) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.speed = speed;
    }

    /**
     * Percent done, 0 while the total is unknown.
     */
    public int getProgress() {
        return totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getSpeed() {
        return speed;
    }
}
