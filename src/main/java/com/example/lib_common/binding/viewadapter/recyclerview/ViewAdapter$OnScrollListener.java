/*
 * Scroll listener that assumes the list is laid out by a LinearLayoutManager. On each scroll event
 * it adds the attached child count to the first visible position and compares the sum with the
 * total item count, which detects that the end of the list is showing.
 */
package com.example.lib_common.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import command.BindingCommand;

public class ViewAdapter$OnScrollListener extends RecyclerView.OnScrollListener {

    private BindingCommand<Integer> loadMoreCallback;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int childCount = linearLayoutManager.getChildCount();
        int itemCount = linearLayoutManager.getItemCount();
        int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
        // For example, 8 attached children starting at position 42 of 50 items give 50 >= 50.
        if (childCount + firstPos >= itemCount) {
            if (loadMoreCallback != null) {
                recyclerView.getAdapter().getItemCount();
                // the load-more call is not present here; reaching it fails
                throw null;
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
