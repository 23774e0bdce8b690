package app.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import i.o.d.o_2;

import java.util.ArrayList;

/**
 * Pages come from the fragments list in insertion order. createFragment returns the stored
 * instance, so position must stay below getItemCount.
 */
public final class ScreenPagerAdapter extends FragmentStateAdapter {

    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public ScreenPagerAdapter(o_2 fragmentManager) {
        super(fragmentManager.N(), fragmentManager.h_4);
    }

    public final void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // tell the adapter's observers that the data set changed
        a_5.b();
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

}
