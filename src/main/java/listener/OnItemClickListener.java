package listener;

/**
 * Row click callback of the app's own video list adapter (VideoRecyclerViewAdapter); it passes
 * the adapter position of the clicked row.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
