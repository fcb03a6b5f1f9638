/*
 * Supplies one page fragment per celebration to a pager, and identifies each page by the id of the
 * celebration at that position. Fragments are recorded by position when they are created and
 * dropped when the pager destroys them. As a result, getFragment returns only pages that are
 * currently alive, and null for any other position.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.dravera.reminder.ui.celebration.CelebrationPageFragment;

import java.util.HashMap;
import java.util.List;

public class CelebrationPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Keyed by page position; an entry exists only between getItem and destroyItem for that
     * position.
     */
    private HashMap<Integer, CelebrationPageFragment> fragments = new HashMap<>();
    private List<Celebration> celebrations;

    public CelebrationPagerAdapter(FragmentManager fm, List<Celebration> celebrations) {
        super(fm);
        this.celebrations = celebrations;
    }

    @Override
    public Fragment getItem(int i) {
        CelebrationPageFragment fragment = CelebrationPageFragment
                .newInstance(getCelebrationId(i));
        fragments.put(i, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return celebrations == null ? 0 : celebrations.size();
    }

    /**
     * Returns an empty string instead of throwing when the list is null or empty, or when the
     * index lies outside 0 to size minus 1.
     */
    private String getCelebrationId(int i) {
        return celebrations == null || celebrations.size() <= 0
                || i < 0 || i >= celebrations.size() ? ""
                : celebrations.get(i).getId();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments.remove(position);
    }

    public CelebrationPageFragment getFragment(int position) {
        return fragments.get(position);
    }
}
