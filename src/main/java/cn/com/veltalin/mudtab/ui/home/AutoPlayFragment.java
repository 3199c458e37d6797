/*
 * Extends a RecyclerView list page so that, whenever the user stops scrolling, the first child row
 * whose video container is fully on screen is handed to playVideoAt. The four-argument constructor
 * stores the category id, name, index and layout, then immediately calls requestVideoList with a
 * page size of "10". The no-argument constructor leaves all of these fields unset.
 */
package cn.com.veltalin.mudtab.ui.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AutoPlayFragment extends RecyclerViewFragment {

    private String categoryId, categoryName;

    private int index, layout;

    /**
     * Kept as a string because it is passed unchanged to requestVideoList.
     */
    private String pageSize = "10";

    public AutoPlayFragment() {
    }

    public AutoPlayFragment(String cid, String cname, int index, int layout) {
        this.categoryId = cid;
        this.categoryName = cname;
        this.index = index;
        this.layout = layout;
        requestVideoList(cid, cname, pageSize);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://滑动停止
                        // Only the idle state triggers a check, so no item is chosen while the
                        // list is still being dragged or settling.
                        checkVisibleItem(recyclerView);
                        break;
                }
            }

            // 播放第一个完整可见的条目
            private void checkVisibleItem(RecyclerView recyclerView) {
                if (recyclerView == null) return;
                int count = recyclerView.getChildCount();
                for (int i = 0; i < count; i++) {
                    View container = recyclerView.getChildAt(i);
                    if (container == null) { continue; }
                    // Each child's tag is cast to the adapter's holder type, so every row view
                    // must carry its VideoRecyclerHolder as its tag or this throws
                    // ClassCastException.
                    VideoRecyclerViewAdapter.VideoRecyclerHolder holder = (VideoRecyclerViewAdapter.VideoRecyclerHolder) container.getTag();
                    Rect rect = new Rect();
                    holder.container.getLocalVisibleRect(rect);
                    int height = holder.container.getHeight();
                    // getLocalVisibleRect reports the visible part in the container's own
                    // coordinates, so top 0 and bottom equal to the height means the whole
                    // container is visible; e.g. a 300 px row with 40 px cut off at the top gives
                    // top 40 and is skipped.
                    if (rect.top == 0 && rect.bottom == height) {
                        playVideoAt(recyclerView.getChildAdapterPosition(container));
                        // Stopping here plays at most one item per idle event, the topmost fully
                        // visible one.
                        break;
                    }
                }
            }
        });
    }
}
