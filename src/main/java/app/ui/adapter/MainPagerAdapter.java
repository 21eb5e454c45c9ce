/*
 * Supplies the three fragments of the main pager, skins, favourites and apps, passing the
 * AdManager to the first two.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ads.ui.AdManager;
import app.ui.AppsFragment;
import app.ui.FavouritesFragment;
import app.ui.SkinsFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public final AdManager host;

    public MainPagerAdapter(FragmentManager fragmentManager, AdManager adManager) {
        // With this behaviour only the visible fragment is moved to the resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.host = adManager;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new FavouritesFragment(host);
            case 2:
                return new AppsFragment();
        }
        // Position 0, and any position other than 1 or 2, gets the skins fragment.
        return new SkinsFragment(host);
    }

    @Override
    public int getCount() {
        return 3;
    }

}
