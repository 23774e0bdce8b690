/*
 * Feeds a ViewPager2 from a list of fragment instances, backed by the activity's fragment manager
 * and lifecycle; addFragment appends and refreshes, and positions index straight into that list.
 */
package app.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class ScreenPagerAdapter extends FragmentStateAdapter {

    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public ScreenPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
    }

    public final void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // tell the adapter's observers that the data set changed
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance, not a fresh one.
        return fragments.get(position);
    }

}
