/*
 * Callbacks reporting a scroll between two indices: its start, its progress with percent and
 * direction, its end and settling.
 */
package app.pager;

public interface PageScrollObserver {
    void onScrollBegin(int startIndex, int endIndex);

    void onScrollProgress(int position, int nextPosition, float percent, boolean isForth);

    void onScrollEnd(int startIndex, int endIndex);

    void onScrollSettle(int startIndex, int endIndex, float percent, boolean isForth);
}
