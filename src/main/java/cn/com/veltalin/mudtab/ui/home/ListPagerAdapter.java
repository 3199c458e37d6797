/*
 * Provides one page per category to a FragmentStatePagerAdapter, building an AutoPlayFragment for
 * each position from that category's cid, cname, position and layout. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed state. The
 * page count is the size of the category list.
 */
package cn.com.veltalin.mudtab.ui.home;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.lib_common.http.entity.VideoTypeEntity;

import java.util.List;

public class ListPagerAdapter extends FragmentStatePagerAdapter {

    private List<VideoTypeEntity.Categories> categories;

    /**
     * Keyed by page position; getItem stores each fragment it returns here.
     */
    private SparseArrayCompat<Fragment> fragments = new SparseArrayCompat<>();

    public ListPagerAdapter(FragmentManager fm, List<VideoTypeEntity.Categories> categories) {
        super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.categories = categories;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        fragment = new AutoPlayFragment(categories.get(position).cid,
                categories.get(position).cname, position, categories.get(position).layout);
        // The new fragment is stored under its position, replacing any earlier entry with that
        // key.
        fragments.put(position,fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // The list is not copied, so the count follows the list passed to the constructor.
        return categories.size();
    }

}
